/*
 * Covers the start and login flow. The splash screen routes to home, to login or to a no-internet
 * layout, depending on the saved session and the network. Login goes from phone number to SMS code
 * to home, and errors keep the user on the login screen. Opening home without a session sends the
 * user back to splash. The SMS code is read from the stub's test endpoint, so no test hard-codes
 * it.
 */
package com.valvidor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvidor.driver.Activity.RegulationActivity;
import com.valvidor.driver.Intro.LoginActivity;
import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.Truck.MainActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 2 and 14: start routing, log in by phone and SMS code, the session check on resume. */
public class IntroTest extends StubServerTest {

    /**
     * The preferences file named session, which holds the saved phone and code.
     */
    private static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    private static LoginActivity openLogin() {
        // A fresh splash with no saved session is expected to go to login.
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }

    private static String smsCode() throws IOException {
        // Asks the stub for the code it issued for PHONE.
        return new Gson().fromJson(call("GET", "/test/sms?phone=" + PHONE), JsonObject.class).get("code").getAsString();
    }

    @Test
    public void startRoutesBySavedSessionAndNetwork() {
        // A valid session goes straight to home.
        next(signIn().get(), MainActivity.class);

        // Clearing the static user and saving a wrong code makes the next splash check the session
        // with the server, which refuses it.
        SplashActivity.user = null;
        session().edit().putString("code", "9999").commit();
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Routing waits for the server reply; peek leaves the started intent in place for next to
        // take.
        waitFor(() -> shadowOf(refused).peekNextStartedActivity() != null);
        next(refused, LoginActivity.class);
        // A refused session must also remove the saved phone.
        assertFalse(session().contains("phone"));

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash must show the internet layout, hide its loading and
        // start nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.layout_internet).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.layout_splash_loding).getVisibility());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void loginByPhoneAndSmsCodeOpensHome() throws IOException {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.phoneUser)).setText(PHONE);
        login.findViewById(R.id.btnLogin).performClick();
        // The code layout appears only after the server accepts the phone.
        waitFor(() -> login.findViewById(R.id.layoutCode).getVisibility() == View.VISIBLE);
        String code = smsCode();
        ((EditText) login.findViewById(R.id.squareField)).setText(code);
        // No confirm button is pressed: entering the code is enough to start the login, whose
        // reply sets the static user.
        waitFor(() -> SplashActivity.user != null);
        next(login, MainActivity.class);
        // The stub hands out an API key made of key- followed by the phone number.
        assertEquals("key-" + PHONE, SplashActivity.user.apiKey);
        // The accepted code must be saved in the session for later start checks.
        assertEquals(code, session().getString("code", ""));
    }

    @Test
    public void loginErrorsGiveMessageAndStay() throws IOException {
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.phoneUser);
        // With the phone field empty, a toast must show at once; it is asserted without waiting.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("لطفا شماره موبایل خود را وارد کنید.", ShadowToast.getTextOfLatestToast());

        // A short number goes to the server, whose error arrives as a second toast, and the phone
        // layout stays visible.
        phone.setText("0912");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(login.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutLogin).getVisibility());

        phone.setText(PHONE);
        // A 500 reply must also end with an error and leave the phone layout in place; the next
        // click is expected to succeed.
        failCalls("500");
        login.findViewById(R.id.btnLogin).performClick();
        waitForError();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutLogin).getVisibility());
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> login.findViewById(R.id.layoutCode).getVisibility() == View.VISIBLE);
        String code = smsCode();
        EditText field = login.findViewById(R.id.squareField);
        // Picks 1001 when the real code is 1000 and 1000 otherwise, so the entered code always
        // differs from the issued one.
        field.setText(code.equals("1000") ? "1001" : "1000");
        // Checked without waiting: the wrong code must be rejected with a toast, the field cleared
        // and no screen started.
        assertEquals("کد وارد شده اشتباه است.", ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Change number returns from the code layout to the phone layout.
        login.findViewById(R.id.changeNumber).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutLogin).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layoutCode).getVisibility());
        login.findViewById(R.id.btnRuls).performClick();
        next(login, RegulationActivity.class);
    }

    @Test
    public void resumeWithoutSessionRestartsAtSplash() {
        // Opening home with no signed-in user must finish it and start splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        next(main, SplashActivity.class);
    }
}
