/*
 * Base for data-binding activities that inflates the layout binding and creates a ViewModel whose
 * class comes from the subclass's first type argument. onCreate runs the hooks in a fixed order:
 * initParam, then binding and ViewModel setup, then createObserver, then initView. So viewModel
 * and dataBinding are usable from createObserver onward but not yet in initParam. Subclasses
 * supply the layout id and may return a binding variable id to expose the ViewModel to the layout.
 */
package com.gartanix.appbaselibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gartanix.appbaselibrary.ext.getGenericClazz
import com.gartanix.appbaselibrary.utils.NavigationBarUtils
import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.appbaselibrary.viewmodel.model.BaseModel

abstract class BaseActivity<VM: BaseViewModel<out BaseModel>, DB : ViewDataBinding> : AppCompatActivity() {
    /**
     * Assigned in initDataBinding, so reading it from initParam throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    lateinit var dataBinding: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //页面接受的参数方法
        initParam(savedInstanceState)
        //创建viewModel
        initDataBinding()
        //创建订阅
        createObserver()
        //页面数据初始化方法
        initView(savedInstanceState)
    }

    private fun initDataBinding() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData used in layout expressions update the views while this activity is active.
        dataBinding.lifecycleOwner = this
        viewModel = createViewModel()
        initialViewModel()
        //关联ViewModel
        val variableId = getVMVariableId()
        // The default id of 0 leaves the ViewModel unbound to the layout.
        if (variableId != 0) {
            dataBinding.setVariable(variableId, viewModel)
        }

    }

    /**
     * 创建ViewModel
     */
    open fun createViewModel(): VM {
        // Index 0 is VM, so the subclass must extend BaseActivity directly with concrete type
        // arguments, or the cast in getGenericClazz fails.
        return ViewModelProvider(this)[getGenericClazz(this, 0)]
    }

    /**
     * 初始化并绑定ViewModel变量和UI事件回调
     */
    open fun initialViewModel() {

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    abstract fun getLayoutId(): Int

    open fun createObserver() {}

     abstract fun initView(savedInstanceState: Bundle?)

      open fun initParam(savedInstanceState: Bundle?){

      }

    /**
     * 关联ViewModel用的id
     */
    open fun getVMVariableId(): Int {
        return 0
    }


    protected  fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right: Int = left + v.getWidth()
            // True only when the touch is outside the EditText's on-screen rectangle, with the
            // edges counting as outside; a null or non-EditText view gives false.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        NavigationBarUtils.NavigationBarStatusBar(this,hasFocus)
    }

    fun toActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    fun toActivity(intent: Intent) {
        startActivity(intent)
    }
}
