package com.valvidor.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.valvidor.driver.Intro.SplashActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs the app under Robolectric against the stub server of stubs/server, started once and reseeded before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
    protected static final String PHONE = "09120000001";
    private static final String PORT = System.getProperty("stub.port", "18080");
    private static final String URL = "http://127.0.0.1:" + PORT;
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().followRedirects(false).build();
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server != null) {
            return;
        }
        server = new ProcessBuilder("python3", System.getProperty("stub.server"), "--port", PORT).redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("listening")) {
            System.out.println(line);
        }
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                }
            } catch (IOException e) {
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    @Before
    public void resetServer() throws IOException {
        call("POST", "/test/reset");
        SplashActivity.user = null;
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valvidor.driver.com.squareup.picasso");
    }

    /** A GET (or an empty POST) to the stub server; a redirect answers its Location. */
    protected static String call(String method, String path) throws IOException {
        Request.Builder request = new Request.Builder().url(URL + path);
        if (method.equals("POST")) {
            request.post(RequestBody.create(null, new byte[0]));
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return response.isRedirect() ? response.header("Location") : response.body().string();
        }
    }

    protected static JsonObject state() throws IOException {
        return new Gson().fromJson(call("GET", "/test/state"), JsonObject.class);
    }

    /** Until waitForError, the stub server fails each call: "drop" closes the connection, a number answers that HTTP status. */
    protected static void failCalls(String status) throws IOException {
        call("POST", "/test/fail?status=" + status);
        ShadowToast.reset();
    }

    /** Waits for the app's error message, checks that the dialog shown last is closed, and lets calls through again. */
    protected static void waitForError() throws IOException {
        String error = RuntimeEnvironment.getApplication().getString(R.string.error_msg);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        Dialog latest = ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(latest == null || !latest.isShowing());
        call("POST", "/test/fail");
    }

    /** Runs the main looper, with the clock moving, until done holds. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Starts the app from its launcher with the seeded driver's saved session, as a returning driver would. */
    protected static ActivityController<SplashActivity> signIn() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putString("phone", PHONE).putString("code", "1234").commit();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> SplashActivity.user != null);
        return splash;
    }

    /** Starts an activity the way the app starts it: from the intent the last screen sent. */
    protected static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
