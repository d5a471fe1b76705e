/*
 * Sends the driver's latitude and longitude to the server under the session apiKey from two
 * sources: the last known GPS or network fix on each start command, and GPS fixes that reach the
 * listener. onCreate registers for updates once per service instance, onStartCommand moves the
 * service to the foreground with an ongoing low-importance notification before sending, and
 * onDestroy unregisters. Replies are ignored, and nothing is sent when there is no fix or
 * SplashActivity.user is null.
 */
package com.valvidor.driver.Service_Gps;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.R;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.StringResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Foreground service that reports the driver's position while a paid load is carried. Each start
 * (also from MainActivity's repeating alarm) sends the last known position; GPS updates are sent
 * as they come.
 */
public class LocationService extends Service {

    /**
     * The same id is used to create the channel and to build the notification.
     */
    private static final String CHANNEL_ID = "location";
    /**
     * A fixed id, so each startForeground call updates one notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    private LocationManager locationManager;

    /**
     * Only location changes matter here; the provider and status callbacks are empty.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            sendLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Asks for at most one GPS update per 60000 ms, one minute. The minimum distance is 0,
            // so a device that has not moved still reports.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 0, locationListener);
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission or no GPS provider: only the last known position is sent.
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, repeats included, before anything is sent. The notification
        // keeps id 1 each time.
        startForeground(NOTIFICATION_ID, buildNotification());
        sendLocation(lastKnownLocation());
        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // calls onStartCommand again, which sends the last known fix.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops GPS updates, so sends end together with the service.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding returns null.
        return null;
    }

    private Notification buildNotification() {
        // Notification channels exist only from API 26. Creating a channel again with the same id
        // updates it rather than adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "موقعیت راننده", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_truck)
                .setContentTitle("ارسال موقعیت")
                .setContentText("موقعیت شما در طول حمل بار ارسال می شود.")
                .setOngoing(true)
                .build();
    }

    private Location lastKnownLocation() {
        try {
            // Tries the GPS fix first and falls back to the network fix. It returns null when
            // neither has a fix, and sendLocation then skips the send.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return location;
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private void sendLocation(Location location) {
        // Nothing is sent without a position or after the session was closed.
        if (location == null || SplashActivity.user == null) {
            return;
        }
        // Both the reply and any failure are dropped; a position that was not delivered is not
        // sent again.
        ApiClient.getClient().create(ApiService.class).sendLocation(SplashActivity.user.apiKey, location.getLatitude(), location.getLongitude()).enqueue(new Callback<StringResponse>() {
            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {

            }

            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {

            }
        });
    }
}
