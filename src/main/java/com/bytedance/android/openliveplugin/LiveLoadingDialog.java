/*
 * Keeps one shared, cancelable loading dialog over a given activity. show inflates the layout on
 * first use, makes the window transparent with no dim and sizes it 92 by 80 dp; later calls only
 * reshow the kept dialog. dismiss closes the dialog, drops the reference and reports whether it
 * was showing, so callers can tell if the wait was still on.
 */
package com.bytedance.android.openliveplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.bytedance.gromore.R;

public class LiveLoadingDialog {
    /**
     * One shared dialog for all callers, created by a show when none is kept and let go once it
     * closes, so the next show builds one for its own activity.
     */
    static Dialog loadingDialog;

    public static void show(Activity activity) {
        if (activity == null) {
            return;
        }

        if (loadingDialog == null) {
            // Density converts dp to pixels: at a density of 2.0 the window is set to 184 by 160
            // px.
            float dp = activity.getResources().getDisplayMetrics().density;
            AlertDialog.Builder loadingDialogBuilder = new AlertDialog.Builder(activity);
            loadingDialogBuilder.setCancelable(true);
            loadingDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    loadingDialog = null;
                }
            });

            View dialogView = activity.getLayoutInflater().inflate(R.layout.dxxtvo, null);
            dialogView.findViewById(R.id.bqcc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            loadingDialogBuilder.setView(dialogView);
            loadingDialog = loadingDialogBuilder.create();
            // With no window, the dialog is stored but not shown; the next call takes the else
            // branch and shows it.
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.getWindow().setDimAmount(0);
                loadingDialog.show();
                loadingDialog.getWindow().setLayout(Math.round(92 * dp), Math.round(80 * dp));
            }

        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public static boolean dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
            return true;
        }
        return false;
    }
}
