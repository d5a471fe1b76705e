/*
 * Hosts the loads list fragment in its frame and closes on the back arrow. onCreate adds the
 * fragment, and onResume runs the session check every time the activity returns to the foreground.
 */
package com.valvidor.driver.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvidor.driver.R;
import com.valvidor.driver.binding.LoadsBinding;
import com.valvidor.driver.loads.LoadsFragment;
import com.valvidor.driver.Utils.SessionChecker;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LoadsActivity extends AppCompatActivity {

    private LoadsBinding binding;

    /**
     * Replaces whatever is in the loads frame. commit is asynchronous, so the fragment attaches
     * after onCreate returns.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.framlayoutLoads, fragment);
        transaction.commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoadsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This runs on every onCreate, including re-creation after a configuration change. In that
        // case the fragment restored by the FragmentManager is replaced by this new instance.
        showFragment(new LoadsFragment());

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionChecker c = new SessionChecker(LoadsActivity.this);
        c.check();
    }
}
