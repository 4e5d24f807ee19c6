/*
 * Shows the video home screen by putting a new BCHomeFragment into the layoutHome container; the
 * loading, click and observer hooks are empty.
 */
package com.ex.videosdk.ui

import android.os.Bundle
import com.ex.videosdk.R
import com.ex.videosdk.base.activity.BaseVmActivity
import com.ex.videosdk.databinding.ActivityHomeBinding
import com.ex.videosdk.ui.viewmodel.MainViewModel

class BCHomeVideoActivity : BaseVmActivity<ActivityHomeBinding, MainViewModel>() {




    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val homeFragment = BCHomeFragment.newInstance()
        // replace removes any fragment already in layoutHome before adding the new one.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.layoutHome, homeFragment)
                .commit()

    }

    override fun initClick() {

    }

    override fun createObserver() {

    }

}
