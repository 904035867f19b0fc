/*
 * Builds a request configuration that exports either wrong or favorite subjects of a category to
 * PDF. The single isWrong flag picks both the repository export call and the request code, so the
 * two always stay paired. The result lands in the view model's exportWrongOrCollectionToPdf.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQRepository
import me.hgj.mvvmhelper.ext.HttpRequestDsl

/**
 * 导出错题或收藏的PDF
 */
class ExportWrongOrCollectionToPdfRequest(
    private val isWrong: Boolean,
    private val viewModel: BQViewModel,
    private val cateId: Int,
    private val idString: String
) : Function1<HttpRequestDsl, Unit> {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        rxHttpRequest.apply {
            // Runs when the request fires, awaiting whichever export isWrong selects with the same
            // cateId and idString.
            onRequest = {
                viewModel.exportWrongOrCollectionToPdf.value =
                    if (isWrong) BQRepository.exportWrongToPdf(cateId, idString)
                        .await() else BQRepository.exportFavoriteToPdf(cateId, idString).await()
            }
            loadingType = 1
            loadingMessage = "正在生成PDF文档..."
            // The request code is chosen by the same isWrong flag as onRequest.
            requestCode = if (isWrong) "/api/member/exportWrongToPdf" else "/api/member/exportFavoriteToPdf"
        }
    }

}
