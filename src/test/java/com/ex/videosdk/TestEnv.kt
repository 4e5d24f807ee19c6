/*
 * Shared test helpers: a server started lazily once per JVM, with its URL put in the videosdk.host
 * system property, and looper helpers that mix idling the paused main looper with real sleeps so
 * network replies can arrive.
 */
package com.ex.videosdk

import android.os.Looper
import apiserver.ApiServer
import com.ex.videosdk.network.NetworkApi
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The API server replacement, started once per test JVM, with the app pointed at it (and request
 * logging on); and a wait
 * that lets OkHttp's threads answer while the paused main looper runs.
 */
object TestEnv {
    /**
     * Every test reaches the same instance, so its request log grows across the whole run.
     */
    val server: ApiServer by lazy {
        ApiServer.start().also {
            System.setProperty("videosdk.host", it.url())
            // LogInterceptor logs each request's URL, for tests that check its parameters.
            NetworkApi.INSTANCE.setBuildConfig(true)
        }
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes; returns [done]'s last answer. */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        // The timeout is wall-clock time, not looper time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // The short real sleep gives OkHttp's threads time to post answers before the next
            // idle.
            Thread.sleep(20)
        }
        // After the timeout the condition is checked once more; with a condition that never holds,
        // the call is a fixed wait.
        return done()
    }

    /** Waits until the server has received [count] more requests than [before], then settles the looper. */
    fun awaitRequests(before: Int, count: Int = 1) {
        idleUntil { server.requests().size >= before + count }
        // The extra 300 ms lets the reply's callbacks reach the main looper after the request
        // itself was logged.
        idleUntil(300) { false }
    }

    /** Lets posted work and player/ad stand-in clocks run for [seconds] of looper time. */
    fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)
}
