/*
 * Only inflates its bound layout and, on every resume, runs the session check. Unlike the
 * neighbouring activities, it does not wrap its base context with ViewPump.
 */
package com.valvidor.driver.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valvidor.driver.binding.CompleteProfileBinding;
import com.valvidor.driver.Utils.SessionChecker;

public class CompleteProfileActivity extends AppCompatActivity {

    private CompleteProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CompleteProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionChecker c = new SessionChecker(CompleteProfileActivity.this);
        c.check();
    }
}
