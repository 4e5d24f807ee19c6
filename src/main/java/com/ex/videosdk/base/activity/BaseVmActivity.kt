/*
 * A base activity that builds its view binding and view model by reflection from its own type
 * arguments. It routes the view model's loading signals to showLoading and dismissLoading.
 * onCreate fixes the order: set the content view, attach the observers, then call initView,
 * createObserver and initClick. All three subclass hooks therefore find viewBinding and mViewModel
 * ready.
 */
package com.ex.videosdk.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * viewBinding and mViewModel come from the type arguments the concrete activity names.
 */
abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var viewBinding: VB

    lateinit var mViewModel: VM

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initClick()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the type arguments written on the runtime class's direct superclass, binding first
        // and view model second. A concrete class whose direct superclass is written without type
        // arguments makes this cast fail with ClassCastException.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // Calls the binding class's static inflate(LayoutInflater). A VB without that method
        // throws NoSuchMethodException here.
        viewBinding = (types[0] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(viewBinding.root)
        // Scoped to this activity, so BaseFragment's requireActivity() lookup for the same class
        // returns this very instance.
        mViewModel = ViewModelProvider(this).get(types[1] as Class<VM>)
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initClick()
    }
}
