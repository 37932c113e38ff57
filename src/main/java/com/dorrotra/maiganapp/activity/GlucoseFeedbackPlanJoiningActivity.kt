/*
 * Consent screen for joining the feedback plan. Back and cancel just close it. Submit asks the
 * view model to authorize feedback, and on a true result opens the joined screen and closes this
 * one. A false result leaves the user here unchanged.
 */
package com.dorrotra.maiganapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorrotra.maiganapp.R
import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2

class GlucoseFeedbackPlanJoiningActivity : BaseActivity<BloodGlucoseViewModel2>() {
    private fun onBackClick(v: View) {
        finish()
    }

    private fun onCancelClick(v: View) {
        finish()
    }

    private fun onSubmitClick(v: View) {
        // Finishing only after startActivity keeps this screen off the back stack, so back from
        // the joined screen does not return here.
        viewModel.authorizeFeedback {
            if (it) {
                startActivity(GlucoseFeedbackPlanJoinedActivity.createIntent(this@GlucoseFeedbackPlanJoiningActivity))
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_glucose_feedback_joining
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        findCachedView(R.id.btn_back)!!.setOnClickListener(this::onBackClick)
        findCachedView(R.id.btn_cancel)!!.setOnClickListener(::onCancelClick)
        findCachedView(R.id.btn_submit)!!.setOnClickListener(::onSubmitClick)
    }

    val viewCache = mutableMapOf<Int, View?>()

    /**
     * Memoizes findViewById per id; a null result is not stored and is looked up again.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrElse(id) {
            findViewById<View?>(id)?.also { viewCache[id] = it }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, GlucoseFeedbackPlanJoiningActivity::class.java)
        }
    }
}
