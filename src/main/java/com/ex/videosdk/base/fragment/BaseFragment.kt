/*
 * A base fragment that inflates its binding by reflection and registers the loading observers. It
 * defers one data load until the fragment resumes. The callbacks set state in order: onAttach sets
 * mActivity, onCreate sets mViewModel, onCreateView sets viewBinding and may rearm the load,
 * onViewCreated runs initView, createObserver and initData, and onResume fires lazyLoadData while
 * armed. Each step relies on the fields set by the steps before it.
 */
package com.ex.videosdk.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.kingja.loadsir.core.LoadService
import java.lang.reflect.ParameterizedType

/**
 * mViewModel is the hosting activity's instance, so pages share it with their activity.
 * lazyLoadData runs on the first resume, of each new view when isNavigation is true.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var viewBinding: VB

    val mViewBinding: VB get() = viewBinding

    lateinit var mViewModel: VM

    /**
     * Set in onAttach. The host must be an AppCompatActivity, or the cast there throws
     * ClassCastException.
     */
    lateinit var mActivity: AppCompatActivity

    lateinit var loadsir: LoadService<Any>

    /**
     * Kotlin already emits getLoadsir and setLoadsir for the loadsir property, so these explicit
     * accessors take other JVM names to avoid a signature clash. A get before any set throws
     * UninitializedPropertyAccessException.
     */
    @JvmName("loadsirGet")
    fun getLoadsir() = loadsir

    @JvmName("loadsirSet")
    fun setLoadsir(loadService: LoadService<Any>) {
        loadsir = loadService
    }

    /**
     * Arms lazyLoadData. onResume clears it after the load, and onCreateView may set it again.
     */
    private var isFirst = true

    abstract fun lazyLoadData()

    abstract fun createObserver()

    abstract fun isNavigation(): Boolean

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun showLoading(message: String) {}

    open fun dismissLoading() {}

    /**
     * Recomputed on every access. Index 0 is the binding class and index 1 the view model class,
     * as written on the direct superclass.
     */
    private val typeArguments
        get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(requireActivity()).get(typeArguments[1] as Class<VM>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        viewBinding = (typeArguments[0] as Class<VB>).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(null, inflater, container, false) as VB
        // When a navigation fragment returns from the back stack, its view is built again, and
        // this rearms the next onResume to reload. For other fragments a rebuilt view keeps the
        // old data and does not reload.
        if (isNavigation()) isFirst = true
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // rebuilt view does not stack duplicate callbacks.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
