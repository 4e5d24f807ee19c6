/*
 * Backs an Activity property with an intent extra, caching the first value read; writes change
 * only the cache, not the intent.
 */
package com.ex.videosdk.util

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ActivityExtras<T>(private val extraName: String, private val defaultValue: T) :
    ReadWriteProperty<Activity, T> {
    private var extra: T? = null

    // Cached value first, then the intent extra, then the default value
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // Once a value is cached, later intent changes are ignored; a null cache retries every
        // read.
        return extra ?: thisRef.intent?.get<T>(extraName)?.also {
            extra = it
        } ?: defaultValue.also { extra = it }
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        extra = value
    }

}
