package com.special.synthesize.custom.view

import android.app.Activity
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

/**
 * Short messages and the two-button dialog.
 */
class Hint {
    companion object {
        @JvmStatic
        fun show(activity: Activity, text: String, duration: Int) {
            Toast.makeText(activity, text, duration).show()
        }

        /**
         * type 0 is a short hint, any other type a long one.
         */
        @JvmStatic
        fun showHint(activity: Activity, text: String, type: Int) {
            // Example: type 0 gives LENGTH_SHORT, while 1, 2 or -1 all give LENGTH_LONG.
            show(activity, text, if (type == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
        }

        @JvmStatic
        fun createDialog(
            activity: Activity,
            title: String,
            content: String,
            leftText: String,
            rightText: String,
            onLeft: () -> Unit,
            onRight: () -> Unit
        ): AlertDialog {
            // Not cancelable: back or a tap outside does not close it, so only the two buttons do.
            val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setNegativeButton(leftText) { _, _ -> onLeft() }
                .setPositiveButton(rightText) { _, _ -> onRight() }
                .create()
            // It is already showing when returned. Keep it to dismiss it later.
            dialog.show()
            return dialog
        }
    }
}
