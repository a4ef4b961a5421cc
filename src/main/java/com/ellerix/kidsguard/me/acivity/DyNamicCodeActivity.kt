/*
 * Shows a four-character code fetched through DyNamicViewModel and refreshes it on a countdown.
 * initView asks for the first code and builds the timer. Each code the view model publishes is
 * split across four fields and restarts the timer, and the timer's finish asks for the next code,
 * so fetching and counting take turns.
 */
package com.ellerix.kidsguard.me.acivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.databinding.ActivityIdCheckBinding
import com.ellerix.kidsguard.me.viewmodel.DyNamicViewModel

@Route(path = RoutePath.Module_Me.DYNAMIC_CODE)
class DyNamicCodeActivity : BaseMVVMActivity() {
    private val mBinding by lazy {
        ActivityIdCheckBinding.inflate(layoutInflater)
    }
    private lateinit var vm: DyNamicViewModel
    override fun setRootLayout(): View {
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        vm = ViewModelProvider(this).get(DyNamicViewModel::class.java)
        // A code of any length other than 4 is ignored, which leaves the fields and any running
        // countdown as they were.
        vm.dyNamicLiveData.observe(this) {
            val list = it.dynamic_code.toCharArray()
            if (list.size == 4) {
                mBinding.etPsw1.setText(list[0].toString())
                mBinding.etPsw2.setText(list[1].toString())
                mBinding.etPsw3.setText(list[2].toString())
                mBinding.etPsw4.setText(list[3].toString())
                // Cancelling before start resets the count to its full length, even while an
                // earlier countdown is still running.
                countDownTimer.cancel()
                countDownTimer.start()
            }
        }
        vm.loadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else hideLoading()
        }
        return vm
    }

    override fun initView() {
        mBinding.includeTitle.igBack.setOnClickListener { finish() }
        vm.getCode()
        // With 60300 ms and 1000 ms ticks, the first onTick gets about 60300, so after integer
        // division the label and progress show 60, falling toward 0 near the end.
        countDownTimer = object : CountDownTimer(60300, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvTime.text =
                    String.format(getString(R.string.pin_refreshes_in), millisUntilFinished / 1000)
                mBinding.pgTime.progress = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                // The timer is not restarted here, so the next countdown begins only when a valid
                // four-character code arrives.
                vm.getCode()
            }

        }

    }

    private lateinit var countDownTimer: CountDownTimer


    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}
