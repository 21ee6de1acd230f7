/*
 * Exercises the bottom sheet dialog and its fragment wrapper in a Robolectric AppCompatActivity.
 * For the dialog, it checks peek height, window size and bottom gravity once shown. For the
 * fragment, it checks the theme chosen by the keyboard flag, the height setter, and the soft
 * keyboard hidden on dismiss. It also checks that fixedHeight and theme are kept when the activity
 * is recreated. The main looper is idled where showing or dismissing posts work.
 */
package com.gartanix.appbaselibrary.view

import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.gartanix.appbaselibrary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J19: CommonBottomSheetDialog and CommonBottomSheetDialogFragment open and size themselves. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetDialogsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and fragment
     * manager.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun dialogOpensWithItsPeekAndMaxHeight() {
        // The second argument is the height: it becomes both the behavior's peek height and the
        // window height, 600 in the asserts below.
        val dialog = CommonBottomSheetDialog(activity, 600)
        dialog.width = 480
        dialog.setContentView(TextView(activity))
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        assertEquals(600, dialog.behavior.peekHeight)
        val window = dialog.window!!.attributes
        assertEquals(480, window.width)
        assertEquals(600, window.height)
        assertEquals(Gravity.BOTTOM, window.gravity)
    }

    @Test
    fun fragmentTakesItsThemeAndHeightAndHidesTheKeyboardOnDismiss() {
        val plain = CommonBottomSheetDialogFragment()
        // showNow adds the fragment synchronously, so its theme can be read at once.
        plain.showNow(activity.supportFragmentManager, "plain")
        assertEquals(R.style.CustomBottomSheetDialogTheme, plain.theme)
        plain.dismissNow()

        val keyboard = CommonBottomSheetDialogFragment(fixedHeight = 500, relationKeyBoard = true)
        keyboard.showNow(activity.supportFragmentManager, "keyboard")
        assertEquals(R.style.KeyboardBottomSheetDialogTheme, keyboard.theme)
        val dialog = keyboard.commonBottomSheetDialog
        assertEquals(500, dialog.window!!.attributes.height)
        // On a shown fragment the setter changes the live dialog: window height and peek height
        // both go from 500 to 700.
        keyboard.setHeight(700)
        assertEquals(700, dialog.window!!.attributes.height)
        assertEquals(700, dialog.behavior.peekHeight)

        val input = EditText(activity)
        dialog.setContentView(input)
        input.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The shadow input manager records the shown soft input, so the dismiss below can be
        // checked to hide it.
        imm.showSoftInput(input, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        keyboard.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(imm).isSoftInputVisible)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun fragmentKeepsItsHeightAndThemeWhenRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CommonBottomSheetDialogFragment(fixedHeight = 500, relationKeyBoard = true)
            .showNow(controller.get().supportFragmentManager, "keyboard")
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // fragment under its tag; fixedHeight, the keyboard theme and the window height of 500
        // must come through.
        controller.recreate()
        val again = controller.get().supportFragmentManager.findFragmentByTag("keyboard") as CommonBottomSheetDialogFragment
        assertEquals(500, again.fixedHeight)
        assertEquals(R.style.KeyboardBottomSheetDialogTheme, again.theme)
        assertEquals(500, again.commonBottomSheetDialog.window!!.attributes.height)
    }
}
