/*
 * Shows a four-column grid of subcategories under the parent category id passed in the launch
 * bundle, and returns the one the user picks. When online, it asks the view model to load the
 * list. When offline, it rebuilds the list from the cached "HomeCategory" JSON and writes it
 * straight into the same LiveData, so both paths reach the observer registered in
 * onRequestSuccess. That observer preselects the entry whose name matches the stored category
 * name. Clicks then move the single selection, and the submit button returns the selected Category
 * under "DATA_KEY".
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import me.hgj.mvvmhelper.ext.grid
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.response.Category
import com.welretra.wuhan.brushquestions.data.response.HomeCategory
import com.welretra.wuhan.brushquestions.data.response.SubjectListBean
import com.welretra.wuhan.brushquestions.databinding.ActivitySubjectListBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.BQViewModel
import rxhttp.wrapper.utils.GsonUtil
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.util.NetworkUtil
import java.io.Serializable
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.openActivity

class SubjectListActivity : BaseNewActivity<BQViewModel, ActivitySubjectListBinding>() {

    /**
     * Parent category id read from "DATA_KEY"; it stays 0 when the activity starts without extras.
     */
    private var id = 0
    private val myAdapter by lazy { MyAdapter() }
    /**
     * Name last stored under "cate_name_key", used only to preselect the matching grid entry.
     */
    private var currentCateName = ""
    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.let {
            id = it.getInt("DATA_KEY")
        }

        mToolbar.initBack(getString(R.string.ChooseSubjects), hideLine = true) { finish() }
        currentCateName = mmkv.decodeString("cate_name_key") ?: ""

        initRv()

        if (!NetworkUtil.isConnected()) {
            //离线使用
            val homeCategory = GsonUtil.fromJson(mmkv.decodeString("HomeCategory"), HomeCategory::class.java)
            // Only the first top-level category with this id is used; if none matches, the list
            // stays empty and the grid shows nothing.
            val homeCate = homeCategory.category.find { it.id == id }
            val list = arrayListOf<Category>()
            if (homeCate != null) {
                homeCate.childlist?.forEach {
                    // Each child is copied into a new Category with an empty child list and
                    // isSelect false; the observer decides the selection later.
                    list.add(Category(arrayListOf(), it.id, it.name, it.pid, it.pid_level, it.spacer, false))
                }
            }
            // Assigning the LiveData directly lets offline data reach the same observer as a
            // network response.
            mViewModel.getCategoryList.value = SubjectListBean(list)
        } else {
            mViewModel.getCategoryList(id)
        }

        mViewBinding.tvItemSubSubmit.clickNoRepeat {
            val intent = Intent()
            // find returns null when nothing is selected, so the caller may receive a null extra.
            intent.putExtra("DATA_KEY", myAdapter.data.find { it.isSelect } as Serializable?)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        with(mViewModel) {
            getCategoryList.observe(this@SubjectListActivity) {
                if (it != null) {
                    // Selection is matched by name, not id: with currentCateName "Math", every
                    // entry named "Math" is marked and all others are cleared.
                    it.list.forEach { t ->
                        t.isSelect = t.name == currentCateName
                    }
                    myAdapter.setList(it.list)
                }
            }
        }
    }

    //初始化recyclerview
    private fun initRv() {
        with(mViewBinding.rvSubjectSelect) {
            grid(4)
            with(myAdapter) {
                // Radio-style selection: clicking position 2 sets isSelect true only at index 2
                // and false everywhere else, then the whole grid is redrawn.
                setOnItemClickListener { adapter, _, position ->
                    adapter.data.forEachIndexed { index, item ->
                        (item as Category).isSelect = position == index
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            adapter = myAdapter
        }
    }

    inner class MyAdapter : BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_sub_select) {
        /**
         * Background and text color both follow isSelect, so a change to it shows only after the
         * adapter is refreshed.
         */
        override fun convert(holder: BaseViewHolder, item: Category) {
            with(holder.getView<TextView>(R.id.tvItemSub)) {
                text = item.name
                setBackgroundResource(if (!item.isSelect) R.drawable.shape_item_sub_normal else R.drawable.shape_item_sub_selected)
                setTextColor(getColorExt(if (!item.isSelect) R.color.my_gray else R.color.colorBlackGry))
            }
        }
    }

    companion object {
        /**
         * Uses the same "DATA_KEY" that initView reads back.
         */
        fun goto(id: Int) {
            val mBundle = Bundle()
            mBundle.putInt("DATA_KEY", id)
            openActivity(SubjectListActivity::class.java, mBundle)
        }
    }

}
