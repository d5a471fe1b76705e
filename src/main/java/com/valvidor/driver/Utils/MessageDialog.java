/*
 * Shows the stored message in an AlertDialog whose one positive button only dismisses it; nothing
 * appears until show() is called.
 */
package com.valvidor.driver.Utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with one message and a close button.
 */
public class MessageDialog {

    Context context;
    String message;

    public MessageDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void show() {
        // Each call builds a new dialog, so calling show() twice stacks two dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("بستن", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }
}
