/*
 * Bills-of-lading screen with two tabs. A radio group swaps the fragment in the frame between the
 * active list and the history list, and the screen starts on the active list. Each switch builds a
 * new fragment instance and replaces whatever is in the frame, so a tab's fragment is rebuilt
 * every time it is selected. onResume runs the session check each time the screen returns to the
 * foreground.
 */
package com.valvidor.driver.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvidor.driver.R;
import com.valvidor.driver.binding.BillLadingBinding;
import com.valvidor.driver.loads.ActiveBillFragment;
import com.valvidor.driver.loads.HistoryBillFragment;
import com.valvidor.driver.Utils.SessionChecker;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BillLadingActivity extends AppCompatActivity {

    private BillLadingBinding binding;


    /**
     * replace removes any fragment already in the container before adding the new one. commit
     * schedules the transaction asynchronously, so the fragment is not yet attached when this
     * method returns.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.framlayoutBillload, fragment);
        transaction.commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BillLadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The first fragment is shown up front because the listener below reacts only to later
        // changes; without this call the frame would start empty.
        showFragment(new ActiveBillFragment());

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than radio_1 and radio_2 leave the current fragment in place.
                switch (checkedId) {
                    case R.id.radio_1:
                        showFragment(new ActiveBillFragment());
                        break;
                    case R.id.radio_2:
                        showFragment(new HistoryBillFragment());
                        break;
                }
            }
        });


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
        SessionChecker c = new SessionChecker(BillLadingActivity.this);
        c.check();
    }
}
