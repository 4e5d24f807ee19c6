/*
 * Tracks live activities in creation order through lifecycle callbacks; only create and destroy
 * events change the list.
 */
package com.ex.videosdk.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the created activities in order; BCApplication registers it, so currentActivity is the
 * newest one that is not yet destroyed.
 */
object KtxActivityManger : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    /**
     * Null when no activity is alive. Otherwise it is the most recently created activity, not
     * necessarily the one in front.
     */
    val currentActivity: Activity?
        get() = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removes that exact instance, so the list shrinks from the middle when an older activity
        // finishes first.
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
