/*
 * Lets the driver pick two pictures from the gallery and then finish the profile through
 * LicenseUpload. Both pickers are started on the activity, so the chosen files come back to the
 * activity and not to this fragment. The complete button later reads
 * ProfileActivity.instance.photoFile and documentFile. The static instance and the public binding
 * give other classes access to this fragment's views.
 */
package com.valvidor.driver.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.valvidor.driver.Activity.ProfileActivity;
import com.valvidor.driver.Activity.RegulationActivity;
import com.valvidor.driver.api.LicenseUpload;
import com.valvidor.driver.binding.LicenseBinding;

/**
 * Profile step 2: the signature (request code 100) and smart-card (101) pictures, which
 * ProfileActivity receives, and the upload that completes the profile.
 */
public class DocumentsFragment extends Fragment {

    public static DocumentsFragment instance;
    public LicenseBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LicenseBinding.inflate(inflater, container, false);
        instance = this;

        binding.btnSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery only, cropped, at most 1024 by 720 pixels and compressed to at most
                // about 100 KB; the request code tells the activity which picture came back.
                ImagePicker.with(getActivity()).galleryOnly().crop().maxResultSize(1024, 720).compress(100).start(100);
            }
        });

        binding.btnKartsabz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.with(getActivity()).galleryOnly().crop().maxResultSize(1024, 720).compress(100).start(101);
            }
        });

        binding.btnCompleteProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pictures picked: send them; otherwise ask the server to use the documents
                // it already has.
                if (ProfileActivity.instance.photoFile != null && ProfileActivity.instance.documentFile != null) {
                    // Runs only when both files are set; with just one picked, the else branch
                    // runs and that picture is not sent.
                    new LicenseUpload(getActivity(), ProfileActivity.instance.photoFile, ProfileActivity.instance.documentFile, 1).upload();
                } else {
                    new LicenseUpload(getActivity(), 0).upload();
                }
            }
        });

        binding.btnRulsElbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RegulationActivity on top; this fragment stays underneath.
                startActivity(new Intent(getActivity(), RegulationActivity.class));
            }
        });

        return binding.getRoot();
    }
}
