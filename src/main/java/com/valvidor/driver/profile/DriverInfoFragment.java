/*
 * Reads the national id the driver typed and starts SendVerification with it.
 */
package com.valvidor.driver.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valvidor.driver.api.SendVerification;
import com.valvidor.driver.binding.NationalIdBinding;

/**
 * Profile step 0: the national id inquiry.
 */
public class DriverInfoFragment extends Fragment {

    private NationalIdBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NationalIdBinding.inflate(inflater, container, false);

        binding.btnEstelam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.editTextCodeMeli.getText().toString().trim();
                // The text is trimmed first, so an entry of only spaces counts as empty and shows
                // a toast without any request.
                if (code.isEmpty()) {
                    Toast.makeText(getActivity(), "لطفا کد ملی خود را وارد کنید.", Toast.LENGTH_SHORT).show();
                } else {
                    // The request and what follows it are left to SendVerification, which receives
                    // the activity, the code and 0.
                    new SendVerification(getActivity(), code, 0).send();
                }
            }
        });

        return binding.getRoot();
    }
}
