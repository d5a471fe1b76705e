/*
 * Tests paying for a won load against the stub server. The home card opens the pay list, and the
 * first row's invoice sheet offers wallet or gateway payment. The gateway's result link opens the
 * payment screen as the browser would, and a paid load starts location tracking. Server effects
 * are checked through state(), and started services through the application shadow, which
 * assertTrackingStarted clears after each check.
 */
package com.valvidor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvidor.driver.Activity.PaymentActivity;
import com.valvidor.driver.Activity.RequestPayBillActivity;
import com.valvidor.driver.Activity.WalletActivity;
import com.valvidor.driver.Service_Gps.LocationService;
import com.valvidor.driver.Truck.MainActivity;
import com.valvidor.driver.fragments.InvoiceSheet;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Paying a won load: invoice sheet, wallet, gateway, the payment result link, and location tracking. */
public class PaymentTest extends StubServerTest {
    /**
     * The test application, used for services, permissions and package lookups.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Set by openPayBills; only the wallet part of the paid-link test reads it.
     */
    private MainActivity main;

    @Test
    public void walletPaysAffordableLoadAndRefusesLowBalance() {
        RequestPayBillActivity pay = openPayBills();
        View sheet = invoice(pay);
        // The sheet shows the rent and a larger total to pay, and the wallet is charged the total.
        assertEquals("1,000,000 ریال", text(sheet, R.id.rentTotal));
        assertEquals("1,100,000 ریال", text(sheet, R.id.pardakhtTotalPay));
        sheet.findViewById(R.id.walletPayment).performClick();
        waitFor(() -> rows(pay) == 1);
        // Paying 1,100,000 leaves 3,900,000, and the paid load leaves the list, which goes from
        // two rows to one.
        assertEquals(3900000, driver().get("balance").getAsInt());
        assertTrackingStarted();

        // The remaining load is refused for low balance, so the balance and rows stay and no
        // tracking starts.
        invoice(pay).findViewById(R.id.walletPayment).performClick();
        waitFor(() -> dialogMessage().contains("کافی نیست"));
        assertEquals(3900000, driver().get("balance").getAsInt());
        assertEquals(1, rows(pay));
        assertNull(shadowOf(application).getNextStartedService());
    }

    @Test
    public void gatewayOpensPaymentUrlAndUnpaidShowsFailure() throws IOException {
        RequestPayBillActivity pay = openPayBills();
        invoice(pay).findViewById(R.id.pardakhtPayment).performClick();
        Intent browser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Uri url = browser.getData();
        // Compared on the decoded query: the gateway URL carries load 201, the driver's key, pay
        // type 1 and amount 0.
        assertEquals("/pay?id_load=201&api_key=key-09120000001&type_pay=1&amount=0", url.getPath() + "?" + url.getQuery());

        // Fetching that URL from the stub before anything is marked paid returns a result link for
        // an unpaid payment; the encoded query is resent unchanged.
        PaymentActivity failed = paymentScreen(call("GET", url.getPath() + "?" + url.getEncodedQuery()));
        // The unpaid result must show the failure layout and hide the success one.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.payment_fauiler).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.payment_done).getVisibility());
        failed.findViewById(R.id.btnBackF).performClick();
        assertTrue(failed.isFinishing());
    }

