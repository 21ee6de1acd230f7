package com.gartanix.appbaselibrary.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J19: each state layout of appbaselibrary inflates through its binding class with the views it reads. */
@RunWith(RobolectricTestRunner::class)
class StateLayoutsTest {

    @Test
    fun eachStateLayoutInflatesThroughItsBinding() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val empty = LayoutStateEmptyBinding.inflate(inflater)
        assertSame(empty.root, empty.stateEmptyLinear)
        val error = LayoutStateErrorBinding.inflate(inflater)
        assertSame(error.root, error.stateErrorLinear)
        assertNotNull(error.stateErrorImg.drawable)
        assertNotNull(LayoutStateLoadingBinding.inflate(inflater).stateLoadingProgress)
        val header = MyRefreshHeaderBinding.inflate(inflater)
        assertNotNull(header.refreshIv.drawable)
        assertNotNull(header.refreshText.text)
        assertNotNull(NoNetWorkLayoutBinding.inflate(inflater).root)
    }
}
