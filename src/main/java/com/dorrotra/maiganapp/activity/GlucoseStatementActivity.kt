/*
 * Shows a disclaimer web page and only lets the user go on to glucose calibration after ticking an
 * agreement box. initData wires every control; each handler receives the activity and acts on it.
 * Back and cancel just close the screen, the checkbox toggles the submit button, and submit opens
 * calibration. A progress bar is shown while the page loads, and every view is fetched through
 * getView, which caches the lookups.
 */
package com.dorrotra.maiganapp.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import com.dorrotra.maiganapp.R
import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2

class GlucoseStatementActivity : BaseActivity<BloodGlucoseViewModel2>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GlucoseStatementActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_glucose_statement
    }

    /**
     * Called by the base activity with the layout from getLayoutId already in place, because every
     * getView call here needs the views to exist.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initViews()

        //返回
        getView(R.id.btn_back)!!.setOnClickListener { onBackClick(this@GlucoseStatementActivity) }

        (getView(R.id.btn_cancel) as TextView).setOnClickListener { onCancelClick(this@GlucoseStatementActivity) }

        (getView(R.id.checkbox) as CheckBox).setOnCheckedChangeListener { _, isChecked -> onAgreeCheckedChanged(this@GlucoseStatementActivity, isChecked) }

        (getView(R.id.btn_submit) as Button).setOnClickListener { onSubmitClick(this@GlucoseStatementActivity) }

        (getView(R.id.webView) as WebView).loadUrl("https://api.app.example/html/Disclaimers.htm")
        (getView(R.id.webView) as WebView).webViewClient = object : WebViewClient() {
            // Hides the progress bar once loading ends, which pairs with onPageStarted showing it.
            override fun onPageFinished(view: WebView, url: String) {
                (getView(R.id.progressBar) as ProgressBar).visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                (getView(R.id.progressBar) as ProgressBar).visibility = View.VISIBLE
            }
        }

    }

    private fun onBackClick(activity: GlucoseStatementActivity) {
        activity.finish()
    }

    private fun onCancelClick(activity: GlucoseStatementActivity) {
        activity.finish()
    }

    /**
     * Ties the submit button's enabled state to the checkbox, so submitting is possible only while
     * the agreement is ticked.
     */
    private fun onAgreeCheckedChanged(activity: GlucoseStatementActivity, isChecked: Boolean) {
        (activity.getView(R.id.btn_submit) as Button).isEnabled = isChecked
    }

    /**
     * Finishing after starting calibration takes this statement off the back stack, so back from
     * calibration does not return here.
     */
    private fun onSubmitClick(activity: GlucoseStatementActivity) {
        activity.startActivity(GlucoseCalibrationActivity.createIntent(activity))
        activity.finish()
    }

    /***************************************** 内部变量 ******************************************/
    val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Checks the cache first and calls findViewById only on a miss. Only non-null results are
     * stored, so an id absent from the layout is searched again on every call and stays null.
     */
    fun getView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
