/*
 * Drives ProfileActivity end to end under Robolectric against the stub server, checking both the
 * screens and the driver records the server keeps. A new driver logs in with the SMS code, then
 * opens the profile three times from the home menu. Each opening is expected to land on a
 * different fragment as the stored profileStatus moves from 1 to 2 to 3, as the national id, the
 * vehicle and the documents are accepted. Before each server step, failCalls makes the call fail
 * once, so both the error path and the retry run. Picked pictures are small JPEGs written into a
 * per-test temporary folder.
 */
package com.valvidor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvidor.driver.Activity.ProfileActivity;
import com.valvidor.driver.Activity.RegulationActivity;
import com.valvidor.driver.Intro.LoginActivity;
import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.Truck.MainActivity;
import com.valvidor.driver.fragments.BargirListFragment;
import com.valvidor.driver.profile.DocumentsFragment;
import com.valvidor.driver.profile.DriverInfoFragment;
import com.valvidor.driver.profile.ProfileFragment;
import com.valvidor.driver.profile.VehicleInfoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 9: ProfileActivity's steps, from the national id to the documents, and the completed profile. */
public class ProfileTest extends StubServerTest {
    /**
     * Differs from the seeded PHONE, so logging in with it adds a second driver, which
     * newDriverState reads at index 1.
     */
    private static final String NEW_PHONE = "09121111111";

