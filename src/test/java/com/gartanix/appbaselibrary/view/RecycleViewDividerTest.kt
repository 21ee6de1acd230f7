/*
 * Lays out a vertical RecyclerView of three 100-pixel rows at 400 by 600 with a 4-pixel red
 * RecycleViewDivider. It then checks the row positions and the rectangles drawn, and repeats the
 * drawing with a divider taken from a Material theme. A Canvas subclass records only drawRect
 * calls with a red paint, so just the divider's strips are collected.
 */
package com.gartanix.appbaselibrary.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/** J19: RecycleViewDivider reserves its height under each row and paints its colour there. */
@RunWith(RobolectricTestRunner::class)
class RecycleViewDividerTest {

    @Test
    fun dividerOffsetsAndPaintsAStripUnderEachRow() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // Three rows of fixed 100-pixel height at full width make every offset below simple to
        // trace.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                }) {}
            override fun getItemCount() = 3
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Vertical orientation, 4 pixels high, red: each row gets 4 pixels reserved below it.
        val divider = RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 4, Color.RED)
        list.addItemDecoration(divider)
        list.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 600)

        // Tops 0, 104, 208: each row is 100 high, plus the 4-pixel offset reserved under the row
        // above it.
        assertEquals(listOf(0, 104, 208), (0 until list.childCount).map { list.getChildAt(it).top })
        val strips = mutableListOf<Rect>()
        divider.onDraw(object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                if (paint.color == Color.RED) strips += Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            }
        }, list, RecyclerView.State())
        // Each strip spans the full width of 400 and starts at its row's bottom: row 0 ends at
        // 100, giving 100 to 104; the last row ends at 308 and still gets 308 to 312.
        assertEquals(listOf(Rect(0, 100, 400, 104), Rect(0, 204, 400, 208), Rect(0, 308, 400, 312)), strips)

        // The theme's divider, two pixels high: drawn below the rows too, in the space reserved.
        val themed = RecycleViewDivider(ContextThemeWrapper(context, android.R.style.Theme_Material_Light), LinearLayoutManager.VERTICAL)
        list.removeItemDecoration(divider)
        list.addItemDecoration(themed)
        list.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 600)
        // This Canvas subclass discards the drawing; only the bounds the divider sets on its
        // drawable are checked.
        themed.onDraw(object : Canvas() {}, list, RecyclerView.State())
        // The bounds left on mDivider are those of the last strip drawn. With 2-pixel offsets the
        // rows start at 0, 102 and 204, so the third row ends at 304 and its strip runs from 304
        // to 306.
        assertEquals(Rect(0, 304, 400, 306), ReflectionHelpers.getField<Drawable>(themed, "mDivider").bounds)
    }
}
