/*
 * Checks two utilities. First, UnCeHandler passes an uncaught exception on to the thread's default
 * handler. Second, a BaseActivity sets immersive system UI flags on its decor view when it gains
 * window focus. The crash test swaps in a default handler that records what it gets and restores
 * the old one in finally, so later tests keep the runner's handler.
 */
package com.gartanix.appbaselibrary.utils

import android.os.Bundle
import android.view.View
import com.gartanix.appbaselibrary.activity.BaseActivity
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.databinding.ActivitySplashBinding
import com.gartanix.viidoorplate.viewmode.SplashViewMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J19: UnCeHandler hands the crash on; NavigationBarUtils on window focus. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerAndNavigationBarTest {

    /**
     * The smallest BaseActivity subclass: the splash layout and an empty initView, enough to be
     * set up under Robolectric.
     */
    class SplashLikeActivity : BaseActivity<SplashViewMode, ActivitySplashBinding>() {
        override fun getLayoutId() = R.layout.activity_splash
        override fun initView(savedInstanceState: Bundle?) {}
    }

    @Test
    fun crashIsHandedOn() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        val handedOn = mutableListOf<Throwable>()
        try {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
            val crash = IllegalStateException("door plate stopped")
            // Called directly on the test thread, so nothing actually crashes; the recorder must
            // receive this very exception, once.
            UnCeHandler().uncaughtException(Thread.currentThread(), crash)

            assertEquals(listOf(crash), handedOn)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        }
    }

    @Test
    fun focusedBaseActivityHidesTheBars() {
        val activity = Robolectric.buildActivity(SplashLikeActivity::class.java).setup().get()
        val decor = activity.window.decorView
        activity.onWindowFocusChanged(true)
        val immersive = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Masking with the three flags checks only that they are set, whatever other flags the
        // activity adds.
        assertEquals(immersive, decor.systemUiVisibility and immersive)
        // Cleared first, so the next assert shows that losing focus sets no flags back.
        decor.systemUiVisibility = 0
        activity.onWindowFocusChanged(false)
        assertEquals(0, decor.systemUiVisibility)
    }
}
