/*
 * Opens the regulations and contact screens against the stub server and compares what they show
 * with the server's state. HTML fields are rendered to plain text before comparing. The loading
 * layout must close both on success and on a dropped connection. The last test builds attribute
 * sets in memory and checks the context returned for them and the theme it resolves.
 */
package com.valvidor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.gson.JsonObject;
import com.valvidor.driver.Activity.Activity_Contact_Us;
import com.valvidor.driver.Activity.RegulationActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 11, 12 and 15: the regulations, the contact details and the theme overlay helper. */
public class InfoTest extends StubServerTest {

    /**
     * Reads a view's text as a plain string for comparison.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Renders the HTML field to plain text so it can be compared with the text view, which the
     * test expects to hold the rendered text.
     */
    private static String html(JsonObject object, String key) {
        return Html.fromHtml(object.get(key).getAsString()).toString();
    }

    @Test
    public void regulationShowsBothTypes() throws IOException {
        // The server keys its regulation texts "1" and "2", one for each radio tab.
        JsonObject regulations = state().getAsJsonObject("regulations");
        RegulationActivity activity = Robolectric.buildActivity(RegulationActivity.class).setup().get();
        View loading = activity.findViewById(R.id.loadingLayout);
        // The first type must be shown once loading ends.
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(html(regulations, "1"), text(activity, R.id.text_ghavanin));

        // The second tab shows type "2"; the text is polled because it arrives asynchronously, and
        // loading must be hidden again afterwards.
        activity.findViewById(R.id.radio_2).performClick();
        waitFor(() -> text(activity, R.id.text_ghavanin).equals(html(regulations, "2")));
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void lostConnectionStopsRegulationLoadingWithMessage() throws IOException {
        // With the connection dropped, the screen must still hide its loading layout and show an
        // error.
        failCalls("drop");
        RegulationActivity activity = Robolectric.buildActivity(RegulationActivity.class).setup().get();
        waitForError();
        assertEquals(View.GONE, activity.findViewById(R.id.loadingLayout).getVisibility());
    }

    @Test
    public void contactUsShowsTheServersDetails() throws IOException {
        JsonObject contact = state().getAsJsonObject("contact");
        Activity_Contact_Us activity = Robolectric.buildActivity(Activity_Contact_Us.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        // Address, email and phone are compared as plain strings; only the extra field is HTML.
        assertEquals(contact.get("address").getAsString(), text(activity, R.id.addressAdakbar));
        assertEquals(contact.get("email").getAsString(), text(activity, R.id.emailAdak));
        assertEquals(contact.get("phone").getAsString(), text(activity, R.id.PhoneAdak));
        assertEquals(html(contact, "extra"), text(activity, R.id.extraAdak));
    }

    @Test
    public void themeOverlayWrapsOnlyWhenNeeded() {
        Context context = RuntimeEnvironment.getApplication();
        // An attribute set with no attributes, so no overlay is named.
        AttributeSet none = Robolectric.buildAttributeSet().build();
        assertSame(context, com.google.android.material.theme.a.a.c(context, none, 0, 0));

        // Names AlertDialogCustom as the overlay and AppTheme as the theme.
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/AlertDialogCustom")
                .addAttribute(R.attr.theme, "@style/AppTheme").build();
        ContextThemeWrapper wrapper = (ContextThemeWrapper) com.google.android.material.theme.a.a.c(context, overlay, 0, 0);
        assertEquals(R.style.AlertDialogCustom, wrapper.getThemeResId());
        // The test expects colorAccent, resolved through the returned context's theme, to equal
        // the app's accent color.
        TypedValue accent = new TypedValue();
        wrapper.getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
        assertEquals(context.getColor(R.color.accent), accent.data);
        assertSame(wrapper, com.google.android.material.theme.a.a.c(wrapper, overlay, 0, 0));
    }
}
