/*
 * Builds a material bottom sheet dialog whose collapsed height and window size can be fixed. A
 * constructor's height is stored in fixedHeight and applied in onCreate through setMaxHeight and
 * setPeekHeight. Both skip values of zero or less, so the default WRAP_CONTENT (-2) leaves the
 * sheet's own sizing untouched. The width field is read only inside setMaxHeight, so it must be
 * assigned before onCreate, or before a later setMaxHeight call, to take effect.
 */
package com.gartanix.appbaselibrary.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

open class CommonBottomSheetDialog : BottomSheetDialog {

    var width = ViewGroup.LayoutParams.MATCH_PARENT
    var fixedHeight = 0

    constructor(context: Context, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) : super(context) {
        fixedHeight = height
    }

    constructor(context: Context, theme: Int, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) : super(context, theme) {
        fixedHeight = height
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) : super(
        context,
        cancelable,
        cancelListener
    ) {
        fixedHeight = height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that the window and behavior exist. For example, height 600
        // gives a 600-pixel-tall window and a 600-pixel peek.
        setMaxHeight(fixedHeight)
        setPeekHeight(fixedHeight)
    }

    /**
     * 设置折叠状态的高度
     */
    fun setPeekHeight(peekHeight: Int) {
        if (peekHeight <= 0) {
            return
        }
        behavior.peekHeight = peekHeight
    }

    /**
     * 设置展开状态的高度
     */
    fun setMaxHeight(maxHeight: Int) {
        if (maxHeight <= 0) {
            return
        }
        val window = window
        if (window != null) {
            // The sheet view fills the window's height, so the window height set below, maxHeight,
            // bounds the expanded sheet.
            window.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (width!= ViewGroup.LayoutParams.MATCH_PARENT) {
                window.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.width = width
            }else{
                window.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window.setLayout(
                width,
                maxHeight
            )


            // Keeps the sized window anchored to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM)
        }
    }
}
