/*
 * Application class that runs once per process before any activity starts. It loads the native
 * library, fills the static configuration strings from its native getters and sets the download
 * directory. It then installs the ViewPump font interceptor, which the activities'
 * attachBaseContext wrappers depend on.
 */
package com.valvidor.driver;

import android.app.Application;
import android.os.Environment;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

public class G extends Application {
    public static String apiKey;
    public static String baseUrl;
    public static String paymentUrl;
    public static String loginCheckUrl;
    public static String sshPassword;
    public static String downloadUrl;
    /**
     * Empty until onCreate sets it to the path of the public Downloads directory.
     */
    public static String downloadDirectory = "";




    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any native getter below is called; otherwise those calls fail with
        // UnsatisfiedLinkError.
        System.loadLibrary("api-keys");

        apiKey = getAPIKey();
        // get base url
        baseUrl = getbaseurl();
       // get passwd
        sshPassword = getpasssh();
        //get loginchekc
        loginCheckUrl = getlogincheck();
        // get download url
        downloadUrl = getdownloadUrl();
        //get Payment Link
         paymentUrl = getpayment();

        // Update download directory
        downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        // Every view inflated through a ViewPump-wrapped context gets this default font unless its
        // fontPath attribute names another one.
        ViewPump.Builder builder = ViewPump.builder();
        builder.addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/VazirRegular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()));
        ViewPump.init(builder.build());



    }

    
    public native String getAPIKey();
    public native String getbaseurl();
    public native String getpasssh();
    public native String getlogincheck();
    public native String getdownloadUrl();
    public native String getpayment();
}
