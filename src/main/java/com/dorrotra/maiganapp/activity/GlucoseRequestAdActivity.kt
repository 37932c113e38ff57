/*
 * Introductory screen for the glucose request. Back closes it. Submit opens the statement screen
 * and finishes this one, so returning from the statement screen does not land here again.
 */
package com.dorrotra.maiganapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorrotra.maiganapp.R
import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2

class GlucoseRequestAdActivity : BaseActivity<BloodGlucoseViewModel2>() {
    private fun onBackClick(v: View) {
        finish()
    }

    private fun onSubmitClick(v: View) {
        startActivity(GlucoseStatementActivity.createIntent(this))
        // Finishing after startActivity removes this screen from the back stack.
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_glucose_request_ad
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        findCachedView(R.id.btn_back)!!.setOnClickListener(this::onBackClick)
        findCachedView(R.id.btn_submit)!!.setOnClickListener(this::onSubmitClick)
    }

    val viewCache = mutableMapOf<Int, View?>()

    /**
     * Memoizes findViewById per id; only non-null results are kept.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrElse(id) {
            findViewById<View?>(id)?.also { viewCache[id] = it }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, GlucoseRequestAdActivity::class.java)
        }
    }
}
