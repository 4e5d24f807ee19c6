/*
 * LoadSir loading page that animates its progress image while attached. onViewCreate finds
 * ivLoading and gives it a gray ProgressDrawable. onAttach then starts the animation and onDetach
 * stops it, so the view must be created before either runs. An Animatable drawable is started and
 * stopped directly. Any other drawable is handled by rotating the view instead.
 */
package com.ex.videosdk.ui.callback

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.ex.videosdk.R
import com.kingja.loadsir.callback.Callback
import com.scwang.smart.drawable.PaintDrawable
import com.scwang.smart.drawable.ProgressDrawable

class LoadingCallback : Callback() {
    private var mProgressView: ImageView? = null
    private var mProgressDrawable: PaintDrawable? = null

    protected fun getMProgressView(): ImageView? {
        return mProgressView
    }

    protected fun setMProgressView(mProgressView: ImageView?) {
        this.mProgressView = mProgressView
    }

    protected fun getMProgressDrawable(): PaintDrawable? {
        return mProgressDrawable
    }

    protected fun setMProgressDrawable(mProgressDrawable: PaintDrawable?) {
        this.mProgressDrawable = mProgressDrawable
    }

    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        // The layout must contain ivLoading, because the forced unwraps here and in onFinish and
        // onStartAnimator throw if it is missing.
        mProgressView = view?.findViewById(R.id.ivLoading)
        mProgressDrawable = ProgressDrawable()
        mProgressDrawable!!.setColor(0xff666666.toInt())
        mProgressView!!.setImageDrawable(mProgressDrawable)
    }

    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        onStartAnimator()
    }

    override fun onDetach() {
        super.onDetach()
        onFinish()
    }

    fun onFinish() {
        val view: View = mProgressView!!
        val drawable: Drawable? = mProgressView!!.getDrawable()
        if (drawable is Animatable) {
            if (drawable.isRunning()) {
                drawable.stop()
            }
        } else {
            // The rotation is reset to 0 with zero duration, so the stopped image snaps back to
            // upright at once.
            view.animate().rotation(0f).setDuration(0L)
        }
    }

    fun onStartAnimator() {
        val view: View = mProgressView!!
        view.visibility = View.VISIBLE
        val drawable: Drawable? = mProgressView!!.getDrawable()
        if (drawable is Animatable) {
            drawable.start()
        } else {
            // Rotates 36000 degrees over 100000 ms, which is 100 turns at about one turn per
            // second.
            view.animate().rotation(36000f).setDuration(100000)
        }
    }

    /**
     * Returning true consumes the reload event, so a tap on the loading page does not call the
     * reload callback passed to register.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
