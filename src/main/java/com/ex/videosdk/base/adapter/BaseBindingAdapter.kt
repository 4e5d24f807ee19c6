/*
 * Builds BaseQuickAdapter rows from view bindings: the binding class comes by reflection from the
 * subclass's first generic type argument, and its static inflate method creates each row.
 */
package com.ex.videosdk.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

/**
 * 功能描述 RecyclerView Adapter 基类
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T : Any>(data: List<T> = arrayListOf()) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(data.toList()) {
    var selectPosition = -1
    /**
     * The subclass must extend this class directly with a concrete binding type, or the
     * ParameterizedType or Class cast fails.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): VBViewHolder<VB> {
        //1、获取泛型的 Class 对象
        val clazz =
            ((this.javaClass.genericSuperclass) as ParameterizedType).actualTypeArguments[0] as Class<VB>
        //2、获取该 Class 中 inflate(Layout.inflater, ViewGroup, Boolean) 方法
        val method = clazz.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // Inflate is static, hence the null receiver, and false leaves attaching to RecyclerView.
        val binding = method.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return VBViewHolder(binding, binding.root)
    }
}
