/*
 * Drives the bill lading screen end to end against the stub server. Each test signs in, opens the
 * screen from the home menu and waits for its lists. It then clicks rows and checks the dialogs,
 * intents, downloaded file and server state that result. The screen field keeps the opened
 * activity between calls of open within one test, so bills can first wait for the active-load list
 * and then switch tabs without opening the screen again.
 */
package com.valvidor.driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Activity.BillLadingActivity;
import com.valvidor.driver.Truck.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the bill lading screen's active loads and bills, against the stub server. */
public class BillLadingTest extends StubServerTest {

    /**
     * Null until the first call of open in a test; later calls reuse it and only wait for a list.
     */
    private BillLadingActivity screen;

    @Test
    public void activeLoadShowsPartiesAndMap() {
        // The active-load tab is expected to show exactly one row.
        RecyclerView list = open(R.id.recHavale, 1);
        assertEquals("جواد اکبری", text(list, R.id.rowHavaNameM));

        // The details button on that row opens a dialog holding the sender and receiver names.
        list.getChildAt(0).findViewById(R.id.rowHavaleDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("محمد قاسمی", ((TextView) details.findViewById(R.id.billFrastande)).getText().toString());
        assertEquals("زهرا نیک‌نام", ((TextView) details.findViewById(R.id.billGirande)).getText().toString());

        list.getChildAt(0).findViewById(R.id.rowHavaleMap).performClick();
        // The map button must start a view intent whose URI carries the destination city,
        // URI-encoded because the name is not ASCII.
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString().contains("destination=" + android.net.Uri.encode("اصفهان")));

        // Back must finish the screen rather than open another.
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void billPdfDownloadsWithServerBytes() throws Exception {
        RecyclerView list = bills();
        // Expected path in the download directory, built from the driver name and a number.
        File pdf = new File(G.downloadDirectory, "بارنامه_جواد اکبری_1.pdf");
        list.getChildAt(0).findViewById(R.id.rowBarnameleFile).performClick();
        // The download ends asynchronously, so the test polls for the success toast before reading
        // the file.
        waitFor(() -> "راننده گرامی برای مشاهده بارنامه به پوشه دانلودها مراجعه نمایید".equals(ShadowToast.getTextOfLatestToast()));
        // The served file sits in a files folder beside the path given by the stub.server system
        // property, and the download must match it byte for byte.
        byte[] served = Files.readAllBytes(Paths.get(System.getProperty("stub.server")).resolveSibling("files/bill1.pdf"));
        assertArrayEquals(served, Files.readAllBytes(pdf.toPath()));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        // The progress label ends as downloaded over total, both equal to the file size, e.g.
        // 2048bytes/2048bytes for a 2048-byte file.
        assertEquals(served.length + "bytes/" + served.length + "bytes", ((TextView) progress.findViewById(R.id.tv_download)).getText().toString());
    }

    @Test
    public void deliveredBillLeavesList() throws Exception {
        RecyclerView list = bills();
        list.getChildAt(0).findViewById(R.id.rowBarnameleTahvil).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delivered bill must leave the list, taking it from two rows to one, and the loading
        // overlay must close.
        waitFor(() -> list.getChildCount() == 1 && screen.findViewById(R.id.layoutLoading).getVisibility() == View.GONE);
        // Only the first bill is marked delivered on the server; the second stays undelivered and
        // is now the first row.
        assertTrue(state().getAsJsonArray("bills").get(0).getAsJsonObject().get("delivered").getAsBoolean());
        assertFalse(state().getAsJsonArray("bills").get(1).getAsJsonObject().get("delivered").getAsBoolean());
        assertEquals("حسین کریمی", text(list, R.id.rowBarnameNameM));
    }

    @Test
    public void failedDeliveryOrDownloadClosesItsDialogWithMessage() throws Exception {
        RecyclerView list = bills();
        // Each failure mode passed to failCalls must end with an error message; the row stays, so
        // the same position is clicked again on the next pass.
        for (String status : new String[] {"drop", "500"}) {
            failCalls(status);
            list.getChildAt(0).findViewById(R.id.rowBarnameleTahvil).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitForError();
        }
        // After both failed attempts the server still holds the first bill as undelivered.
        assertFalse(state().getAsJsonArray("bills").get(0).getAsJsonObject().get("delivered").getAsBoolean());
        // A failing call during the PDF download must also end with an error.
        failCalls("500");
        list.getChildAt(0).findViewById(R.id.rowBarnameleFile).performClick();
        waitForError();
    }

    private RecyclerView bills() {
        // Waiting on the active-load list first ensures the screen has loaded before the tab
        // switch.
        open(R.id.recHavale, 1);
        // The second radio button switches to the bills tab, which is expected to show two rows.
        screen.findViewById(R.id.radio_2).performClick();
        return open(R.id.recyclerBarname, 2);
    }

    /** Opens the screen from the home menu once, then waits until the list with this id shows its rows. */
    private RecyclerView open(int listId, int rows) {
        // Signs in and picks the menu item at position 2, which is expected to open the bill
        // lading screen.
        if (screen == null) {
            MainActivity main = next(signIn().get(), MainActivity.class);
            ((ListView) main.findViewById(R.id.listview_menu)).performItemClick(null, 2, 2);
            screen = next(main, BillLadingActivity.class);
        }
        // After a tab switch the list may not be in the layout yet, so the wait checks for null
        // before counting rows.
        waitFor(() -> screen.findViewById(listId) != null && ((RecyclerView) screen.findViewById(listId)).getChildCount() == rows);
        return screen.findViewById(listId);
    }

    /**
     * Reads a text view from the first visible row.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
