/*
 * Screen for users not yet in the feedback plan. It shows the remaining days from the view model's
 * LiveData, refreshes that count on every resume, and sends the user on to the joining screen.
 * When started with the boolean extra showDialog set, it also shows a two-button success dialog.
 */
package com.dorrotra.maiganapp.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dorrotra.maiganapp.R
import com.dorrotra.maiganapp.fragment.TwoButtonDialogFragment
import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2

class GlucoseFeedbackPlanNotJoinActivity : BaseActivity<BloodGlucoseViewModel2>() {
    private fun showSuccessDialog() {
        TwoButtonDialogFragment.newInstance(
            getString(R.string.glucose_request_success_dialog_title),
            null,
            getString(R.string.glucose_request_success_dialog_cancel),
            getString(R.string.glucose_request_success_dialog_submit), false
        ).run {
            // confirm leaves this screen open, while cancel closes it as well.
            setCallback(object : TwoButtonDialogFragment.ButtonCallback {
                override fun confirm() {
                }

                override fun cancel() {
                    finish()
                }

            })
            show(supportFragmentManager, "dialogFragment")
        }
    }

    private fun updateDays(days: String) {
        findCachedView(R.id.tv_days)!!.let {
            it as TextView
            it.text = days
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onRequestClick(v: View) {
        startActivity(GlucoseFeedbackPlanJoiningActivity.createIntent(this))
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_glucose_feedback_not_join_plan
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        // Observed with the activity as lifecycle owner. Each onResume call to updateRemainingDays
        // later feeds this observer, which writes the text into tv_days.
        viewModel.remainingDays.observe(this) {
            updateDays(it)
        }

        findCachedView(R.id.btn_back)!!.setOnClickListener(this::onBackClick)
        findCachedView(R.id.btn_send_request)!!.setOnClickListener(this::onRequestClick)

        // The extra defaults to false, so a plain launch skips the dialog.
        if (intent.getBooleanExtra("showDialog", false))
            showSuccessDialog()
    }

    /**
     * Refreshing on resume, not only in initData, updates the count again whenever the user
     * returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateRemainingDays()
    }

    val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        return viewCache.getOrElse(id) {
            findViewById<View?>(id)?.also { viewCache[id] = it }
        }
    }

    companion object
}
