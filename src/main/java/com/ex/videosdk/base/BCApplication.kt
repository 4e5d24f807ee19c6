/*
 * Sets up app-wide state when the Application is created: it registers the activity tracker,
 * builds an application-scoped ViewModelStore, gets the shared EventViewModel and AppViewModel
 * from it, installs default refresh header and footer builders, and registers LoadSir states. The
 * Application is its own ViewModelStoreOwner, so ViewModels from getAppViewModelProvider last as
 * long as the process. The top-level appViewModel and eventViewModel delegates read the companion
 * fields, so they must not be read before onCreate assigns them.
 */
package com.ex.videosdk.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.ex.videosdk.ext.lifecycle.KtxActivityManger
import com.ex.videosdk.refresh.SmartRefreshLayoutEx
import com.ex.videosdk.ui.callback.EmptyCallback
import com.ex.videosdk.ui.callback.ErrorCallback
import com.ex.videosdk.ui.callback.LoadingCallback
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * The class is open, so it can be subclassed; a subclass that overrides onCreate must call super
 * to get this setup.
 */
open class BCApplication: Application(), ViewModelStoreOwner {
    // Application全局的ViewModelStore
    private lateinit var mAppViewModelStore: ViewModelStore
    // Application全局的ViewModel工厂
    private var mFactory: ViewModelProvider.Factory? = null

    companion object {
        /**
         * Because this is lateinit, any read before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Context
        /**
         * 获得一个全局的ViewModel
         */
        lateinit var appViewModelInstance: AppViewModel
        /**
         * 获得一个全局的ViewModel
         */
        lateinit var eventViewModelInstance: EventViewModel
    }

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        instance = this
        Ktx.app = this
        registerActivityLifecycleCallbacks(KtxActivityManger)
        // 全局的ViewModelStore
        mAppViewModelStore = ViewModelStore()
        // The store must be created first, because the provider reads it through
        // getViewModelStore, and that accesses the lateinit field.
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
        //设置全局的Header构建器
        SmartRefreshLayoutEx.setDefaultRefreshHeaderCreator{ context, layout ->
            val header = ClassicsHeader(context)
            header.setEnableLastTime(false)//设置是否启用上次刷新时间 false
            return@setDefaultRefreshHeaderCreator header
        }
        //设置全局的Footer构建器
        SmartRefreshLayoutEx.setDefaultRefreshFooterCreator{ context, layout ->
            ClassicsFooter(context)
        }
        // The default callback is LoadingCallback, so a view that LoadSir manages starts in the
        // loading state.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()
    }
    /**
     * 获得全局的ViewModelProvider
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, this.getAppFactory())
    }

    /**
     * 获得全局的ViewModel工厂
     */
    private fun getAppFactory(): ViewModelProvider.Factory {
        // The factory is built on the first call and cached, so later providers reuse it.
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory!!
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }
}

/**
 * lazy keeps the value from the first read; a read before BCApplication.onCreate throws because
 * the companion field is still unassigned.
 */
val appViewModel: AppViewModel by lazy {
    BCApplication.appViewModelInstance
}

val eventViewModel: EventViewModel by lazy {
    BCApplication.eventViewModelInstance
}
