/*
 * Serves three flows from one screen, chosen by the integer passed through goto: 1 changes the
 * mobile number, 2 changes the password of the cached user, and 3 (the default) resets a forgotten
 * password. initView reads that type, adapts the labels, hides the password rows for type 1 and
 * then wires the listeners. Requesting a code and submitting both check input locally before
 * calling ForgotPwdViewModel. Results come back through LiveData observed in onRequestSuccess,
 * which either starts a 60-second countdown on the code button or closes the screen. The type,
 * isPhone and phoneNum fields are set in initView and read by both handlers.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.afterTextChange
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.visible
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.hide4
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.databinding.ActivityForgotPasswordBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.ForgotPwdViewModel
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import rxhttp.wrapper.utils.GsonUtil
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.openActivity

class ForgotPasswordActivity : BaseNewActivity<ForgotPwdViewModel, ActivityForgotPasswordBinding>() {

  /**
   * Stays 3 when the intent carries no extras; if extras exist but lack DATA_KEY, getInt returns
   * 0.
   */
  private var type: Int = 3
  /**
   * True only for type 1. It picks the toast messages, skips the password checks and routes submit
   * to changeMobile.
   */
  private var isPhone: Boolean = false
  /**
   * Filled only for type 2, from the cached userInfo JSON. It holds the full number while the
   * field shows the masked form, so submit and getPhoneCode read this field. If nothing is cached
   * it stays null, and both handlers turn that into an empty string.
   */
  private var phoneNum: String? = null
  private var titleStr: String = getStringExt(R.string.forgot_title)

  companion object {
    // Starts this screen with type stored under DATA_KEY, the key initView reads back.
    fun goto(type: Int) {
      Bundle().apply {
        putInt("DATA_KEY", type)
      }.apply {
        openActivity(ForgotPasswordActivity::class.java, this)
      }
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    intent.extras?.let {
      type = it.getInt("DATA_KEY")
      isPhone = type == 1
    }
    if (type == 1) {//修改手机号码
      //手机号码可编辑
      mViewBinding.etForgotUserName.isEnabled = true
      titleStr = getString(R.string.ChangeMobilePhoneNumber)
      mViewBinding.tvPhoneNumber.text = getString(R.string.login_new_phone)
      mViewBinding.etForgotUserName.hint = getString(R.string.login_new_phone_hint)
      //修改手机号时不需要密码项
      mViewBinding.tvPwd.gone()
      mViewBinding.llPwd.gone()
      mViewBinding.vLinePwd.gone()
    } else if (type == 2) {//修改密码
      // Read-only because the field shows a masked number that is never submitted.
      mViewBinding.etForgotUserName.isEnabled=false
      //从缓存中取得手机号码
      GsonUtil.fromJson(mmkv.decodeString("userInfo"), PersonInfo::class.java)?.let {
        phoneNum = it.info.mobile
      }
      mViewBinding.etForgotUserName.setText(phoneNum?.hide4())
      titleStr = getString(R.string.ChangePassword)
      mViewBinding.tvPwd.text = getString(R.string.new_pwd)
      mViewBinding.etForgotPwd.hint = getString(R.string.update_pwd_hint)
    } else {
      titleStr = getStringExt(R.string.forgot_title)
    }

    mToolbar.initBack(titleStr, hideLine = true) {
      finish()
    }
    //设置点击事件
    initListener()
  }

  private fun initListener() {

    setOnclickNoRepeat(
      mViewBinding.tvModifySubmit,
      mViewBinding.tvGetCode,
      mViewBinding.ivForgotClear
    ) {
      when (it.id) {
        R.id.ivForgotClear -> mViewBinding.etForgotPwd.setText("")
        // 获取验证码
        R.id.tv_get_code -> getPhoneCode()
        // 提交
        R.id.tv_modify_submit -> submit()
      }
    }

    mViewBinding.cbForgotShow.setOnCheckedChangeListener { buttonView, isChecked ->
      mViewBinding.etForgotPwd.inputType = if (isChecked) {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
      } else {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
      }
      // Changing inputType moves the cursor, so it is put back at the end of the text.
      mViewBinding.etForgotPwd.setSelection(mViewBinding.etForgotPwd.textString().length)

    }

    // The clear icon shows only while the text is non-blank, so spaces alone keep it hidden.
    mViewBinding.etForgotPwd.afterTextChange {
      if (it.isBlank()) {
        mViewBinding.ivForgotClear.gone()
      } else {
        mViewBinding.ivForgotClear.visible()
      }
    }
  }

  private fun submit() {
    // Type 2 submits the cached full number, not the masked text in the field.
    val userName = if (type == 2) phoneNum ?: "" else mViewBinding.etForgotUserName.textStringTrim()
    val code = mViewBinding.etForgotCode.textStringTrim()
    val pwd = mViewBinding.etForgotPwd.textStringTrim()

    // Checks stop at the first failure. For type 1 both password checks are skipped because those
    // rows are hidden.
    if (userName.isEmpty()) {
      getStringExt(if (isPhone) R.string.login_new_phone_hint else R.string.login_phone_hint).showToast()
    } else if (code.isEmpty()) {
      getStringExt(R.string.login_code_hint).showToast()
    } else if (!isPhone && pwd.isEmpty()) {
      getStringExt(R.string.forgot_pwd_hint).showToast()
    } else if (!isPhone && (pwd.length > 20 || pwd.length < 6)) {
      getStringExt(R.string.forgot_pwd_hint).showToast()
    } else {
      if (isPhone) {
        mViewModel.changeMobile(userName, code)
      } else {
        mViewModel.modifyPwd(userName, code, pwd)
      }
    }
  }

  /**
   * Kept so onDestroy can cancel a running countdown. Each successful code request replaces it
   * with a new timer.
   */
  private var cdt: MyCountDownTimer? = null

  //获取验证码
  private fun getPhoneCode() {
    // Types 1 and 3 use the typed number, and any other type uses the cached one.
    val phone = if (type == 1 || type == 3) {
      //忘记密码时 获取用户输入的手机号
      mViewBinding.etForgotUserName.textStringTrim()
    } else {
      phoneNum ?: ""
    }

    if (phone.isEmpty()) {
      getStringExt(if (isPhone) R.string.login_new_phone_hint else R.string.login_phone_hint).showToast()
    } else if (phone.length == 11) {
      mViewModel.getAuthCode(phone, isPhone)
    } else {
      getString(R.string.CorrectMobilePhoneNumber).showToast()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    cdt?.cancel()
  }

  /**
   * The observers are attached here, so view model results reach the UI only after this has run.
   */
  override fun onRequestSuccess() {
    super.onRequestSuccess()
    //获取验证码
    mViewModel.modifyPwdCode.observe(this) {
      getStringExt(R.string.login_getCode_success).showToast()
      //倒计时
      cdt = MyCountDownTimer(60000, 1000)
      cdt?.start()
    }
    //提交成功
    mViewModel.modifyPwdSubmit.observe(this) {
      getStringExt(R.string.forgot_pwd_success).showToast()
      finish()
    }
    //修改手机号码
    mViewModel.changeMobile.observe(this) {
      getStringExt(R.string.phone_pwd_success).showToast()
      finish()
    }
  }

  inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
      mViewBinding.tvGetCode.isClickable = true
      mViewBinding.tvGetCode.text = getStringExt(R.string.login_getCode)
      cdt?.cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
      // Disables the button on the first tick, so no new code can be requested during the
      // countdown.
      if (mViewBinding.tvGetCode.isClickable) {
        mViewBinding.tvGetCode.isClickable = false
      }
      // Integer division drops the remainder: 59500 ms left shows 59S.
      mViewBinding.tvGetCode.text = "${millisUntilFinished.div(1000)}S"
    }
  }

}
