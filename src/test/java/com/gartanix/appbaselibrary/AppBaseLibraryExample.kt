/*
 * Runs one pass over the library on a Robolectric activity and prints what each piece did instead
 * of asserting it, so the printed output is the check. Every step shares the activity built first:
 * its fragment manager hosts the fragment and the sheet, its ConnectivityManager carries the
 * network callbacks, and its content view is replaced for the image load. The process-wide
 * uncaught exception handler is saved and put back around the crash steps.
 */
package com.gartanix.appbaselibrary

import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gartanix.appbaselibrary.activity.BaseActivity
import com.gartanix.appbaselibrary.corountine.GlobalHandler
import com.gartanix.appbaselibrary.databinding.LayoutStateEmptyBinding
import com.gartanix.appbaselibrary.databinding.LayoutStateErrorBinding
import com.gartanix.appbaselibrary.databinding.LayoutStateLoadingBinding
import com.gartanix.appbaselibrary.databinding.MyRefreshHeaderBinding
import com.gartanix.appbaselibrary.databinding.NoNetWorkLayoutBinding
import com.gartanix.appbaselibrary.ext.BindAdapterUtil
import com.gartanix.appbaselibrary.ext.getAppViewModel
import com.gartanix.appbaselibrary.ext.setRvOverScrollMode
import com.gartanix.appbaselibrary.fragment.BaseFragment
import com.gartanix.appbaselibrary.network.NetworkStateManager
import com.gartanix.appbaselibrary.utils.UnCeHandler
import com.gartanix.appbaselibrary.view.CommonBottomSheetDialog
import com.gartanix.appbaselibrary.view.CommonBottomSheetDialogFragment
import com.gartanix.appbaselibrary.view.RecycleViewDivider
import com.gartanix.appbaselibrary.viewmodel.BaseMultiItemViewModel
import com.gartanix.viidoorplate.databinding.ActivitySplashBinding
import com.gartanix.viidoorplate.viewmode.SplashViewMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.io.File

/**
 * Example for a caller of com.gartanix.appbaselibrary: uses each part once on a Robolectric device and
 * prints what it did. Not run by `mvn test`; README says how to run it.
 */
@RunWith(RobolectricTestRunner::class)
class AppBaseLibraryExample {

    class ExampleActivity : BaseActivity<SplashViewMode, ActivitySplashBinding>() {
        /**
         * Reuses a splash layout and view model; initView prints the class of the binding
         * BaseActivity created from getLayoutId.
         */
        override fun getLayoutId() = com.gartanix.viidoorplate.R.layout.activity_splash
        override fun initView(savedInstanceState: Bundle?) = println("BaseActivity: initView, binding ${dataBinding.javaClass.simpleName}")
    }

    class ExampleFragment : BaseFragment<SplashViewMode, ActivitySplashBinding>() {
        override fun getLayoutId() = com.gartanix.viidoorplate.R.layout.activity_splash
        /**
         * BR.mViewMode names the binding variable the view model is put into; initView reads it
         * back to show it was set.
         */
        override fun getVMVariableId() = BR.mViewMode
        override fun initView(savedInstanceState: Bundle?) =
            println("BaseFragment: initView, ${dataBinding.javaClass.simpleName} holds ${dataBinding.mViewMode?.javaClass?.simpleName}")
    }

