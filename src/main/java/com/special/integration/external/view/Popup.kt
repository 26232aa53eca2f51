/*
 * Builds AlertDialogs from inflated layouts, centred, without the default window background and
 * stretched to the display width. popupToast returns a self-dismissing message dialog. The two
 * progress builders keep their dialogs in companion fields. popupDismiss closes and clears only
 * progressDialog, so the next showProgressDialog builds a new one.
 */
package com.special.integration.external.view

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.special.integration.R

class Popup {


    companion object{

        /**
         * Cached between showProgressDialog calls and cleared by popupDismiss or by a failed show.
         */
        var progressDialog: AlertDialog?=null
        /**
         * Replaced by each showProgresPostDialog call, and no method in this class dismisses it.
         */
        var progressPostDialog: AlertDialog?=null

        /**
         * activity must be non-null, because the !! throws otherwise. duration is in milliseconds,
         * so 2000 keeps the dialog up for two seconds.
         */
        fun popupToast(activity: Activity?,showText: String?,duration:Int):AlertDialog{
            val view = LayoutInflater.from(activity).inflate(R.layout.hshdlws, null)
            val builder = AlertDialog.Builder(activity!!)
            builder.setCancelable(false)
            builder.setView(view)
            val dialog: AlertDialog = builder.create()
            dialog.show()
            val window = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(null)

            val manager = activity.windowManager
            val defaultDisplay = manager.defaultDisplay
            // Setting the width to the full display width makes the dialog span the screen instead
            // of using the default dialog width.
            val params: WindowManager.LayoutParams = window!!.attributes
            params.width = defaultDisplay.width
            window.attributes = params

            val toast=view.findViewById<TextView>(R.id.nipkm)
            toast.text=showText
            // Dismissal is posted on the text view, and any exception thrown while dismissing is
            // ignored.
            toast.postDelayed({
                try {
                    dialog.dismiss()
                }catch (e:Exception){}
            },duration.toLong())
            return dialog
        }

        /**
         * Unlike showProgressDialog, this always builds a fresh dialog with the given desc and
         * stores it in progressPostDialog.
         */
        fun showProgresPostDialog(activity: Activity?,desc: String) {
            val view = LayoutInflater.from(activity).inflate(R.layout.inte_dialog_progress, null)
            view.findViewById<TextView>(R.id.aksmahsy).text = desc
            val builder = AlertDialog.Builder(activity!!)
            builder.setCancelable(false)
            builder.setView(view)
            progressPostDialog = builder.create()
            progressPostDialog?.show()
            val window = progressPostDialog!!.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(null)

            val manager = activity.windowManager
            val defaultDisplay = manager.defaultDisplay
            val params: WindowManager.LayoutParams = window!!.attributes
            params.width = defaultDisplay.width
            window.attributes = params
        }

        /**
         * A cached progressDialog is reused as it is, so desc only takes effect when the dialog is
         * first built. The same instance is returned to the caller.
         */
        fun showProgressDialog(activity: Activity?, desc: String): AlertDialog {
            if (progressDialog == null){
                val view = LayoutInflater.from(activity).inflate(R.layout.inte_dialog_progress, null)
                view.findViewById<TextView>(R.id.aksmahsy).text = desc
                val builder = AlertDialog.Builder(activity!!)
                builder.setCancelable(false)
                builder.setView(view)
                progressDialog = builder.create()
            }

            try {
                progressDialog?.show()
                val window = progressDialog!!.window
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(null)

                val manager = activity!!.windowManager
                val defaultDisplay = manager.defaultDisplay
                val params: WindowManager.LayoutParams = window!!.attributes
                params.width = defaultDisplay.width
                window.attributes = params
            }catch (e:Exception){
                progressDialog = null
                val view = LayoutInflater.from(activity).inflate(R.layout.inte_dialog_progress, null)
                view.findViewById<TextView>(R.id.aksmahsy).text = desc
                val builder = AlertDialog.Builder(activity!!)
                builder.setCancelable(false)
                builder.setView(view)
                progressDialog = builder.create()

                progressDialog?.show()
                val window = progressDialog!!.window
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(null)

                val manager = activity.windowManager
                val defaultDisplay = manager.defaultDisplay
                val params: WindowManager.LayoutParams = window!!.attributes
                params.width = defaultDisplay.width
                window.attributes = params
            }

            return progressDialog!!
        }

        /**
         * The reference is cleared whether or not the dialog was showing, so a later
         * showProgressDialog builds a fresh dialog with the new text.
         */
        fun popupDismiss() {
            progressDialog?.let {
                if (progressDialog?.isShowing == true){
                    it.dismiss()
                    progressDialog = null
                }
            }
            progressDialog = null
        }

    }

}
