// Stand-in for the app's backend (NetUrl.DEV_URL): documents, PDF export of the wrong-question and favourite books, and the files it serves.
package server

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object FileApi {
    private val kinds = mapOf("wrong" to "错题本", "favorite" to "收藏夹")

    val routes: Map<String, Req.() -> Any?> = mapOf(
        "/api/member/subjectDocumentList" to {
            user
            page(store.seed.documents.filter { it.kind == "paper" && it.cate == int("cate") }) { list -> list.map { document(it) } }
        },
        // The member (Yati) documents: the app asks for them only behind its activation-card check.
        "/api/member/netSubjectList" to {
            user
            page(store.seed.documents.filter { it.kind == "net" && it.cate == int("cate") }) { list -> list.map { document(it) } }
        },
        "/api/member/getMyWrongPdfList" to { exports("wrong") },
        "/api/member/getMyFavoritePdfList" to { exports("favorite") },
        "/api/member/exportWrongToPdf" to { export("wrong") },
        "/api/member/exportFavoriteToPdf" to { export("favorite") },
        "/api/member/deleteOldPdf" to {
            val user = user
            val export = store.exports[int("id")]?.takeIf { it.user == user.id && it.type == str("type") } ?: refuse("文件不存在")
            store.exports.remove(export.id)
            null
        }
    )

    /** /files/doc/<id>.pdf, /files/pdf/<id>.pdf (exports) and /files/app.apk. */
    fun file(store: Store, path: String): Pair<String, ByteArray>? {
        val id = path.substringAfterLast('/').removeSuffix(".pdf").toIntOrNull()
        return when {
            path.startsWith("/files/doc/") && path.endsWith(".pdf") ->
                store.seed.documents.find { it.id == id }?.let {
                    it.download_times++
                    "application/pdf" to documentPdf(store, it)
                }
            path.startsWith("/files/pdf/") && path.endsWith(".pdf") ->
                store.exports[id]?.let {
                    it.downloads++
                    "application/pdf" to it.pdf
                }
            // An empty zip archive: the update the version endpoint offers carries no app.
            path == "/files/app.apk" -> "application/vnd.android.package-archive" to byteArrayOf(80, 75, 5, 6, *ByteArray(18))
            else -> null
        }
    }

    private fun documentPdf(store: Store, doc: Doc) =
        store.docFiles.getOrPut(doc.id) { Pdf.write(listOf(doc.title, doc.summary, "") + doc.lines) }

    private fun Req.document(doc: Doc) = mapOf(
        "id" to doc.id, "title" to doc.title, "summary" to doc.summary, "download_url" to url("/files/doc/${doc.id}"),
        "file_ext" to "pdf", "file_name" to "${doc.title}.pdf", "file_size" to documentPdf(store, doc).size,
        "download_times" to doc.download_times, "state" to "finish"
    )

    private fun Req.exports(type: String): Map<String, Any?> {
        val user = user
        val list = store.exports.values.filter { it.user == user.id && it.type == type && it.cate == int("cate_id") }.reversed()
        return page(list) { page ->
            page.map {
                mapOf(
                    "id" to it.id, "title" to it.title, "summary" to "共${it.count}题 ${timeText(it.created)}",
                    "download_url" to url("/files/pdf/${it.id}"), "file_ext" to "pdf", "file_name" to "${it.title}.pdf",
                    "file_size" to it.pdf.size, "download_times" to it.downloads, "state" to "finish"
                )
            }
        }
    }

    /** Writes a PDF of the questions in id_string that are in the user's book now, and lists it. */
    private fun Req.export(type: String): Any? {
        val user = user
        val cate = store.node(int("cate_id"), 2) ?: refuse("请先选择科目")
        val book = if (type == "wrong") user.wrong.keys else user.favorites.keys
        val questions = str("id_string").split(",").mapNotNull { it.trim().toIntOrNull() }.distinct()
            .filter { it in book }.mapNotNull { store.questions[it] }.filter { store.within(it, cate.id) }
        if (questions.isEmpty()) refuse("暂无可导出的题目")
        val time = now()
        val id = store.newId()
        // The export's number keeps two exports of one day apart, as the app keys a download by its title.
        val title = "${kinds[type]}-${cate.name}-${timeText(time).substring(0, 10)}-$id"
        val lines = mutableListOf(title, "共${questions.size}题", "")
        questions.forEachIndexed { i, q ->
            lines += "${i + 1}. [${if (q.multi) "多选题" else "单选题"}] ${q.title}"
            q.options.forEachIndexed { k, text -> lines += "${'A' + k}. $text" }
            lines += "答案：${q.solution}"
            if (type == "wrong") lines += "错误次数：${user.wrong[q.id]?.errors ?: 0}"
            lines += "解析：${q.analysis}"
            lines += ""
        }
        store.exports[id] = Export(id, user.id, type, cate.id, title, questions.size, Pdf.write(lines), time)
        return null
    }
}

