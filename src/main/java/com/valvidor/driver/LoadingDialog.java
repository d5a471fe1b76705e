/*
 * Wraps a loading Dialog for an activity. The constructor's context must be an AppCompatActivity,
 * because cancelling the dialog, for example with the back key, casts the context and finishes
 * that activity.
 */
package com.valvidor.driver;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public class LoadingDialog {

    Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.NewDialog);
        dialog.setContentView(R.layout.loading);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ((AppCompatActivity) context).finish();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
