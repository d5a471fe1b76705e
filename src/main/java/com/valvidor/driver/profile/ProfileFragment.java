package com.valvidor.driver.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.valvidor.driver.Activity.ProfileActivity;
import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.binding.ProfileBinding2;

/**
 * The completed profile: the driver's name, family, plate and vehicle type, and the avatar
 * (picked with request code 102 and uploaded by ProfileActivity).
 */
public class ProfileFragment extends Fragment {

    public static ProfileFragment instance;
    public ProfileBinding2 binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileBinding2.inflate(inflater, container, false);
        instance = this;

        if (SplashActivity.user != null) {
            binding.txtName.setText(SplashActivity.user.name);
            binding.txtFamily.setText(SplashActivity.user.family);
            binding.txtPlak.setText(SplashActivity.user.plak);
            binding.txtBargir.setText(SplashActivity.user.bargir);
        }

        binding.imageProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.with(getActivity()).galleryOnly().crop().maxResultSize(1024, 720).compress(100).start(102);
            }
        });

        binding.btnEditNov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.instance.showTab(1);
            }
        });

        return binding.getRoot();
    }
}
