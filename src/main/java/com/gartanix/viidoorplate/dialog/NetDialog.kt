/*
 * Shows a non-cancellable network-error dialog with server-settings, network-settings and retry
 * buttons, where the retry button counts down and runs the retry callback itself when the count
 * runs out. A single coroutine job drives the countdown, and starting a new count, tapping retry,
 * dismissing or detaching cancels it. The click setters touch the binding, so they work only after
 * onCreate, that is after show().
 */
package com.gartanix.viidoorplate.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.blankj.utilcode.util.StringUtils
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.databinding.DialogNetBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetDialog(context: Context?):Dialog(context!!,R.style.DialogStyle) {

    internal lateinit var binding: DialogNetBinding
    /**
     * Read only when the countdown expires, so setRetry can still supply it after onCreate has
     * started the count.
     */
    private var retry:(() -> Unit)? =null

    private var job: Job?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogNetBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        startCountDown()
    }
    /**
     * The label shows 60, then drops by one each second from 59 to 2; on the tick where the count
     * reaches 1, about 59 seconds in, it calls retry and disables the button instead of showing a
     * number.
     */
    fun startCountDown(){
        binding.tvRetry.isEnabled=true
        var countTime=60
        // Cancelling first keeps a single countdown running when this is called again.
        job?.cancel()
        val tip = StringUtils.getString(R.string.retry)
        binding.tvRetry.text=tip+"（"+countTime+"）"
        // Each call creates a new MainScope, so job is the only handle on the loop; dismiss and
        // onDetachedFromWindow cancel it to stop updates to a closed dialog.
        job = MainScope().launch(Dispatchers.Main) {
            while (countTime>=0) {
                countTime--
                delay(1000)
                if (countTime==1){
                    binding.tvRetry.text=tip
                    retry?.invoke()
                    binding.tvRetry.text=StringUtils.getString(R.string.retry)
                    binding.tvRetry.isEnabled=false
                    return@launch
                }

                binding.tvRetry.text=tip+"（"+countTime+"）"

            }
        }
    }

    fun setToServerSetClick(click:()->Unit ){
        binding.tvServerSet.setOnClickListener {
            click()
        }
    }


    fun setToNetSet(click:()->Unit ){
        binding.tvNetSet.setOnClickListener {
            click()
        }
    }
    fun setRetry(click:()->Unit ){
        // The same action serves both a tap and the countdown's expiry.
        retry=click
        binding.tvRetry.setOnClickListener {
            // A tap ends the countdown, so it does not retry a second time when it runs out.
            job?.cancel()
            click()
            binding.tvRetry.text=StringUtils.getString(R.string.retry)
             binding.tvRetry.isEnabled=false
        }
    }
    override fun dismiss() {
        job?.cancel()
        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        job?.cancel()

    }


}