    /**
     * Runs the tasks queued on the main looper so far, so work posted there finishes before a
     * value is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun run() {
        // setup() takes the activity through create, start and resume; focus is then given by
        // hand, so the printed flags are those present after a window-focus change.
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        activity.onWindowFocusChanged(true)
        println("NavigationBarUtils: on focus, system UI flags 0x" + Integer.toHexString(activity.window.decorView.systemUiVisibility))

        val fragment = ExampleFragment()
        // commitNow attaches the fragment before the next line, so both getAppViewModel calls
        // below run on an attached fragment.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        activity.getAppViewModel<BaseMultiItemViewModel>().itemType = "header"
        println("getAppViewModel: the fragment sees the activity's instance: " +
            (fragment.getAppViewModel<BaseMultiItemViewModel>() === activity.getAppViewModel<BaseMultiItemViewModel>()) +
            ", itemType " + fragment.getAppViewModel<BaseMultiItemViewModel>().itemType)

        val states = NetworkStateManager.sInstance
        states.registerNetworkCallback(activity)
        // The shadow ConnectivityManager lists registered callbacks; last() is the one just
        // registered, driven here with a fake network instead of real connectivity changes.
        val callback = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks.last()
        // idle() after each event lets an update posted to the main thread reach
        // netWorkChangedEvent before its value is printed.
        callback.onAvailable(ShadowNetwork.newInstance(1)); idle()
        println("NetworkStateManager: onAvailable -> ${states.netWorkChangedEvent.value}")
        callback.onLost(ShadowNetwork.newInstance(1)); idle()
        println("NetworkStateManager: onLost -> ${states.netWorkChangedEvent.value}")
        states.unregisterNetworkCallback(activity)

        // The content view is set before show(); the printed peek height and window height show
        // what the dialog made of the 600 passed in.
        val dialog = CommonBottomSheetDialog(activity, 600).apply { setContentView(Button(activity)); show() }
        println("CommonBottomSheetDialog: peek ${dialog.behavior.peekHeight}, window height ${dialog.window!!.attributes.height}")
        dialog.dismiss()
        val sheet = CommonBottomSheetDialogFragment(fixedHeight = 500, relationKeyBoard = true)
        // showNow runs the transaction at once, so sheet.dialog exists when its window is read;
        // with relationKeyBoard set, the theme check shows whether the keyboard theme was picked.
        sheet.showNow(activity.supportFragmentManager, "sheet")
        println("CommonBottomSheetDialogFragment: theme KeyboardBottomSheetDialogTheme " +
            (sheet.theme == R.style.KeyboardBottomSheetDialogTheme) + ", window height " + sheet.dialog!!.window!!.attributes.height)
        sheet.dismissNow()

        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(activity).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
            override fun getItemCount() = 3
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        list.addItemDecoration(RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 4, 0xFFFF0000.toInt()))
        // The list has no window, so it is measured and laid out by hand; 600 px leaves room for
        // the three 100 px rows, and any step between printed tops beyond 100 is what the divider
        // added.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 600)
        println("RecycleViewDivider: 100 px rows laid out at tops " + (0 until list.childCount).map { list.getChildAt(it).top })

        val image = ImageView(activity)
        // The view gets a 100 by 100 size first, since Glide waits for its target's size before
        // loading.
        activity.setContentView(image, ViewGroup.LayoutParams(100, 100))
        BindAdapterUtil.loadImage(image, R.drawable.header_refresh_01)
        // Up to 250 rounds of idle plus 20 ms, about 5 s; if nothing arrives the print shows null
        // rather than failing.
        for (i in 0 until 250) { idle(); if (image.drawable != null) break; Thread.sleep(20) }
        println("BindAdapterUtil.loadImage: Glide put ${image.drawable?.javaClass?.simpleName} into the view")
        val button = Button(activity)
        BindAdapterUtil.enableBtn(button, false)
        println("BindAdapterUtil.enableBtn(false): enabled ${button.isEnabled}")

        val pager = ViewPager2(activity).apply { setRvOverScrollMode(View.OVER_SCROLL_NEVER) }
        // Child 0 of a ViewPager2 is its inner RecyclerView, so the mode is read there.
        println("ViewPager2Ext: inner RecyclerView over-scroll mode ${(pager.getChildAt(0) as RecyclerView).overScrollMode} (NEVER = 2)")

        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Dispatchers.Unconfined runs the block inside launch, so when launch returns the
        // exception has already reached GlobalHandler and the job is cancelled.
        val job = CoroutineScope(Dispatchers.Unconfined + GlobalHandler()).launch { throw IllegalStateException("example failure") }
        println("GlobalHandler: took the coroutine's exception (printed above), job cancelled ${job.isCancelled}")

        // The printing handler is installed before UnCeHandler is built and the saved one restored
        // after, so whatever UnCeHandler passes on is printed instead of reaching the runner's
        // handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> println("UnCeHandler: handed on ${e.message}") }
        UnCeHandler().uncaughtException(Thread.currentThread(), IllegalStateException("example crash"))
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        println("UnCeHandler: crash written to " + File(activity.getExternalFilesDir(null), "log/crash_log.txt"))

        val inflater = LayoutInflater.from(activity)
        // Each binding is inflated without a parent, which only shows that the layout and its
        // binding class load.
        listOf(LayoutStateEmptyBinding.inflate(inflater), LayoutStateErrorBinding.inflate(inflater),
            LayoutStateLoadingBinding.inflate(inflater), MyRefreshHeaderBinding.inflate(inflater),
            NoNetWorkLayoutBinding.inflate(inflater)).forEach {
            println("State layout: ${it.javaClass.simpleName} inflated, root ${it.root.javaClass.simpleName}")
        }
    }
}
