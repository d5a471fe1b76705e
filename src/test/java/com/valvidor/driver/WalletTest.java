/*
 * Opens WalletActivity as the seeded driver from the home screen and checks it against the stub
 * server's wallet data. One test checks the balance, the transaction list and its type filter;
 * another checks the top-up form and the payment link it opens; a third checks the receipt upload,
 * including a failed call that is then retried. open sets the shared wallet field that text and
 * the tests read.
 */
package com.valvidor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Activity.WalletActivity;
import com.valvidor.driver.Truck.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: the wallet's balance and transactions, top-up link and receipt upload, against the stub server. */
public class WalletTest extends StubServerTest {

    /**
     * Set by open in each test; text reads views from it, so open or topUp must run first.
     */
    private WalletActivity wallet;

    @Test
    public void balanceAndTransactionsByType() {
        RecyclerView list = open();
        // The two transactions load asynchronously after the screen opens.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("5,000,000 ریال", text(R.id.walletBalance));
        assertEquals("4,000,000 ریال - واریز کارت به کارت - 1403/02/03", ((TextView) list.getChildAt(0)).getText().toString());

        // The second radio button loads another type of transaction; the wait checks the first
        // row's text until the new rows arrive, since the count alone stays 2.
        wallet.findViewById(R.id.radio_2_w).performClick();
        waitFor(() -> ((TextView) list.getChildAt(0)).getText().toString().contains("کرج به قزوین"));
        assertEquals(2, list.getChildCount());

        wallet.findViewById(R.id.back).performClick();
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void topUpOpensPaymentLinkWithAmount() {
        topUp();
        // The card number loads from the server and is shown in dash-separated groups of four.
        waitFor(() -> text(R.id.cardNumber).equals("6037-9912-3456-7890"));
        assertEquals("شرکت حمل ولویدور", text(R.id.nameSh));

        // The preset amount appears with separators, as 1,000,000.
        wallet.findViewById(R.id.radio_20).performClick();
        assertEquals("1,000,000", text(R.id.editext_mablagh));
        ((TextView) wallet.findViewById(R.id.editext_mablagh)).setText("1500000");
        assertEquals("1,500,000", text(R.id.editext_mablagh));
        wallet.findViewById(R.id.btn_pay_w).performClick();
        Intent pay = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The link carries the amount without separators.
        assertEquals("1500000", pay.getData().getQueryParameter("amount"));
    }

    @Test
    public void pickedReceiptUploadsElseSnackbar() throws Exception {
        topUp();
        // Sending before a receipt is picked shows a snackbar instead of uploading.
        wallet.findViewById(R.id.imgFish).performClick();
        waitFor(() -> wallet.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("لطفا فیش واریزی خود را بارگذاری کنید.", text(com.google.android.material.R.id.snackbar_text));

        wallet.findViewById(R.id.btnSendF).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the posted work, so the picker intent has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = File.createTempFile("fish", ".jpg");
        // Three bytes are enough: the test checks that exactly that size reaches the server.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        shadowOf(wallet).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // The upload fails once with HTTP 500 and is then sent again.
        failCalls("500");
        wallet.findViewById(R.id.imgFish).performClick();
        waitForError();
        wallet.findViewById(R.id.imgFish).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The server records size 3, so the receipt was uploaded exactly as picked.
        assertEquals(3, state().getAsJsonArray("drivers").get(0).getAsJsonObject().getAsJsonArray("receipts").get(0).getAsJsonObject().get("size").getAsInt());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the confirm dialog, the top-up view with the receipt button is gone.
        assertNull(wallet.findViewById(R.id.imgFish));
    }

    private void topUp() {
        open();
        wallet.findViewById(R.id.btnEtebar).performClick();
        // The top-up form is ready once its receipt button exists.
        waitFor(() -> wallet.findViewById(R.id.imgFish) != null);
    }

    /** Opens the wallet from the home screen's wallet button. */
    private RecyclerView open() {
        // Signs in as the seeded driver, whose wallet data the stub server provides.
        MainActivity main = next(signIn().get(), MainActivity.class);
        main.findViewById(R.id.walletDriver).performClick();
        wallet = next(main, WalletActivity.class);
        return wallet.findViewById(R.id.recycler_pay_w);
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view is absent.
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }
}
