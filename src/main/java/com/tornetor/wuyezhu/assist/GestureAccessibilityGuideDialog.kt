package com.tornetor.wuyezhu.assist

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.databinding.DialogAccessibilityGuideBinding

/**
 * The guide that asks the user to turn the clicker's accessibility service on.
 */
object GestureAccessibilityGuideDialog {

    /**
     * Shows the guide and returns it. "Go" calls onOpenSettings, closes the guide and opens the
     * system accessibility settings; "close" only closes it. onDismiss runs whenever it closes.
     */
    fun showGuideDialog(context: Context, onOpenSettings: () -> Unit, onDismiss: () -> Unit): Dialog {
        val binding = DialogAccessibilityGuideBinding.inflate(LayoutInflater.from(context))
        // The full-screen translucent theme lets the guide's own layout cover the whole screen
        // with no title bar.
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.setContentView(binding.root)
        binding.btnGo.setOnClickListener {
            // This runs before dismiss(), so the caller's onOpenSettings always comes before its
            // onDismiss.
            onOpenSettings()
            dialog.dismiss()
            // Settings open only after the guide is gone. FLAG_ACTIVITY_NEW_TASK lets this start
            // from a context that is not an activity.
            openAccessibilitySettings(context)
        }
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        // Set once for every way of closing: either button, back, or a dismiss() from the caller
        // on the returned dialog.
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
        return dialog
    }

    private fun openAccessibilitySettings(context: Context) {
        try {
            context.startActivity(
                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // Some ROMs have no such screen; the user is told to find it by hand.
            Log.w("_Master", "accessibility settings not found", e)
            Toast.makeText(context, R.string.guide_settings_not_found, Toast.LENGTH_LONG).show()
        }
    }
}
