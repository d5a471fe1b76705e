/*
 * Runs phone-number login in two steps on one screen: first the phone layout, then the code
 * layout. The login button hands the trimmed phone to LoginRequest, and onLoginResponse then
 * stores the expected code and opens the code layout. When the typed digits reach the code's
 * length they are compared locally, and a match calls checkLogin, which asks the server for the
 * driver. On success the phone and code are saved in the "session" preferences that SplashActivity
 * reads at launch, the shared SplashActivity.user is set, and MainActivity replaces this screen.
 */
package com.valvidor.driver.Intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valvidor.driver.Activity.RegulationActivity;
import com.valvidor.driver.G;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.R;
import com.valvidor.driver.Truck.MainActivity;
import com.valvidor.driver.api.LoginRequest;
import com.valvidor.driver.binding.LoginBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.User;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private LoginBinding binding;
    /**
     * Shown only while checkLogin's request is open, and dismissed in both callbacks.
     */
    private LoadingDialog loadingDialog;

    public static LoginActivity instance;

    /**
     * Set from the phone field on each login tap. The code layout and checkLogin both use the
     * latest value.
     */
    private String phone = "";
    /**
     * Zero until onLoginResponse. The typed text is compared with its decimal string, so a code of
     * 4821 needs four characters.
     */
    private int code;

    /**
     * Called by LoginRequest with the code the server sent by SMS: shows the code layout.
     */
    public void onLoginResponse(int code) {
        this.code = code;
        binding.loginLayout.setVisibility(View.GONE);
        binding.codeLayout.setVisibility(View.VISIBLE);
        binding.verification.numberUser.setText(phone);
        // Cleared before the timer starts, so text from an earlier attempt is not checked against
        // the new code.
        binding.verification.squareField.setText("");
        // Counts down 120000 ms, which is two minutes.
        binding.verification.countDown.start(120000);
    }

    /**
     * Fetches the driver for the right code, saves the session and opens the home screen.
     */
    private void checkLogin() {
        // The same loginCheck call that SplashActivity makes with the saved values, here made with
        // the phone just entered and the code already matched.
        loadingDialog.show();
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<ApiResponse> call = service.loginCheck(G.loginCheckUrl, phone, String.valueOf(code));
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                loadingDialog.dismiss();
                // A 2xx reply without a user counts as failure. It shows the error and leaves the
                // code layout open.
                if (response.isSuccessful() && response.body().getUser() != null) {
                    User user = response.body().getUser();
                    // Writes exactly the keys SplashActivity reads at launch, so the next start
                    // logs in without a new SMS code.
                    getSharedPreferences("session", MODE_PRIVATE).edit()
                            .putString("phone", phone)
                            .putString("code", String.valueOf(code))
                            .apply();
                    // Set before MainActivity starts, because its onResume reads
                    // SplashActivity.user.
                    SplashActivity.user = user;
                    // SplashActivity always starts before this screen, so its instance is set.
                    if (SplashActivity.instance != null) {
                        SplashActivity.instance.userId = user.id;
                        SplashActivity.instance.status = user.profileStatus;
                    }
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing keeps back from returning to the login screen.
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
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
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        instance = this;
        loadingDialog = new LoadingDialog(this);

        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; any other text is sent as the phone.
                phone = binding.phone.getText().toString().trim();
                if (phone.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "لطفا شماره موبایل خود را وارد کنید.", Toast.LENGTH_SHORT).show();
                } else {
                    new LoginRequest(LoginActivity.this, phone).login();
                }
            }
        });

        binding.verification.squareField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String entered = s.toString();
                // Recomputed on each edit, because a later onLoginResponse can change code.
                String expected = String.valueOf(code);
                // Checked once the whole code is typed.
                if (entered.length() == expected.length()) {
                    // A wrong code clears the field. That setText fires this watcher again with
                    // length 0, which never equals the code's length, so nothing else happens.
                    if (entered.equals(expected)) {
                        checkLogin();
                    } else {
                        Toast.makeText(LoginActivity.this, "کد وارد شده اشتباه است.", Toast.LENGTH_SHORT).show();
                        binding.verification.squareField.setText("");
                    }
                }
            }
        });

        binding.verification.changeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the timer before switching back, so it does not keep running behind the
                // phone layout.
                binding.verification.countDown.stop();
                binding.codeLayout.setVisibility(View.GONE);
                binding.loginLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegulationActivity.class));
            }
        });
    }
}
