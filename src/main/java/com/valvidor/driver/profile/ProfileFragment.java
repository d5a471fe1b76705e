/*
 * Shows the signed-in driver's name, family, plate and vehicle type from SplashActivity.user,
 * first from the copy already held and then again after loadDriver fetches it fresh. The fetched
 * user replaces SplashActivity.user for the whole app. The avatar picker and the edit button hand
 * their work to ProfileActivity through its static instance.
 */
package com.valvidor.driver.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.valvidor.driver.Activity.ProfileActivity;
import com.valvidor.driver.G;
import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.binding.ProfileFragmentBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The completed profile: the driver's name, family, plate and vehicle type, and the avatar
 * (picked with request code 102 and uploaded by ProfileActivity).
 */
public class ProfileFragment extends Fragment {

    /**
     * Set on each onCreateView and public, like binding, so other classes can reach this
     * fragment's views.
     */
    public static ProfileFragment instance;
    public ProfileFragmentBinding binding;

    private void showDriver() {
        // With no user, the text views keep their layout defaults.
        if (SplashActivity.user != null) {
            binding.txtName.setText(SplashActivity.user.name);
            binding.txtFamily.setText(SplashActivity.user.family);
            binding.txtPlak.setText(SplashActivity.user.plak);
            binding.txtBargir.setText(SplashActivity.user.bargir);
        }
    }

    /**
     * Fetches the driver again with the saved phone and code, as SplashActivity does, so that the
     * steps completed since the login show.
     */
    private void loadDriver() {
        // A missing phone or code is sent as an empty string rather than skipping the call.
        SharedPreferences preferences = requireContext().getSharedPreferences("session", Context.MODE_PRIVATE);
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // The address is passed through @Url instead of a fixed path.
        Call<ApiResponse> call = service.loginCheck(G.loginCheckUrl, preferences.getString("phone", ""), preferences.getString("code", ""));
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // An answer without a user leaves the old one in place; on failure nothing changes
                // and no message is shown.
                if (response.isSuccessful() && response.body().getUser() != null) {
                    SplashActivity.user = response.body().getUser();
                    showDriver();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileFragmentBinding.inflate(inflater, container, false);
        instance = this;

        showDriver();
        // Called after showDriver, so the cached values fill the screen while the fresh ones load.
        loadDriver();

        binding.imageProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result goes to the activity with request code 102, the same way as the
                // document pictures.
                ImagePicker.with(getActivity()).galleryOnly().crop().maxResultSize(1024, 720).compress(100).start(102);
            }
        });

        binding.btnEditNov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches ProfileActivity to its tab at index 1.
                ProfileActivity.instance.showTab(1);
            }
        });

        return binding.getRoot();
    }
}
