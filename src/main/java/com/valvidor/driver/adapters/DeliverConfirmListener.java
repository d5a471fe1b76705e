/*
 * Shows a yes/no dialog when a row's delivery button is tapped; No only closes it, and Yes passes
 * to DeliverYesListener, which sends the handover for that row's bill.
 */
package com.valvidor.driver.adapters;

import android.app.AlertDialog;
import android.view.View;

class DeliverConfirmListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    /**
     * Row index fixed when the row was bound; adapter.items is read at this index only when Yes is
     * pressed.
     */
    final int position;

    DeliverConfirmListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage("آیا از تحویل بار به گیرنده آن اطمینان دارید؟");
        builder.setNegativeButton("خیر", (dialog, which) -> {
            // Do nothing
        });

        builder.setPositiveButton("بله", new DeliverYesListener(this));
        builder.create();
        builder.show();
    }
}
