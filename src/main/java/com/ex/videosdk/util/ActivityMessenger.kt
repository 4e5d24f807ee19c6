/*
 * Starts activities from an Activity or a Fragment with key-value extras, and reads extras back
 * with an unchecked cast.
 */
package com.ex.videosdk.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

object ActivityMessenger {

    fun startActivity(starter: Activity, target: KClass<out Activity>, vararg params: Pair<String, Any?>) {
        starter.startActivity(intentOf(starter, target, params))
    }

    fun startActivity(starter: Fragment, target: KClass<out Activity>, vararg params: Pair<String, Any?>) {
        // requireContext throws if the fragment is not attached.
        starter.startActivity(intentOf(starter.requireContext(), target, params))
    }

    fun finish(fragment: Fragment) {
        fragment.activity?.finish()
    }

    private fun intentOf(context: Context, target: KClass<out Activity>, params: Array<out Pair<String, Any?>>) =
        Intent(context, target.java).apply {
            // Anything other than Int, Boolean or String, including Long and null, goes through
            // the Serializable overload; a non-Serializable value throws ClassCastException.
            params.forEach { (key, value) ->
                when (value) {
                    is Int -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                    is String -> putExtra(key, value)
                    else -> putExtra(key, value as Serializable?)
                }
            }
        }
}

/**
 * The cast is erased, so a wrong O shows up only where the result is used.
 */
@Suppress("UNCHECKED_CAST")
fun <O> Intent.get(key: String): O? = extras?.get(key) as O?
