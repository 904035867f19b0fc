/*
 * Edits one profile field of the UserParams passed in by goto. The field is chosen by the title
 * string: "微信", "城市" and "QQ号" map to their own fields, and any other title edits the nickname.
 * initView reads the extras first, because both the save button and the prefill logic read
 * userParams and title. Saving writes the trimmed input into userParams and sends the whole object
 * to mViewModel.update; the update observer then shows a toast and closes the screen.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.visible
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.colorSpan
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.databinding.ActivityPersonEditBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.UserInfoViewModel
import com.welretra.wuhan.brushquestions.ui.viewmodel.UserParams
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.openActivity

@Suppress("NAME_SHADOWING")
class PersonEditActivity: BaseNewActivity<UserInfoViewModel, ActivityPersonEditBinding>() {


    /**
     * Fallback title, so with no title extra the screen edits the nickname.
     */
    private var title = "昵称"
    private lateinit var userParams: UserParams

    companion object {
       /**
        * The keys "TITLE_KEY" and "DATA_KEY" must match those read in initView, and the title must
        * be one of the strings matched there to pick a field.
        */
       fun goto(userParams: UserParams, title: String) {
            val bundle = Bundle()
            bundle.putString("TITLE_KEY", title)
           bundle.putSerializable("DATA_KEY", userParams)
            openActivity(PersonEditActivity::class.java, bundle)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
       // Without extras, userParams is never assigned and its first read throws, so this screen
       // relies on being opened through goto.
       intent.extras?.let {
           userParams = it.getSerializable("DATA_KEY") as UserParams
           title =  it.getString("TITLE_KEY", "昵称")
       }
        mToolbar.initBack(title, onBack = {
            finish()
        })

        mToolbar.rightButton.clickNoRepeat {

             when(title) {
                 "微信" -> userParams.wx_num = mViewBinding.editTextTextPersonName.textStringTrim()
                 "城市" -> userParams.city = mViewBinding.editTextTextPersonName.textStringTrim()
                 "QQ号" -> {
                     userParams.qq_num = mViewBinding.editTextTextPersonName.textStringTrim()
                 }
                 else -> {
                     val nickname =  mViewBinding.editTextTextPersonName.textStringTrim()
                     userParams.nickname  =nickname
                     // The nickname must be 2 to 12 characters after trimming; a 1-character input
                     // shows a toast and returns before update is called.
                     if (nickname.length<2 || nickname.length>12) {
                         "长度2-12个字".showToast()
                         return@clickNoRepeat
                     }
                 }
             }
            // The full UserParams is sent, so fields not edited here go back with the values the
            // caller passed.
            mViewModel.update(userParams)
        }

        val editText = mViewBinding.editTextTextPersonName
        var hint = ""
        when(title) {
            "昵称" -> {
                mViewBinding.tvEditHint.visible()
                val s = getString(R.string._212Words)
                // The hint text gets colour spans whose bounds are found by searching the string
                // resource for the given characters.
                val builder = s.colorSpan(IntRange(s.indexOf("3"), s.indexOf("天")+1))
                builder.setSpan(ForegroundColorSpan(getColorExt(R.color.my_red)), s.lastIndexOf("1"), s.indexOf("次")+1,  Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                mViewBinding.tvEditHint.setText(builder)
                hint = userParams.nickname
            }
            "城市" ->  {
                hint = userParams.city
            }
            "QQ号" ->  {
                // The QQ number is prefilled, the cursor is put at the end and input is limited to
                // digits; the return skips the shared prefill below.
                editText.setText(userParams.qq_num)
                editText.setSelection(editText.textStringTrim().length)
                editText.setInputType(InputType.TYPE_CLASS_NUMBER)
                return
            }
            else ->  {
                hint = userParams.wx_num
            }
        }

        editText.setText(hint)
        editText.setSelection(editText.textStringTrim().length)
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
            mViewModel.update.observe(this){
                "修改成功".showToast()
                finish()
            }
    }
}
