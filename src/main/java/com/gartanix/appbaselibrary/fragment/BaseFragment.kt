/*
 * Base fragment that inflates a data-binding layout, gets a ViewModel for this fragment and hands
 * off to subclass hooks in a fixed order. onCreate runs initParam. onCreateView inflates
 * getLayoutId() and returns its root. onViewCreated creates the ViewModel, binds it when a
 * variable id is given, then calls createObserver and then initView. Both lateinit fields are set
 * only in those callbacks, so reading them earlier throws.
 */
package com.gartanix.appbaselibrary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gartanix.appbaselibrary.ext.getGenericClazz
import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.appbaselibrary.viewmodel.model.BaseModel

abstract class BaseFragment<VM : BaseViewModel<out BaseModel>, DB : ViewDataBinding> :
    Fragment() {

    lateinit var dataBinding: DB
    /**
     * Assigned in onViewCreated, so initParam and onCreateView cannot use it.
     */
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam(savedInstanceState)
    }

    /**
     * 相关初始化操作，比如一些参数的动态获取
     */
    open fun initParam(savedInstanceState: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets LiveData bound in the layout update only while this fragment is active.
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 创建 ViewModel 实例
        viewModel = createViewModel()
        // 将 ViewModel 绑定到布局变量
        getVMVariableId().let {
            // Zero means no layout variable, which is the default, so binding is skipped.
            if (0 != it) {
                dataBinding.setVariable(it, viewModel)
            }
        }
        //创建LiveData观察者
        createObserver()
        initView(savedInstanceState)
    }


    open fun createViewModel(): VM {
        // Scoped to this fragment, so the same instance is returned while the fragment's
        // ViewModelStore lives.
        return ViewModelProvider(this).get(getGenericClazz<VM>(this, 0))
    }

    /**
     * @return 返回一个 DataBinding 配置的 variable id
     */
    open fun getVMVariableId(): Int = 0

    /**
     * @return 返回一个布局 id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化view
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 创建观察者，可自行补充
     */
    open fun createObserver() {}

}
