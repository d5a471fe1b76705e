/*
 * Tests the open loads screen against the stub server. The list is first searched. An offer is
 * then sent from a row's dialog, found again through the second filter tab, sent again with price
 * and tonnage, and withdrawn. Each step is checked both in the list and in the offers the server
 * stores for the first driver, and showsRows is the wait every step relies on.
 */
package com.valvidor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valvidor.driver.Activity.LoadsActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the open loads, their search and filter, and an offer sent and withdrawn. */
public class LoadsTest extends StubServerTest {

    private LoadsActivity loads;
    /**
     * Set by open, so every helper needs open to have run first.
     */
    private RecyclerView recycler;

    private void open() {
        signIn();
        loads = Robolectric.buildActivity(LoadsActivity.class).setup().get();
        recycler = loads.findViewById(R.id.recyclerLoads);
        // Four open loads are expected before any search or filter.
        showsRows(4);
    }

    private void showsRows(int count) {
        // Waits until loading is hidden and the adapter has the count. Unless zero rows are
        // expected, it also waits until the first holder is bound, so row can read it.
        waitFor(() -> loads.findViewById(R.id.layoutLoading).getVisibility() == View.GONE
                && recycler.getAdapter().getItemCount() == count
                && (count == 0 || recycler.findViewHolderForAdapterPosition(0) != null));
    }

    private View row(int id) {
        // Always reads from adapter position 0.
        return recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void searchNarrowsTheOpenLoads() {
        open();
        assertEquals("تهران", ((TextView) row(R.id.rowMabda)).getText().toString());
        ((EditText) loads.findViewById(R.id.edittextSearchload)).setText("azar steel");
        // Search text matching one load leaves a single row.
        showsRows(1);
        assertEquals("Steel pipes", ((TextView) row(R.id.rowNamekala)).getText().toString());
    }

    private JsonObject sentOffer(Dialog form) throws IOException {
        // Clears earlier toasts so an old success message can't end the wait early.
        ShadowToast.reset();
        form.findViewById(R.id.btnSenfRequest).performClick();
        // Waits for the success toast, then returns the offers as the server now stores them.
        waitFor(() -> "درخواست شما با موفقیت ثبت شد.".equals(ShadowToast.getTextOfLatestToast()));
        return offers();
    }

    private static JsonObject offers() throws IOException {
        // The first driver's offers in server state, keyed by id, such as 101.
        return state().getAsJsonArray("drivers").get(0).getAsJsonObject().getAsJsonObject("offers");
    }

    @Test
    public void offerIsRefusedWithoutPriceThenSentFilteredAndWithdrawn() throws IOException {
        open();
        row(R.id.rowAccept).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // Sending without a price must be refused with a toast while the same dialog stays open.
        form.findViewById(R.id.btnSenfRequest).performClick();
        assertEquals("لطفا قیمت پیشنهادی خود را وارد کنید.", ShadowToast.getTextOfLatestToast());
        assertSame(form, ShadowDialog.getLatestDialog());
        // Ticking the rent checkbox lets the offer go without a price; it is stored with
        // listedFare true.
        form.findViewById(R.id.CheckBoxRent).performClick();
        assertTrue(sentOffer(form).getAsJsonObject("101").get("listedFare").getAsBoolean());

        // The second tab shows only the load with the offer, with its rent layout visible.
        loads.findViewById(R.id.radio_2).performClick();
        showsRows(1);
        assertEquals(View.VISIBLE, row(R.id.layoutRentPishnhad).getVisibility());
        row(R.id.rowAccept).performClick();
        form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.editextAlertPishnehadDriver)).setText("11000000");
        ((EditText) form.findViewById(R.id.editextAlertTonage)).setText("24");
        // Sending again on the same load replaces the stored offer with the typed price and
        // tonnage.
        JsonObject offer = sentOffer(form).getAsJsonObject("101");
        assertEquals("11000000", offer.get("price").getAsString());
        assertEquals("24", offer.get("tonage").getAsString());

        // The row is still listed after the second offer; cancelling must empty the tab and the
        // server's offers.
        showsRows(1);
        row(R.id.rowCancel).performClick();
        showsRows(0);
        assertEquals(0, offers().size());
    }
}
