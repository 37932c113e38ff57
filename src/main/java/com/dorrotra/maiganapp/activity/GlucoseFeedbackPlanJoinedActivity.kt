/*
 * Screen shown to a user who has joined the feedback plan. A RecyclerView lists a title row, four
 * question-answer pairs taken from paired string arrays, and a contact row whose image opens a
 * WeChat customer-service chat. initData wires the back button and the adapter, then feeds QaItem
 * rows whose type picks the row layout in QaAdapter. View lookups go through findCachedView, which
 * memoizes findViewById results per id.
 */
package com.dorrotra.maiganapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.share.WeChatCustomerService
import com.dorrotra.maiganapp.MyApplication
import com.dorrotra.maiganapp.R
import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2

class GlucoseFeedbackPlanJoinedActivity :
    BaseActivity<BloodGlucoseViewModel2>(){
    private fun onContactClick(v: View) {
        // Requires the Application to be MyApplication; the cast throws otherwise.
        WeChatCustomerService.openCustomerService(
            (this.application as MyApplication).getWxApi(), applicationContext)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_glucose_feedback_joined
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        findCachedView(R.id.btn_back)!!.setOnClickListener(this::onBackClick)

        findCachedView(R.id.recyclerView)!!.let {
            it as RecyclerView
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
        }

        // The two arrays are read by matching index, so each needs at least four entries or the
        // indexing below throws. Entries past the fourth are ignored.
        val setItems = resources.getStringArray(R.array.glucose_feedback_question)
        val answerItems = resources.getStringArray(R.array.glucose_feedback_answer)

        // Type 0 is the title row, 1 is a question-answer row and 2 is the contact row. Any other
        // type makes onCreateViewHolder throw.
        adapter.setItems(listOf(
            QaItem(0),
            QaItem(1, setItems[0], answerItems[0]),
            QaItem(1, setItems[1], answerItems[1]),
            QaItem(1, setItems[2], answerItems[2]),
            QaItem(1, setItems[3], answerItems[3]),
            QaItem(2)))
    }

    /**
     * question and answer default to empty strings because title and contact rows never display
     * them.
     */
    class QaItem(val type: Int, val question: String = "", val answer: String = "")

    inner class QaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<QaItem>()

        inner class ItemViewHolder(root: View) : RecyclerView.ViewHolder(root) {
            val questionView: TextView = root.findViewById(R.id.tv_q_content)
            val answerView: TextView = root.findViewById(R.id.tv_a_content)

            fun bind(item: QaItem) {
                questionView.text = item.question
                answerView.text = item.answer
            }
        }

        inner class SimpleViewHolder(root: View) : RecyclerView.ViewHolder(root)

        /**
         * Replaces the whole list and redraws every row. The elements are copied into the
         * adapter's own list, so later changes to the caller's list do not reach it.
         */
        fun setItems(items: List<QaItem>) {
            this.items.run {
                clear()
                addAll(items)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = items[position].type

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only question-answer rows carry data; the title and contact rows are static layouts.
            if (holder is ItemViewHolder)
                holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                0 -> LayoutInflater.from(parent.context).inflate(R.layout.layout_glucose_feedback_q_a_title, parent, false).run {
                    return SimpleViewHolder(this)
                }
                1 -> LayoutInflater.from(parent.context).inflate(R.layout.layout_glucose_feedback_q_a_item, parent, false).run {
                    return ItemViewHolder(this)
                }
                2 -> LayoutInflater.from(parent.context).inflate(R.layout.layout_glucose_feedback_q_a_contact, parent, false).run {
                    // The click listener is set when the holder is created, not on bind, because
                    // the contact row needs no per-position data.
                    findViewById<ImageView>(R.id.iv_kf).setOnClickListener(this@GlucoseFeedbackPlanJoinedActivity::onContactClick)
                    return SimpleViewHolder(this)
                }
                else -> {
                    throw RuntimeException("type doesn't exist!!")
                }
            }
        }
    }

    /**
     * Declared after initData in source, but initialized at construction, so it exists before
     * initData runs.
     */
    private val adapter = QaAdapter()

    val viewCache = mutableMapOf<Int, View?>()

    /**
     * Only found views are cached. A null lookup is not stored, so a missing id is searched again
     * on the next call.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrElse(id) {
            findViewById<View?>(id)?.also { viewCache[id] = it }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, GlucoseFeedbackPlanJoinedActivity::class.java)
        }
    }
}
