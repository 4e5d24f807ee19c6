/*
 * Gives binding-and-view-model activities a shared loading popup: initView inflates the loading
 * layout, wraps it in a centered popup, locks portrait orientation and registers the popup with
 * XPopup, then showLoading and dismissLoading toggle it.
 */
package com.ex.videosdk.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.databinding.DialogLoadingBinding
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.kingja.loadsir.core.LoadService

/**
 * 功能描述 VB业务基类
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVmActivity<VB, VM>() {

    //加载弹窗
    lateinit var loadingDialog: CenterPopupViewEx

    //加载布局
    lateinit var loadsir: LoadService<Any>

    //初始化View
    override fun initView(savedInstanceState: Bundle?) {
        val binding = DialogLoadingBinding.inflate(layoutInflater)
        loadingDialog = CenterPopupViewEx(this, binding.root)
        //竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        // Keeping the popup on dismiss lets the same instance be shown again each time.
        XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false) // 去掉半透明背景
            .asCustom(loadingDialog)
    }

    /**
     * The message is not shown, and calling this before initView throws because loadingDialog is
     * still unset.
     */
    override fun showLoading(message: String) {
        loadingDialog.show()
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }
}
