/*
 * Shows the profile step that holds the nov number field and two buttons. The inquiry button sends
 * the trimmed number through SendVerification, and the other button opens BargirListFragment above
 * this fragment inside the profile frame layout.
 */
package com.valvidor.driver.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valvidor.driver.R;
import com.valvidor.driver.api.SendVerification;
import com.valvidor.driver.binding.NovNumberBinding;
import com.valvidor.driver.fragments.BargirListFragment;

/**
 * Profile step 1: the vehicle smart-card (nov) number inquiry and the vehicle type list.
 */
public class VehicleInfoFragment extends Fragment {

    /**
     * Set on each onCreateView, so other code can reach the current fragment and its binding
     * through a static reference.
     */
    public static VehicleInfoFragment instance;
    /**
     * Replaced on each onCreateView; the click listeners read the field through this reference at
     * click time, not at creation.
     */
    public NovNumberBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NovNumberBinding.inflate(inflater, container, false);
        instance = this;

        binding.btnEstelamNov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces counts as empty and shows the toast
                // instead of sending.
                String code = binding.editTextNovNumber.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(getActivity(), "لطفا شماره هوشمند ناوگان را وارد کنید.", Toast.LENGTH_SHORT).show();
                } else {
                    new SendVerification(getActivity(), code, 1).send();
                }
            }
        });

        binding.btnBargir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the activity's back stack, which BargirListFragment's close pops.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.framlayoutProfile, new BargirListFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });

        // The binding was inflated with attachToRoot false, so the fragment manager attaches this
        // root, not the inflater.
        return binding.getRoot();
    }
}
