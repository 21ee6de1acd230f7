/*
 * Wraps CommonBottomSheetDialog in a dialog fragment that keeps its height, width and keyboard
 * flag when it is recreated. onCreate restores the three values from the saved bundle and picks a
 * theme from the keyboard flag. onCreateDialog then builds the dialog with that theme and height
 * and copies the width onto it. onSaveInstanceState writes the same bundle keys, so the two key
 * lists must stay in step.
 */
package com.gartanix.appbaselibrary.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartanix.appbaselibrary.R

/**
 * @params relationKeyBoard 是否弹出键盘
 */
open class CommonBottomSheetDialogFragment(
    var fixedHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    var relationKeyBoard: Boolean = false
) : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateDialog, so setHeight works only after the dialog has been created.
     */
    lateinit var commonBottomSheetDialog: CommonBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system through the no-argument constructor: the saved sizes come back.
        savedInstanceState?.let {
            fixedHeight = it.getInt("fixedHeight", fixedHeight)
            width = it.getInt("width", width)
            relationKeyBoard = it.getBoolean("relationKeyBoard", relationKeyBoard)
        }
        if (relationKeyBoard) {
            // The style must be set here, before onCreateDialog reads theme to build the dialog.
            setStyle(STYLE_NORMAL, R.style.KeyboardBottomSheetDialogTheme)
        } else {
            setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        commonBottomSheetDialog =
            object : CommonBottomSheetDialog(requireContext(), theme, fixedHeight) {
                override fun dismiss() {
                    // The keyboard is hidden before super.dismiss, while the dialog still holds
                    // its focused view.
                    if (relationKeyBoard) {
                        hideKeyBoard()
                    }
                    super.dismiss()
                }
            }
        // Set before the dialog's own onCreate, which is where setMaxHeight reads width.
        commonBottomSheetDialog.width = width
        return commonBottomSheetDialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("fixedHeight", fixedHeight)
        outState.putInt("width", width)
        outState.putBoolean("relationKeyBoard", relationKeyBoard)
    }

    /**
     * 设置高度
     */
    fun setHeight(height: Int) {
        commonBottomSheetDialog.setMaxHeight(height)
        commonBottomSheetDialog.setPeekHeight(height)
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyBoard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, nothing is hidden.
        var view = dialog?.currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0);
        }
    }
}
