/*
 * Runs when Yes is pressed in the delivery dialog: it reads the bill id at the stored row position
 * in the adapter's items list and sends a HandoverRequest for that id.
 */
package com.valvidor.driver.adapters;

import android.content.DialogInterface;

import com.valvidor.driver.api.HandoverRequest;

class DeliverYesListener implements DialogInterface.OnClickListener {
    final DeliverConfirmListener confirmListener;

    DeliverYesListener(DeliverConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HandoverRequest request = new HandoverRequest(confirmListener.adapter.context, confirmListener.adapter.items.get(confirmListener.position).getId());
        request.handover();
    }
}
