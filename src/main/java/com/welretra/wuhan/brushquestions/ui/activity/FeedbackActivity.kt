/*
 * Runs a feedback screen where the user picks a category, writes text and attaches up to MAX_COUNT
 * photos. Picked image URIs arrive through the view model, and each one is uploaded on its own.
 * Every upload result appends an absolute URL and a relative URL. Once the number of results
 * equals the number of picked URIs, the thumbnail list refreshes and the relative URLs are joined
 * into the comma-separated string sent with the suggestion. picUrls, picRelativeUrls, photoList
 * and uriList are kept index-aligned, so a deletion removes the same position from each of them.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toFile
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.getImage
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.loadRoundCircleImageFrom
import com.welretra.wuhan.brushquestions.app.imageselect.image.ImageCompressionInfo
import com.welretra.wuhan.brushquestions.app.imageselect.util.PermissionUtil
import com.welretra.wuhan.brushquestions.databinding.ActivityFeedbackBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.FeedBackViewModel
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.logMessage
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.visible
import rxhttp.wrapper.entity.UpFile
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class FeedbackActivity :
    BaseNewActivity<FeedBackViewModel, ActivityFeedbackBinding>() {
    private lateinit var myAdapter: MyAdapter
    /**
     * Target count for uploads: the upload observer refreshes thumbnails only when results reach
     * this list's size.
     */
    private var uriList: ArrayList<Uri> = arrayListOf()
    private var picUrls: ArrayList<String> = arrayListOf()
    private var picRelativeUrls: ArrayList<String> = arrayListOf()
    private var photoList: ArrayList<Photo> = arrayListOf()
    /**
     * Comma-joined relative URLs sent with the suggestion; updateImages rebuilds it from scratch
     * after every change.
     */
    private var images: String = ""
    /**
     * Category label sent with the suggestion, reassigned from the radio group on each submit.
     */
    private var channel = "软件反馈"

    private fun initRV() {
        myAdapter = MyAdapter()
        mViewBinding.rvFeedBack.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            setHasFixedSize(true)
            divider {
                setDivider(8.dp)
                setColor(getColorExt(R.color.my_bg))
                orientation = DividerOrientation.HORIZONTAL
            }
            adapter = myAdapter
        }
    }

    /**
     * Refuses once MAX_COUNT thumbnails exist; with thumbnails present it also passes photoList,
     * so the picker receives the earlier selection.
     */
    fun choosePhoto(){
        if (myAdapter.data.size >= MAX_COUNT){
            "最多上传${MAX_COUNT}张".showToast()
            return
        }
        if (myAdapter.data.size == 0){
            mViewModel.selectImage(this@FeedbackActivity, MAX_COUNT, null, ImageCompressionInfo())
        }else{
            mViewModel.selectImage(
                this@FeedbackActivity,
                MAX_COUNT,
                null,
                ImageCompressionInfo(),
                photoList
            )
        }
    }

    private fun initListener() {
        mViewBinding.run {
            // click handler shared by the submit button and the photo picker, default repeat interval
            setOnclickNoRepeat(button, flPhoto) {
                when(it){
                    button ->{
                        // Only radioButtonJc selects the correction category; any other id,
                        // including none checked, falls back to the software-feedback label.
                        channel =  radioGroup2.checkedRadioButtonId.let { id ->
                            when (id) {
                                R.id.radioButtonJc -> {
                                    "题库纠错"
                                }
                                else -> {
                                    "软件反馈"
                                }
                            }
                        }
                        editTextTextPersonName2.textStringTrim().let {
                            if (it.isEmpty()){
                                "至少说点什么吧~".showToast()
                            }else{
                                mViewModel.sendSuggestion(channel,it,images)
                            }
                        }
                    }
                    flPhoto -> {
                        // When the check returns true the picker opens immediately; the same call
                        // is also handed to PermissionUtil as a lambda.
                        if (PermissionUtil.checkAllPermission(this@FeedbackActivity) { choosePhoto() }) {
                            choosePhoto()
                        }
                    }
                }
            }
            with(mViewModel.imageSelectResultLiveData) {
                observe(this@FeedbackActivity) {
                    // A new selection replaces the whole URI list, and onActivityResult has
                    // already emptied both URL lists, so counting restarts from zero.
                    uriList = it as ArrayList<Uri>
                    uploadPhotos(it)
                }
            }
            with(mViewModel) {
                imageErrorLiveData.observe(this@FeedbackActivity) { error ->
                    error.logMessage()
                }
                photoSelectedLiveData.observe(this@FeedbackActivity) {
                    it?.run {
                        // Kept so the next picker launch can be given the current selection.
                        photoList.clear()
                        photoList.addAll(it)
                    }
                }
            }
            myAdapter.run {
                setOnItemClickListener { _, _, position ->
                    ImagePreviewActivity.goto(picUrls, position, null)
                }
                // Removes the tapped index from all four parallel lists, then redraws and
                // recomputes the joined string and the add-tile visibility.
                setOnDelClick {
                    picUrls.removeAt(it)
                    picRelativeUrls.removeAt(it)
                    photoList.removeAt(it)
                    uriList.removeAt(it)
                    setList(picUrls)
                    updateImages()
                }
            }
        }
    }

    /**
     * Hides the add tile at exactly MAX_COUNT. Joining ["a","b"] first gives "a,b,", and the
     * trailing comma is cut to give "a,b". An empty list leaves "".
     */
    private fun updateImages() {
        if (picUrls.size == MAX_COUNT){
            mViewBinding.flPhoto.gone()
        }else{
            mViewBinding.flPhoto.visible()
        }
        images = ""
        if (picRelativeUrls.isNotEmpty()){
            picRelativeUrls.forEach {
                images+=(it+",")
            }
        }
        if (images.length > 0) {
            images = images.substring(0, images.lastIndexOf(","))
        }
    }

    /**
     * Starts one upload per URI under the form field "image". androidx toFile accepts only
     * file-scheme URIs.
     */
    private fun uploadPhotos(list: List<Uri>) {
        list.forEach {
            mViewModel.uploadImage(UpFile("image", it.toFile()))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(this.getString(R.string.helpFeedback)) {
            finish()
        }
        initRV()
        initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The URL lists are cleared only when the result carries data, so a cancelled pick with
        // null data keeps the existing thumbnails.
        data?.run {
            picUrls.clear()
        }
        data?.run {
            picRelativeUrls.clear()
        }
        mViewModel.onResult(this@FeedbackActivity,requestCode, resultCode, data)
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        with(mViewModel) {
            // Each upload response appends both URLs. With two URIs picked, the adapter and joined
            // string update only after the second response arrives.
            fileLive.observe(this@FeedbackActivity) {
                picUrls.add(it.absolute_url)
                picRelativeUrls.add(it.relative_url)
                if (picUrls.size == uriList.size){
                    myAdapter.setList(picUrls)
                    updateImages()
                }
            }
            // A non-null submit result shows the thanks toast and closes the screen.
            sendSuggestion.observe(this@FeedbackActivity) {
                it?.run {
                    "感谢您的反馈".showToast()
                    finish()
                }
            }
        }
    }

    inner class MyAdapter: BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_feedback){
            /**
             * Must be assigned through setOnDelClick before any delete tap; initListener assigns
             * it during initView.
             */
            private lateinit var onDelClick:(position: Int)->Unit
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getImage(R.id.ivFeedback).loadRoundCircleImageFrom(item)
            holder.getImage(R.id.ivDel).clickNoRepeat {
                // The position is read at click time, so it matches the list as it stands after
                // earlier deletions.
                onDelClick.invoke(holder.adapterPosition)
            }
        }
        fun setOnDelClick(onDelClick:((position: Int)->Unit)){
            this.onDelClick = onDelClick
        }
    }

    companion object{
        /**
         * Enforced in choosePhoto, passed as the picker limit, and used to hide the add tile.
         */
        const val MAX_COUNT = 3
    }
}
