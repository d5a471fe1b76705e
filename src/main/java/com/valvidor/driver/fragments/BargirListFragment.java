/*
 * Shows the user's bargir list in a vertical RecyclerView filled from the API. onCreateView
 * inflates the layout, stores this fragment in the static instance, sets up the list and calls
 * loadBargirs. loadBargirs enqueues getBargirs with the signed-in user's apiKey, and a successful
 * response sets a new BargirAdapter over the returned list. The close button pops the activity's
 * back stack, and onActivityCreated hides the soft keyboard.
 */
package com.valvidor.driver.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.R;
import com.valvidor.driver.adapters.BargirAdapter;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.BargirItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BargirListFragment extends Fragment {
    RecyclerView recyclerView;
    public static BargirListFragment instance;

    private void loadBargirs() {
        Retrofit retrofit = ApiClient.getClient();

        ApiService apiService =
                retrofit.create(ApiService.class);


        // Runs asynchronously; the callback arrives later on Retrofit's callback thread.
        Call<ApiResponse> call = apiService.getBargirs(SplashActivity.user.apiKey);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Only a successful HTTP status sets the adapter; any other status, and onFailure,
                // leave the list empty.
                if (response.isSuccessful()) {
                    List<BargirItem> list = response.body().getBargirs();
                    // A new adapter replaces any earlier one each time the list loads.
                    recyclerView.setAdapter(new BargirAdapter(getActivity(), list));

                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The view exists here, since onActivityCreated runs after onCreateView returns.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_bargir, container, false);

        instance = this;
        recyclerView = view.findViewById(R.id.recyclerBargir);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Reading profileStatus first means a null SplashActivity.user throws before loadBargirs
        // runs; the catch swallows it and the list stays empty.
        try {
            int status = SplashActivity.user.profileStatus;
            loadBargirs();

        } catch (Exception e) {

        }
        ImageView btnClose = view.findViewById(R.id.btn_close_f);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        return view;
    }
}
