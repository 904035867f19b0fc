/*
 * A settings screen that shows either a night-mode switch or a font-size slider, picked by the
 * flag passed to goto. Both settings are kept in mmkv. The switch writes isNight on every toggle,
 * while the slider writes FONT_SIZE_SCALE only when the user lets go.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import android.widget.SeekBar
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.databinding.ActivityCommonBinding
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.openActivity

/**
 *@describe 通用
 */
class CommonActivity : BaseNewActivity<BaseViewModel, ActivityCommonBinding>(),
    SeekBar.OnSeekBarChangeListener {
    companion object {
        fun goto(night: Boolean) {
            Bundle().apply {
                putBoolean("DATA_KEY", night)
                openActivity(CommonActivity::class.java, this)
            }
        }
    }

    /**
     * False when the extra is absent; it only picks which row is visible and is separate from the
     * stored isNight value.
     */
    private var isNight = false
    override fun initView(savedInstanceState: Bundle?) {
        intent.extras?.let {
            isNight = it.getBoolean("DATA_KEY")
        }
        mToolbar.initBack(getString(R.string.setUp), onBack = {
            finish()
        })

        // The night flag shows the night-mode row and hides the font-size row; without it, the
        // other way round.
        if (isNight) {
            mViewBinding.constraintLayout8.gone()
            mViewBinding.constraintLayout9.visible()
        } else {
            mViewBinding.constraintLayout8.visible()
            mViewBinding.constraintLayout9.gone()
        }

        initFontSize()
        //夜间模式
        mViewBinding.switch1.isChecked = mmkv.decodeBool("isNight")
        // Saves on each change, so the stored value follows the switch with no confirm step.
        mViewBinding.switch1.setOnCheckedChangeListener { buttonView, isChecked ->
            mmkv.encode("isNight",isChecked)
        }
    }

    private fun initFontSize() {
        //字体大小
        mViewBinding.seekbar.setOnSeekBarChangeListener(this)
        // Defaults to 1 when nothing is stored. The listener is set first, but onProgressChanged
        // is empty, so restoring the progress saves nothing.
        val start = mmkv.decodeInt("FONT_SIZE_SCALE", 1)
        mViewBinding.seekbar.progress = start
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Saves once per drag rather than on every step; a null seekBar stores the default 1.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        //记录当前字体
        mmkv.encode("FONT_SIZE_SCALE", seekBar?.progress?:1)

    }
}
