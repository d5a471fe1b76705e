/*
 * Starts the app from its launcher activity and checks that the splash screen hands over to login
 * with the login layout visible. Each screen's decor view is drawn into a PNG in the directory
 * named by the screenshot.dir system property.
 */
package com.valvidor.driver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valvidor.driver.Intro.LoginActivity;
import com.valvidor.driver.Intro.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command: the app from its launcher, with a screenshot of each screen it shows. */
public class StartTest extends StubServerTest {

    @Test
    public void launcherShowsSplashThenLogin() throws IOException {
        // setup() runs the splash activity through resume, so its views are laid out and have a
        // size to draw.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "splash.png");

        // next asserts that the splash screen started LoginActivity, then builds it from that
        // intent.
        LoginActivity login = next(splash, LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutLogin).getVisibility());
        screenshot(login, "login.png");
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it holds the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // If screenshot.dir is unset, the parent is null and the file is created relative to the
        // working directory.
        try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("screenshot.dir"), name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