    @Test
    public void paidLinksShowReceiptAndRefreshPayListOrWallet() throws IOException {
        RequestPayBillActivity pay = openPayBills();
        // Starts the same gateway payment on the stub, which mark_paid then completes.
        call("GET", "/pay?id_load=201&api_key=key-09120000001&type_pay=1&amount=0");
        String link = markPaid();
        PaymentActivity done = paymentScreen(link);
        assertEquals("1,100,000 ریال", text(done.getWindow().getDecorView(), R.id.mablagh_p));
        assertEquals("پرداخت کرایه بار تهران به قم", text(done.getWindow().getDecorView(), R.id.shomare_p_variz));
        // The date field must show the third star-separated part of the link.
        assertEquals(link.split("\\*")[2], text(done.getWindow().getDecorView(), R.id.date_variz));
        // The pay list must refresh to one row while the payment screen is still open.
        waitFor(() -> rows(pay) == 1);
        assertTrackingStarted();
        done.findViewById(R.id.btnBackdone).performClick();
        assertTrue(done.isFinishing());

        main.findViewById(R.id.walletDriver).performClick();
        WalletActivity wallet = next(main, WalletActivity.class);
        waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.walletBalance).equals("5,000,000 ریال"));
        // Pay type 2 with amount 500000 tops up the wallet: 5,000,000 + 500,000 gives 5,500,000,
        // which the open wallet screen must show without being reopened.
        call("GET", "/pay?id_load=0&api_key=key-09120000001&type_pay=2&amount=500000");
        paymentScreen(markPaid());
        waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.walletBalance).equals("5,500,000 ریال"));
    }

    @Test
    public void payBillsErrorsCloseLoadingWithMessage() throws IOException {
        signIn();
        // Each failure mode must end the pay list's loading with an error message.
        for (String status : new String[] {"drop", "500"}) {
            failCalls(status);
            Robolectric.buildActivity(RequestPayBillActivity.class).setup();
            waitForError();
        }
    }

    @Test
    public void locationServiceReportsLastKnownAndNewPositions() {
        signIn();
        // The fine location permission and a last known GPS fix are set up before the service
        // starts.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = application.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(35.7, 51.4));
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // The last known fix must be reported first and the simulated fix second.
        waitFor(() -> locations().size() == 1);
        shadowOf(locationManager).simulateLocation(location(36.3, 59.6));
        waitFor(() -> locations().size() == 2);
        assertEquals(35.7, locations().get(0).getAsJsonObject().get("lat").getAsDouble(), 1e-6);
        // Checked to within 1e-6 because the coordinates are doubles.
        assertEquals(59.6, locations().get(1).getAsJsonObject().get("lng").getAsDouble(), 1e-6);
    }

    private RequestPayBillActivity openPayBills() {
        main = next(signIn().get(), MainActivity.class);
        // The home card at position 1 opens the pay list, which must reach two rows.
        holder(main.findViewById(R.id.recyclerMain), 1).performClick();
        RequestPayBillActivity pay = next(main, RequestPayBillActivity.class);
        waitFor(() -> rows(pay) == 2);
        return pay;
    }

    /** Opens the invoice sheet of the first row. */
    private static View invoice(RequestPayBillActivity pay) {
        holder(pay.findViewById(R.id.recyclerPayBill), 0).findViewById(R.id.btnInvoce).performClick();
        // The sheet is reached through its static instance once it has resumed, so its view
        // exists.
        waitFor(() -> InvoiceSheet.instance != null && InvoiceSheet.instance.isResumed());
        return InvoiceSheet.instance.getView();
    }

    private static View holder(RecyclerView list, int position) {
        // The holder is null until the list has laid out that position.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(RequestPayBillActivity pay) {
        RecyclerView.Adapter<?> adapter = pay.<RecyclerView>findViewById(R.id.recyclerPayBill).getAdapter();
        // Returns zero until the adapter is set, so polls that run before the first load don't
        // throw.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when there is no dialog or no message view, so waitFor can poll
        // without throwing.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private void assertTrackingStarted() {
        // Takes the next started service, then clears the list so later checks see only new
        // starts.
        assertEquals(LocationService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
        shadowOf(application).clearStartedServices();
    }

    /** Opens the payment result link the way the browser does: through the manifest's intent filter. */
    private PaymentActivity paymentScreen(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving the intent first checks that the manifest routes the link to PaymentActivity.
        assertEquals(PaymentActivity.class.getName(), intent.resolveActivity(application.getPackageManager()).getClassName());
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private static String markPaid() throws IOException {
        // The stub marks the pending payment paid and returns its result link.
        return new Gson().fromJson(call("POST", "/test/mark_paid"), JsonObject.class).get("link").getAsString();
    }

    private static JsonObject driver() {
        try {
            return state().getAsJsonArray("drivers").get(0).getAsJsonObject();
        } catch (IOException e) {
            // Wrapped unchecked so tests and lambdas without a throws clause can call it.
            throw new UncheckedIOException(e);
        }
    }

    private static JsonArray locations() {
        return driver().getAsJsonArray("locations");
    }

    private static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Stamped with the current time.
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
