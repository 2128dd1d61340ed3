/*
 * Shows a short toast of a string resource from any Context.
 */
package com.brivetor.pros.app.libs.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
