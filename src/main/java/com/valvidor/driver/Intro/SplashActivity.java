/*
 * Decides the first screen at launch. With no network it shows the no-internet layout and stops.
 * With no saved phone or code it opens LoginActivity, and otherwise it checks the saved values
 * with the server. A returned driver is stored in the static user and in userId and status, and
 * MainActivity opens. A 2xx reply without a driver clears the saved session and opens login, and a
 * non-2xx reply or a network failure shows the no-internet layout.
 */
package com.valvidor.driver.Intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvidor.driver.G;
import com.valvidor.driver.Truck.MainActivity;
import com.valvidor.driver.binding.SplashBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.User;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private SplashBinding binding;

    /**
     * Set on each onCreate. LoginActivity writes userId and status through it.
     */
    public static SplashActivity instance;
    /**
     * The one session object; null until a login check returned the driver.
     */
    public static User user;

    /**
     * Copied from the driver when login succeeds, either here or in LoginActivity.
     */
    public String userId;
    public int status;

    private boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null info means there is no active network at all.
        return info != null && info.isConnected();
    }

    private void showNoInternet() {
        binding.internetLayout.setVisibility(View.VISIBLE);
        // Swaps the loading layout for the no-internet one. It is used when offline at start and
        // when the check fails or gets a non-2xx reply.
        binding.splashLoadingLayout.setVisibility(View.GONE);
    }

    private void openLogin() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        // Finished so that back from the login screen does not return to the splash screen.
        finish();
    }

    /**
     * Checks the saved phone and code at the login check address.
     */
    private void checkLogin(String phone, String code) {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<ApiResponse> call = service.loginCheck(G.loginCheckUrl, phone, code);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    User data = response.body().getUser();
                    if (data != null) {
                        user = data;
                        userId = data.id;
                        status = data.profileStatus;
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    } else {
                        // The saved code is no longer valid: log in again.
                        getSharedPreferences("session", MODE_PRIVATE).edit().clear().apply();
                        openLogin();
                    }
                } else {
                    // Server errors show the same layout as a missing connection, and the saved
                    // session is kept for the next launch.
                    showNoInternet();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                showNoInternet();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        instance = this;

        if (!isOnline()) {
            showNoInternet();
            return;
        }

        SharedPreferences preferences = getSharedPreferences("session", MODE_PRIVATE);
        String phone = preferences.getString("phone", "");
        String code = preferences.getString("code", "");
        // If either value is missing the app goes to login without a server check.
        if (phone.isEmpty() || code.isEmpty()) {
            openLogin();
        } else {
            checkLogin(phone, code);
        }
    }
}
