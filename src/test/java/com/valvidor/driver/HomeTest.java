/*
 * Checks the home screen after sign-in. The image slider must fill with as many slides as the
 * stub's slider endpoint returns. The first card and the drawer items must open their screens. The
 * profile status label opens the complete-profile screen only once the stored user's profile
 * status is 0. The log-out item must clear the in-memory user and the saved phone.
 */
package com.valvidor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvidor.driver.Activity.Activity_Contact_Us;
import com.valvidor.driver.Activity.CompleteProfileActivity;
import com.valvidor.driver.Activity.LoadsActivity;
import com.valvidor.driver.Intro.LoginActivity;
import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.Truck.MainActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3 and 10: the home's cards, drawer and slider; the complete-profile screen; log-out. */
public class HomeTest extends StubServerTest {

    @Test
    public void homeOpensScreensAndShowsServerSlides() throws IOException {
        MainActivity main = next(signIn().get(), MainActivity.class);
        // The slide count is read from the stub's slider endpoint, so the test follows whatever
        // the stub serves.
        int slides = new Gson().fromJson(call("GET", "/api/sliders"), JsonObject.class).getAsJsonArray("sliders").size();
        ViewGroup slider = main.findViewById(R.id.imageSlider);
        // The slides sit two levels below the slider view, so the wait counts the children of its
        // first child's first child.
        waitFor(() -> ((ViewGroup) ((ViewGroup) slider.getChildAt(0)).getChildAt(0)).getChildCount() == slides);

        ((RecyclerView) main.findViewById(R.id.recyclerMain)).getChildAt(0).performClick();
        // The first card in the home list is expected to open the loads screen.
        next(main, LoadsActivity.class);

        main.findViewById(R.id.btnMenu).performClick();
        // The drawer is the parent of the menu layout.
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.layoutMenu).getParent();
        waitFor(() -> {
            // Called on each poll so the drawer's open animation advances until it reports open.
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        ListView menu = main.findViewById(R.id.listview_menu);
        // The menu item at position 6 is expected to open the contact screen.
        menu.performItemClick(null, 6, 6);
        next(main, Activity_Contact_Us.class);

        TextView status = main.findViewById(R.id.statusProfile);
        assertEquals("پروفایل شما تکمیل است", status.getText().toString());
        status.performClick();
        // While the profile is complete, clicking the status label starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Setting the static user's profile status to 0 makes the next click open the
        // complete-profile screen.
        SplashActivity.user.profileStatus = 0;
        status.performClick();
        next(main, CompleteProfileActivity.class);
    }

    @Test
    public void drawerLogOutClearsSessionAndShowsLogin() {
        MainActivity main = next(signIn().get(), MainActivity.class);
        ((ListView) main.findViewById(R.id.listview_menu)).performItemClick(null, 7, 7);
        // The menu item at position 7 logs out and must land on the login screen.
        next(main, LoginActivity.class);
        assertNull(SplashActivity.user);
        // Logging out must also remove the saved phone from the session preferences.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).contains("phone"));
    }
}