/** A minimal PDF of plain text lines, with the reader's built-in Chinese font (STSong-Light). */
object Pdf {
    private const val LINES_PER_PAGE = 46
    private const val CHARS_PER_LINE = 36

    fun write(text: List<String>): ByteArray {
        val lines = text.flatMap { line -> if (line.isEmpty()) listOf("") else line.chunked(CHARS_PER_LINE) }
        val pages = lines.chunked(LINES_PER_PAGE).ifEmpty { listOf(listOf("")) }
        val objects = mutableListOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${6 + 2 * it} 0 R" }}] /Count ${pages.size} >>",
            "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>",
            "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /FontDescriptor 5 0 R " +
                "/CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /DW 1000 /W [1 95 500 814 939 500] >>",
            "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 " +
                "/Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"
        )
        pages.forEachIndexed { i, page ->
            val stream = page.joinToString("", "BT /F1 12 Tf 16 TL 50 800 Td\n", "ET") { line ->
                "<" + line.toByteArray(Charsets.UTF_16BE).joinToString("") { "%02X".format(it) } + "> Tj T*\n"
            }
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${7 + 2 * i} 0 R >>"
            objects += "<< /Length ${stream.length} >>\nstream\n$stream\nendstream"
        }
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.US_ASCII)
    }
}

/** Plain placeholder images: one solid colour per name. */
object Placeholder {
    private val colours = listOf(0x4A90D9, 0x50B86C, 0xE8A33D, 0xD9534F, 0x8E6CC9, 0x3BAFA8)

    fun png(name: String, width: Int = 120, height: Int = 80): ByteArray {
        val colour = colours[Math.floorMod(name.hashCode(), colours.size)]
        val row = ByteArray(1 + 3 * width) { if (it == 0) 0 else (colour shr (8 * (2 - (it - 1) % 3)) and 0xFF).toByte() }
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { zip -> repeat(height) { zip.write(row) } }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array())
        chunk(out, "IDAT", pixels.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val body = type.toByteArray(Charsets.US_ASCII) + data
        out.write(ByteBuffer.allocate(4).putInt(data.size).array())
        out.write(body)
        out.write(ByteBuffer.allocate(4).putInt(CRC32().apply { update(body) }.value.toInt()).array())
    }

    /** The MIME type of a PNG, JPEG, GIF or WebP image, else null. */
    fun imageType(bytes: ByteArray): String? {
        fun starts(vararg magic: Int) = bytes.size >= magic.size && magic.indices.all { bytes[it] == magic[it].toByte() }
        return when {
            starts(0x89, 0x50, 0x4E, 0x47) -> "image/png"
            starts(0xFF, 0xD8, 0xFF) -> "image/jpeg"
            starts(0x47, 0x49, 0x46, 0x38) -> "image/gif"
            starts(0x52, 0x49, 0x46, 0x46) && bytes.size > 11 && String(bytes, 8, 4, Charsets.US_ASCII) == "WEBP" -> "image/webp"
            else -> null
        }
    }
}
