/*
 * Checks, under Robolectric, that a fragment built on BaseFragment inflates its layout into a data
 * binding, makes the fragment the binding's lifecycle owner, hands its view model to the binding
 * and calls initView once. It also checks that getAppViewModel, called from an activity and from a
 * fragment, reaches the same application-wide state. The nested fragment supplies only the layout,
 * the binding variable id and a call counter.
 */
package com.gartanix.appbaselibrary.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gartanix.appbaselibrary.BR
import com.gartanix.appbaselibrary.ext.getAppViewModel
import com.gartanix.appbaselibrary.viewmodel.BaseMultiItemViewModel
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.databinding.ActivitySplashBinding
import com.gartanix.viidoorplate.viewmode.SplashViewMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J19: BaseFragment's binding, view model and initView; the application-wide view models of ViewModelExt. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    /** A caller's fragment: the splash layout and its view model, bound to the layout's mViewMode. */
    class SplashFragment : BaseFragment<SplashViewMode, ActivitySplashBinding>() {
        /**
         * Counts initView calls, so the test can tell it ran exactly once after the commit.
         */
        var initViews = 0
        override fun getLayoutId() = R.layout.activity_splash
        override fun getVMVariableId() = BR.mViewMode
        override fun initView(savedInstanceState: Bundle?) {
            initViews++
        }
    }

    @Test
    fun fragmentGetsItsBindingAndViewModelAndSharesTheApplicationViewModels() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SplashFragment()
        // commitNow runs the fragment through view creation before returning, so the binding and
        // view model are in place when the asserts below read them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertSame(fragment.view, fragment.dataBinding.root)
        assertSame(fragment, fragment.dataBinding.lifecycleOwner)
        assertSame(fragment.viewModel, fragment.dataBinding.mViewMode)
        assertEquals(1, fragment.initViews)

        // Writing through the activity and reading through the fragment shows both calls reach the
        // same application-wide view model.
        activity.getAppViewModel<BaseMultiItemViewModel>().itemType = "header"
        assertEquals("header", fragment.getAppViewModel<BaseMultiItemViewModel>().itemType)
    }
}
