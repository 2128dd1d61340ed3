/*
 * Decides at build time whether to show, from two shared-preference values: a session counter
 * raised by every build and a done flag. The setters only store text, colour resource ids, the
 * icon, the store link and the feedback callback. When the dialog is due, createDialog lays the
 * views out in code and wires the stars, so a high rating opens packageUrl and a low one turns the
 * same dialog into a feedback form. RatingDialog wraps the result so callers can call show()
 * either way.
 */
package com.brivetor.pros.app.common.widget.rating.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.brivetor.pros.app.common.utils.ShareHelper

/**
 * The ask-for-a-rating dialog. Each build counts a session; the dialog shows on every
 * ratingCount-th session until the user rates, sends feedback or taps "never". A rating at or
 * above the threshold opens the store page; a lower one asks for feedback, handed to onSubmit.
 */
class RatingDialogBuilder(private val context: Context) {
    /**
     * Lowest star count that counts as good, compared with >= against the whole-star rating from
     * the bar.
     */
    private var threshold = 5f
    /**
     * Builds between showings; build treats values below 1 as 1.
     */
    private var sessions = 1
    private var ratingTitle = ""
    private var positiveText = ""
    private var negativeText = ""
    private var feedbackTitle = ""
    private var suggestText = ""
    private var submitText = ""
    private var cancelText = ""
    private var ratingTextColor = 0
    private var backgroundColor = 0
    private var accentColor = 0
    private var secondaryTextColor = 0
    private var textColor = 0
    private var ratingColor = 0
    private var icon: Drawable? = null
    /**
     * Opened through ShareHelper.openUrl after a good rating.
     */
    private var packageUrl = ""
    private var onSubmit: ((String) -> Unit)? = null

    fun rating(threshold: Float) = apply { this.threshold = threshold }
    fun ratingCount(sessions: Int) = apply { this.sessions = sessions }
    fun ratingTitle(title: String) = apply { ratingTitle = title }
    fun positiveText(text: String) = apply { positiveText = text }
    fun negativeText(text: String) = apply { negativeText = text }
    fun feedbackTitle(title: String) = apply { feedbackTitle = title }
    fun suggestText(text: String) = apply { suggestText = text }
    fun submitText(text: String) = apply { submitText = text }
    fun cancelText(text: String) = apply { cancelText = text }
    fun ratingTextColor(@ColorRes color: Int) = apply { ratingTextColor = color }
    fun backgroundColor(@ColorRes color: Int) = apply { backgroundColor = color }
    fun accentColor(@ColorRes color: Int) = apply { accentColor = color }
    fun secondaryTextColor(@ColorRes color: Int) = apply { secondaryTextColor = color }
    fun textColor(@ColorRes color: Int) = apply { textColor = color }
    fun ratingColor(@ColorRes color: Int) = apply { ratingColor = color }
    fun iconDrawable(drawable: Drawable?) = apply { icon = drawable }
    fun packageUrl(url: String) = apply { packageUrl = url }
    fun onSubmit(action: (String) -> Unit) = apply { onSubmit = action }

    fun build(): RatingDialog {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Every build counts whether or not it shows, so with ratingCount(3) the dialog is due on
        // builds 3, 6, 9 and so on.
        val session = prefs.getInt(KEY_SESSIONS, 0) + 1
        prefs.edit().putInt(KEY_SESSIONS, session).apply()
        // Example: sessions 3 and a stored count of 5 give session 6, and 6 % 3 == 0, so it is due
        // unless done is set; coerceAtLeast keeps a 0 or negative ratingCount from dividing by
        // zero.
        val due = !prefs.getBoolean(KEY_DONE, false) && session % sessions.coerceAtLeast(1) == 0
        // markDone is the only place done is set, and it runs on the negative button, a good
        // rating or a feedback submit; a build that isn't due returns a wrapper with a null
        // dialog.
        return RatingDialog(if (due) createDialog { prefs.edit().putBoolean(KEY_DONE, true).apply() } else null)
    }

    private fun color(@ColorRes res: Int) = ContextCompat.getColor(context, res)

    private fun createDialog(markDone: () -> Unit): AlertDialog {
        // 16dp in pixels, for example 32 on a density-2 screen; the bottom gets no padding.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply { text = ratingTitle; setTextColor(color(ratingTextColor)); gravity = Gravity.CENTER }
        // Whole-star steps, so ratings arrive as whole numbers and compare cleanly with threshold.
        val stars = RatingBar(context).apply { numStars = 5; stepSize = 1f; progressTintList = android.content.res.ColorStateList.valueOf(color(ratingColor)) }
        // Hidden until a low rating switches the dialog to feedback mode.
        val feedback = EditText(context).apply { hint = suggestText; setTextColor(color(textColor)); setHintTextColor(color(secondaryTextColor)); visibility = android.view.View.GONE }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, 0)
            setBackgroundColor(color(backgroundColor))
            addView(title)
            addView(stars, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(feedback)
        }
        val dialog = AlertDialog.Builder(context)
            .setIcon(icon)
            .setView(content)
            .setPositiveButton(positiveText, null)
            .setNegativeButton(negativeText) { _, _ -> markDone() }
            .create()
        stars.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (!fromUser) return@setOnRatingBarChangeListener
            // With threshold 4, four or five stars mark done and open the store; fewer turn the
            // dialog into the feedback form.
            if (rating >= threshold) {
                markDone()
                dialog.dismiss()
                ShareHelper.openUrl(context, packageUrl)
            } else {
                title.text = feedbackTitle
                stars.visibility = android.view.View.GONE
                feedback.visibility = android.view.View.VISIBLE
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).text = submitText
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text = cancelText
                // Setting a click listener on the button replaces the dialog's own
                // dismiss-on-click, so each new listener dismisses itself; this cancel does not
                // mark done.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { dialog.dismiss() }
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    markDone()
                    dialog.dismiss()
                    onSubmit?.invoke(feedback.text.toString())
                }
            }
        }
        // Button colours are set on show because getButton returns null until the dialog has been
        // shown.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color(accentColor))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color(secondaryTextColor))
        }
        return dialog
    }

    /**
     * The dialog of this session, or none when it is not due.
     */
    class RatingDialog(val dialog: AlertDialog?) {
        fun show() {
            dialog?.show()
        }
    }

    companion object {
        /**
         * Shared-preference file and keys, so the session count and the done flag last across app
         * starts.
         */
        private const val PREFS = "rating_dialog"
        private const val KEY_SESSIONS = "sessions"
        private const val KEY_DONE = "done"
    }
}
