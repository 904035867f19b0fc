package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import com.afollestad.materialdialogs.D0
import com.afollestad.materialdialogs.b2
import com.afollestad.materialdialogs.c2
import com.afollestad.materialdialogs.k
import com.afollestad.materialdialogs.o2
import com.afollestad.materialdialogs.q2
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.hide4
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.databinding.ActivityForgotPasswordBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.ForgotPwdViewModel
import helper.app.ext.view.setOnClickListeners
import util.json.GsonUtil
import me.hgj.mvvmhelper.ext.b
import me.hgj.mvvmhelper.ext.e

class ForgotPasswordActivity : BaseNewActivity<ForgotPwdViewModel, ActivityForgotPasswordBinding>() {

  private var type: Int = 3
  private var isPhone: Boolean = false
  private var phoneNum: String? = null
  private var titleStr: String = b(R.string.forgot_title)

  companion object {
    fun goto(type: Int) {
      Bundle().apply {
        putInt("DATA_KEY", type)
      }.apply {
        e(ForgotPasswordActivity::class.java, this)
      }
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    intent.extras?.let {
      // getInt returns 0 when extras exist without DATA_KEY, so type becomes 0 and the
      // forgot-password branch runs. With no extras at all, type stays 3.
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
      mViewBinding.tvPwd.D0()
      mViewBinding.llPwd.D0()
      mViewBinding.vLinePwd.D0()
    } else if (type == 2) {//修改密码
      mViewBinding.etForgotUserName.isEnabled=false
      //从缓存中取得手机号码
      GsonUtil.fromJson(mmkv.d("userInfo"), PersonInfo::class.java)?.let {
        phoneNum = it.info.mobile
      }
      mViewBinding.etForgotUserName.setText(phoneNum?.hide4())
      titleStr = getString(R.string.ChangePassword)
      mViewBinding.tvPwd.text = getString(R.string.new_pwd)
      mViewBinding.etForgotPwd.hint = getString(R.string.update_pwd_hint)
    } else {
      titleStr = b(R.string.forgot_title)
    }

    mToolbar.initBack(titleStr, isShowLine = false) {
      finish()
    }
    //设置点击事件
    initListener()
  }

  private fun initListener() {

    setOnClickListeners(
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
        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
      } else {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
      }
      mViewBinding.etForgotPwd.setSelection(mViewBinding.etForgotPwd.b2().length)

    }

    mViewBinding.etForgotPwd.k {
      if (it.isBlank()) {
        mViewBinding.ivForgotClear.D0()
      } else {
        mViewBinding.ivForgotClear.q2()
      }
    }
  }

  private fun submit() {
    val userName = mViewBinding.etForgotUserName.c2()
    val code = mViewBinding.etForgotCode.c2()
    val pwd = mViewBinding.etForgotPwd.c2()

    if (userName.isEmpty()) {
      o2(b(if (isPhone) R.string.login_new_phone_hint else R.string.login_phone_hint))
    } else if (code.isEmpty()) {
      o2(b(R.string.login_code_hint))
    } else if (!isPhone && pwd.isEmpty()) {
      o2(b(R.string.forgot_pwd_hint))
    } else if (!isPhone && (pwd.length > 20 || pwd.length < 6)) {
      o2(b(R.string.forgot_pwd_hint))
    } else {
      if (isPhone) {
        mViewModel.changeMobile(userName, code)
      } else {
        mViewModel.modifyPwd(userName, code, pwd)
      }
    }
  }

  private var cdt: MyCountDownTimer? = null

  //获取验证码
  private fun getPhoneCode() {
    // Types 1 and 3 send the typed number. Type 2 sends the cached phoneNum, because its field
    // only shows phoneNum after hide4. Any other type, such as 0, also uses phoneNum, which is
    // then null and becomes "".
    val phone = if (type == 1 || type == 3) {
      //忘记密码时 获取用户输入的手机号
      mViewBinding.etForgotUserName.c2()
    } else {
      phoneNum ?: ""
    }

    if (phone!!.isEmpty()) {
      o2(b(if (isPhone) R.string.login_new_phone_hint else R.string.login_phone_hint))
    } else if (phone.length == 11) {
      mViewModel.getAuthCode(phone, isPhone)
    } else {
      o2(getString(R.string.CorrectMobilePhoneNumber))
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The timer keeps running after the activity ends, and its callbacks touch mViewBinding, so it
    // is cancelled here.
    cdt?.cancel()
  }

  override fun onRequestSuccess() {
    super.onRequestSuccess()
    //获取验证码
    mViewModel.modifyPwdCode.observe(this) {
      o2(b(R.string.login_getCode_success))
      //倒计时
      cdt = MyCountDownTimer(60000, 1000)
      cdt?.start()
    }
    //提交成功
    mViewModel.modifyPwdSubmit.observe(this) {
      o2(b(R.string.forgot_pwd_success))
      finish()
    }
    //修改手机号码
    mViewModel.changeMobile.observe(this) {
      o2(b(R.string.phone_pwd_success))
      finish()
    }
  }

  inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
      mViewBinding.tvGetCode.isClickable = true
      mViewBinding.tvGetCode.text = b(R.string.login_getCode)
      cdt?.cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
      // The button is disabled on the first tick only. onFinish makes it clickable again.
      if (mViewBinding.tvGetCode.isClickable) {
        mViewBinding.tvGetCode.isClickable = false
      }
      mViewBinding.tvGetCode.text = "${millisUntilFinished.div(1000)}S"
    }
  }

}