    /**
     * JUnit deletes this folder after each test, with every JPEG that pick writes into it.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    @Test
    public void newDriverWalksNationalIdVehicleAndDocumentsToComplete() throws IOException {
        MainActivity main = newDriver();
        ProfileActivity profile = openProfile(main);
        waitForStep(profile, DriverInfoFragment.class);
        profile.<EditText>findViewById(R.id.editextCodemeli).setText("0023456789");
        // The first click gets HTTP 500 and must show the error toast; the second click goes
        // through after waitForError lets calls pass again.
        failCalls("500");
        profile.findViewById(R.id.btnEstelam).performClick();
        waitForError();
        profile.findViewById(R.id.btnEstelam).performClick();
        waitForStep(profile, DocumentsFragment.class);
        // Read from the server, not the screen, so this proves the national id was stored: status
        // 1 after the driver step.
        assertEquals(1, newDriverState().get("profileStatus").getAsInt());

        // Back shows a confirm dialog rather than closing at once; its positive button finishes
        // the activity.
        profile.onBackPressed();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("می خواهی خارج بشی؟", shadowOf(leave).getMessage());
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(profile::isFinishing);

        // A fresh activity with status 1 stored is expected to resume at the vehicle step instead
        // of starting over.
        ProfileActivity vehicle = openProfile(main);
        waitForStep(vehicle, VehicleInfoFragment.class);
        vehicle.findViewById(R.id.btnBargir).performClick();
        waitForStep(vehicle, BargirListFragment.class);
        RecyclerView types = vehicle.findViewById(R.id.recyclerBargir);
        // The server's vehicle types arrive asynchronously; three rows are expected, and tapping
        // row 1 (the second) must return to the vehicle step with its name on the button.
        waitFor(() -> types.getChildCount() == 3);
        types.getChildAt(1).performClick();
        waitForStep(vehicle, VehicleInfoFragment.class);
        assertEquals("کامیون ده‌چرخ", vehicle.<TextView>findViewById(R.id.btnBargir).getText().toString());
        vehicle.<EditText>findViewById(R.id.editextNovNumber).setText("7654321");
        vehicle.findViewById(R.id.btnEstelamNov).performClick();
        waitForStep(vehicle, DocumentsFragment.class);
        assertEquals(2, newDriverState().get("profileStatus").getAsInt());

        // Only the started intent is checked; RegulationActivity itself is never built.
        vehicle.findViewById(R.id.btnRulsElbar).performClick();
        assertEquals(RegulationActivity.class.getName(), shadowOf(vehicle).getNextStartedActivity().getComponent().getClassName());
        pick(vehicle, R.id.btnSignature);
        pick(vehicle, R.id.btnKartsabz);
        // Completing the profile fails once, then succeeds after the retry, as with the national
        // id.
        failCalls("500");
        vehicle.findViewById(R.id.btnCompleteProfile).performClick();
        waitForError();
        vehicle.findViewById(R.id.btnCompleteProfile).performClick();
        // Success is shown as an androidx AlertDialog, unlike the framework dialogs checked
        // through ShadowAlertDialog above.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        JsonObject driver = newDriverState();
        assertEquals(3, driver.get("profileStatus").getAsInt());
        // Both documents must reach the server as the app's compressed copies, not as the raw
        // picked files.
        for (String picture : new String[] {"img_emza", "img_kartsabz"}) {
            assertTrue(compressed(driver, picture));
        }
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button closes the profile.
        waitFor(vehicle::isFinishing);

        ProfileActivity complete = openProfile(main);
        waitForStep(complete, ProfileFragment.class);
        // The name loads asynchronously, so the test waits for it before reading the family name
        // and plate.
        waitFor(() -> complete.<TextView>findViewById(R.id.txtName).getText().toString().equals("مریم"));
        assertEquals("احمدی 45 ب 678 ایران 11", complete.<TextView>findViewById(R.id.txtFamily).getText() + " "
                + complete.<TextView>findViewById(R.id.txtPlak).getText());
    }

    @Test
    public void wrongAnswersAreRefused() throws IOException {
        MainActivity main = newDriver();
        ProfileActivity profile = openProfile(main);
        waitForStep(profile, DriverInfoFragment.class);
        // With the national id left empty, the check stops at a toast before any server call.
        profile.findViewById(R.id.btnEstelam).performClick();
        assertEquals("لطفا کد ملی خود را وارد کنید.", ShadowToast.getTextOfLatestToast());
        // The stub server refuses this id, and the app shows its error in a dialog instead of a
        // toast.
        profile.<EditText>findViewById(R.id.editextCodemeli).setText("0099999999");
        profile.findViewById(R.id.btnEstelam).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals(profile.getString(R.string.msg_error_sazman),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // The reset drops the new driver from the server while the app still holds its login, so
        // the next profile load fails.
        call("POST", "/test/reset");
        ProfileActivity unknown = openProfile(main);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("خطایی رخ داده است.لطفا مجدد تلاش کنید.", shadowOf(retry).getMessage());
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The retry fails again and shows a new dialog; waiting for a different instance tells
        // that dialog apart from the first.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != retry);
        // Declining the second retry closes the profile.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(unknown::isFinishing);
    }

    @Test
    public void completeProfileShowsDriverUploadsAvatarAndEditsVehicle() throws IOException {
        // signIn uses the seeded driver, whose profile is already complete, so the summary
        // fragment opens directly.
        ProfileActivity profile = openProfile(next(signIn().get(), MainActivity.class));
        waitForStep(profile, ProfileFragment.class);
        assertEquals("علی رضایی 12 ع 345 ایران 67 تریلی", String.join(" ", profile.<TextView>findViewById(R.id.txtName).getText(),
                profile.<TextView>findViewById(R.id.txtFamily).getText(), profile.<TextView>findViewById(R.id.txtPlak).getText(),
                profile.<TextView>findViewById(R.id.txtBargir).getText()));

        // The avatar upload fails once and is retried, then the stored upload is checked on driver
        // 0.
        failCalls("500");
        pick(profile, R.id.imageProfile);
        waitForError();
        pick(profile, R.id.imageProfile);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(compressed(state().getAsJsonArray("drivers").get(0).getAsJsonObject(), "imgAvatar"));

        // Editing the vehicle from the summary goes back to the vehicle step.
        profile.findViewById(R.id.btnEditNov).performClick();
        waitForStep(profile, VehicleInfoFragment.class);
    }

    /** Logs a new phone in through LoginActivity, typing the code the server sent by SMS. */
    private static MainActivity newDriver() throws IOException {
        // resetServer cleared SplashActivity.user, and no session is saved, so the splash screen
        // is expected to send the app to LoginActivity.
        LoginActivity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        login.<EditText>findViewById(R.id.phoneUser).setText(NEW_PHONE);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> login.findViewById(R.id.layoutCode).getVisibility() == View.VISIBLE);
        // The stub server exposes the code it would have sent by SMS, so the test can read it back
        // for the phone.
        JsonObject sms = new Gson().fromJson(call("GET", "/test/sms?phone=" + NEW_PHONE), JsonObject.class);
        // No button is pressed: entering the code is expected to finish the login on its own.
        login.<EditText>findViewById(R.id.squareField).setText(sms.get("code").getAsString());
        waitFor(login::isFinishing);
        return next(login, MainActivity.class);
    }

    private static ProfileActivity openProfile(MainActivity main) {
        // Position 4 of the side menu is the entry that opens ProfileActivity; next checks the
        // started class.
        main.<ListView>findViewById(R.id.listview_menu).performItemClick(null, 4, 4);
        return next(main, ProfileActivity.class);
    }

    private static void waitForStep(ProfileActivity profile, Class<?> step) {
        // The step is whichever fragment currently fills the profile container, so this waits
        // across fragment transactions.
        waitFor(() -> step.isInstance(profile.getSupportFragmentManager().findFragmentById(R.id.framlayoutProfile)));
    }

    private static JsonObject newDriverState() throws IOException {
        return state().getAsJsonArray("drivers").get(1).getAsJsonObject();
    }

    /** Taps the picture button and answers the picker with a small JPEG, as the gallery would. */
    private void pick(ProfileActivity profile, int button) throws IOException {
        profile.findViewById(button).performClick();
        // The picker intent is captured rather than launched, so the test can answer it itself.
        Intent picker = shadowOf(profile).getNextStartedActivity();
        File jpeg = File.createTempFile("picked", ".jpg", pictures.getRoot());
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // A blank 64x48 bitmap at JPEG quality 90 gives a real, decodable image that the app
            // can compress.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns RESULT_OK with the file's Uri as data, as the gallery would.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
    }

    /** The server stored the picture the app compressed (ImageCompressor's IMG_ copy), not the picked file. */
    private static boolean compressed(JsonObject driver, String picture) {
        // If the server holds no upload under this name, upload is null and the next line throws,
        // failing the test rather than returning false.
        JsonObject upload = driver.getAsJsonObject("uploads").getAsJsonObject(picture);
        return upload.get("filename").getAsString().startsWith("IMG_") && upload.get("size").getAsInt() > 0;
    }
}
