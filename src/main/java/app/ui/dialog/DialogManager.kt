/*
 * Shows dialogs for one activity: a reusable progress dialog that blocks input, a welcome dialog
 * with one button, and MaterialDialog confirmations whose positive label is tinted with the accent
 * color. showProgress creates the progress dialog on first use and keeps it in a field for reuse.
 * dismissDialog only hides it, so the next showProgress shows the same instance again. The welcome
 * dialog is replaced on each call and cleared when its button is tapped. showMessageDialog builds
 * through buildDialog, adds the icon and message, then shows the result.
 */
package app.ui.dialog

import android.view.KeyEvent
import android.view.Window
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.brivetor.pros.app.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.app.base.util.TextFormatter
import javax.inject.Inject

data class DialogManager @Inject constructor(private val activity: AppCompatActivity) {

    private var dialog: AppCompatDialog? = null
    private var welcomeDialog: MaterialDialog? = null
    /**
     * Read once at construction; buildDialog turns it into the hex colour used in the positive
     * button's font tag.
     */
    private val dialogAccentColor: Int = ContextCompat.getColor(activity, R.color.dialog_color_accent)

    fun buildDialog(
        @StringRes title: Int,
        @StringRes txtPositive: Int? = null,
        @StringRes txtNegative: Int? = null,
        actionPositive: (() -> Unit)? = null,
        actionNegative: (() -> Unit)? = null
    ): MaterialDialog {
        var dialog = MaterialDialog(activity).title(title)

        // A resource id of 0 counts the same as null, so no positive button is added.
        txtPositive?.takeIf { it != 0 }?.let {
            // Drops the first two hex digits, which are the alpha byte: an opaque 0xFF3366CC
            // becomes "ff3366cc" and then "3366cc".
            val colorText = Integer.toHexString(dialogAccentColor).substring(2)
            val positiveText =
                TextFormatter.format("<font color=\"#$colorText\">${activity.getString(it)}</font>")
            dialog = dialog.positiveButton(null, positiveText) { actionPositive?.invoke() }
        }

        txtNegative?.takeIf { it != 0 }?.let {
            dialog = dialog.negativeButton(it) { actionNegative?.invoke() }
        }

        return dialog
    }

    fun createDialog() {
        dialog = AppCompatDialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_progress_bar)
            setCancelable(false)
            // Returning true consumes the back key, so together with setCancelable(false) only
            // dismissDialog closes the progress dialog.
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }

    fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showWelcomeDialog(title: String, onClick: (() -> Unit)? = null) {
        try {
            // Closes any welcome dialog still on screen before the field is overwritten, so two
            // never stack.
            welcomeDialog?.takeIf { it.isShowing }?.dismiss()
            
            welcomeDialog = MaterialDialog(activity)
            welcomeDialog?.apply {
                customView(R.layout.dialog_welcome)
                cancelable(false)
                cancelOnTouchOutside(false)
                setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
                
                findViewById<AppCompatTextView>(R.id.tvTitleWelcome)?.text = title
                // Back presses and outside touches are blocked, so this button is the only way
                // out; it dismisses the dialog and clears the field before running onClick.
                findViewById<AppCompatTextView>(R.id.btn_welcome)?.setOnClickListener {
                    welcomeDialog?.dismiss()
                    welcomeDialog = null
                    onClick?.invoke()
                }
                
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback nếu hiển thị dialog thất bại thì chạy luôn action container
            onClick?.invoke()
        }
    }

    fun showMessageDialog(
        @DrawableRes iconId: Int? = null,
        @StringRes title: Int,
        @StringRes txtPositive: Int,
        @StringRes txtNegative: Int,
        message: String,
        actionPositive: (() -> Unit)? = null,
        actionNegative: (() -> Unit)? = null
    ): MaterialDialog {
        val dialog = buildDialog(title, txtPositive, txtNegative, actionPositive, actionNegative)
        iconId?.takeIf { it != 0 }?.let { dialog.icon(it) }
        dialog.message(null, TextFormatter.format(message))
        dialog.show()
        return dialog
    }

    fun showProgress(@StringRes message: Int = R.string.info_loading, newText: String? = null) {
        if (dialog == null) {
            createDialog()
        }
        
        // newText takes priority over the message resource when it is non-null and non-empty;
        // showProgress(newText = null) shows the string for R.string.info_loading.
        dialog?.findViewById<TextView>(R.id.mTvMessage)?.text = newText.takeIf { !it.isNullOrEmpty() }
            ?: activity.getString(message)
        // A repeat call while the dialog is visible only updates the text.
        dialog?.let { if (!it.isShowing) it.show() }
    }
}
