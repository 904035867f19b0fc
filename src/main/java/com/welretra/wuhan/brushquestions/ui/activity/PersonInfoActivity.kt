/*
 * Displays a profile fetched through UserInfoViewModel and lets the user change it. setUI renders
 * a PersonInfo and rebuilds the shared userParams from it. It runs for both the userInfo and
 * update LiveData, so every successful change re-renders the screen from the response. Gender
 * buttons and the age picker change userParams and call update at once, while text fields open
 * PersonEditActivity with the current userParams and a title naming the field. onRestart fetches
 * again so that edits saved on that screen appear on return.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.loadCircleImageFrom
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.databinding.ActivityPersonInfoBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.UserInfoViewModel
import com.welretra.wuhan.brushquestions.ui.viewmodel.UserParams
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

@Suppress("NAME_SHADOWING")
class PersonInfoActivity : BaseNewActivity<UserInfoViewModel, ActivityPersonInfoBinding>() {

    private var agePick: OptionsPickerView<String>? = null

    /**
     * Starts empty and is replaced on each setUI; changes made on this screen are sent from this
     * copy.
     */
    private var userParams: UserParams = UserParams()
    private var avatar = ""

    companion object {
        val male = "male"
        val female = "female"
        val secret = "secret"
        /**
         * Picker options; the picker returns an index into this list, so index 1 yields "90后".
         */
        val ages = arrayListOf("00后", "90后", "80后", "70后")
    }


    private fun initPickView() {
        // options1 is the chosen index of the first wheel; the text view, userParams.age and the
        // update request all use the same ages entry.
        agePick = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
            mViewBinding.tvAge.setText(ages[options1])
            userParams.age = ages[options1]
            mViewModel.update(userParams)
        }).setTitleText("选择年龄").build<String>()
        // Binds the age list to the first wheel; the other two wheels stay hidden
        agePick?.setPicker(ages)
    }

    private fun initListener() {
        setOnclickNoRepeat(
                mViewBinding.rbMan,
                mViewBinding.rbWomen,
                mViewBinding.rbSecret,
                mViewBinding.constraintLayout1,
                mViewBinding.constraintLayout2,
                mViewBinding.constraintLayout3,
                mViewBinding.constraintLayout4,
                mViewBinding.constraintLayout5,
                mViewBinding.constraintLayout6,
                mViewBinding.constraintLayout7, onClick = {


                when(it){
                    // Each gender button stores its constant and sends the whole userParams
                    // immediately.
                    mViewBinding.rbMan -> {
                        userParams.gender = male
                        mViewModel.update(userParams)
                    }
                    mViewBinding.rbWomen -> {
                        userParams.gender = female
                        mViewModel.update(userParams)
                    }
                    mViewBinding.rbSecret -> {
                        userParams.gender = secret
                        mViewModel.update(userParams)
                    }
                    mViewBinding.constraintLayout1 -> {
                        // avatar is the image source last rendered by setUI, and it is empty
                        // before any data arrives.
                        AvatarPreviewActivity.goto(userParams, avatar)
                    }
                    mViewBinding.constraintLayout2 -> {
                        // Titles must match the strings PersonEditActivity checks, or that screen
                        // falls back to editing the nickname.
                        PersonEditActivity.goto(userParams, "昵称")
                    }
                    mViewBinding.constraintLayout3 -> {

                    }
                    mViewBinding.constraintLayout4 -> {
                        // The safe call does nothing if the picker has not been built yet.
                        agePick?.show()

                    }
                    mViewBinding.constraintLayout5 -> {
                        PersonEditActivity.goto(userParams, "城市")
                    }
                    mViewBinding.constraintLayout6 -> {
                        PersonEditActivity.goto(userParams, "QQ号")
                    }
                    mViewBinding.constraintLayout7 -> {
                        PersonEditActivity.goto(userParams, "微信")
                    }
                }


        })
    }

    private fun setUI(data :PersonInfo?) {
        // Null data leaves the screen and userParams unchanged.
        data?.let {
            val info = it.info
            // Rebuilds userParams from server data, discarding any local changes that were not
            // sent.
            userParams = UserParams(info.nickname, info.gender, info.age, info.city, info.qq_num, info.wx_num)
            mViewBinding.run {
                avatar = info.avatar
                ivUserImg.loadCircleImageFrom(avatar, R.drawable.ic_user_def, R.drawable.ic_user_def)
                // Empty values show placeholder strings instead of blank text.
                tvUserName.setText(info.nickname.ifEmpty { getString(R.string.Fighter) })
                tvAge.setText(info.age.ifEmpty { getString(R.string.PleaseChoose) })
                tvCity.setText(info.city.ifEmpty { getString(R.string.Unfilled) })
                tvWx.setText(info.wx_num.ifEmpty { getString(R.string.Unfilled) })
                tvQQ.setText(info.qq_num.ifEmpty { getString(R.string.Unfilled) })

                // Any gender other than male or female, including an empty one, checks the secret
                // button.
                when(info.gender){
                    male-> mViewBinding.rbMan
                    female->mViewBinding.rbWomen
                    else-> {
                        // secret
                        mViewBinding.rbSecret
                    } }.setChecked(true)

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.PersonalInformation), onBack = {
            finish()
        })
        mViewModel.fetchUserInfo()
        initListener()
        initPickView()
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // Both streams deliver PersonInfo, so an update response is rendered the same way as the
        // initial fetch.
        mViewModel.update.observe(this) { setUI(it) }
        mViewModel.userInfo.observe(this) { setUI(it) }

    }

    override fun onRestart() {
        super.onRestart()
        // Refetches on return from the edit screens, which save without reporting back to this
        // screen.
        mViewModel.fetchUserInfo()
    }

}
