/*
 * Drives BindAdapterUtil's image, button and adapter bindings on views of one Robolectric activity
 * and asserts the resulting drawable, enabled state and adapter. Image checks go through waitFor;
 * the button and adapter checks take effect at once.
 */
package com.gartanix.appbaselibrary.ext

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.gartanix.appbaselibrary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J19: BindAdapterUtil's binding adapters act on their views. */
@RunWith(RobolectricTestRunner::class)
class BindAdapterUtilTest {

    /**
     * Built once per test instance; setup() brings it to the resumed state so views can be added
     * and laid out.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Glide decodes on its own threads and delivers on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // 250 rounds of idle plus a 20 ms sleep bound the wait at about 5 s.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached in 5 s")
    }

    @Test
    fun imageAdaptersLoadThroughGlideAndStateAdaptersSetTheirViews() {
        val image = ImageView(activity)
        val thumb = ImageView(activity)
        val recycled = ImageView(activity)
        // All three views sit in the content view at 100 by 100, so Glide has a size for each
        // target.
        activity.setContentView(FrameLayout(activity).apply {
            addView(image, 100, 100)
            addView(thumb, 100, 100)
            addView(recycled, 100, 100)
        })
        BindAdapterUtil.loadImage(image, R.drawable.header_refresh_01)
        // A row recycled for an item without image while its image still loads: it stays empty.
        BindAdapterUtil.loadImage(recycled, R.drawable.header_refresh_01)
        // This null call comes while the load started just above is still pending; the assertion
        // below expects a BitmapDrawable with no bitmap, not the resource.
        BindAdapterUtil.loadImage<Any>(recycled, null)
        // A file that is not there: the thumbnail falls back to its error image.
        BindAdapterUtil.loadThumbImage(thumb, File(activity.filesDir, "expired.png"))
        waitFor { image.drawable != null && thumb.drawable != null }
        // createdFromResId tells which resource the shadow drawable was made from, here the error
        // image.
        assertEquals(R.mipmap.photo_expired, shadowOf(thumb.drawable).createdFromResId)
        assertNull((recycled.drawable as BitmapDrawable).bitmap)
        // No source: the view shows no bitmap.
        BindAdapterUtil.loadImage<Any>(image, null)
        assertNull((image.drawable as BitmapDrawable).bitmap)
        val placeholder = ColorDrawable()
        // With a null source, the very placeholder instance passed in ends up on the view.
        with(BindAdapterUtil) { image.setImageUrl<Any>(null, placeholder, null, null) }
        assertSame(placeholder, image.drawable)

        val button = Button(activity)
        BindAdapterUtil.enableBtn(button, false)
        assertFalse(button.isEnabled)
        // null counts as enabled: the button, disabled just before, is enabled again.
        BindAdapterUtil.enableBtn(button, null)
        assertTrue(button.isEnabled)

        val list = RecyclerView(activity)
        val rows = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(activity)) {}
            override fun getItemCount() = 0
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        BindAdapterUtil.adapter(list, rows)
        // A null adapter leaves the one set before in place.
        BindAdapterUtil.adapter(list, null)
        assertSame(rows, list.adapter)
    }
}
