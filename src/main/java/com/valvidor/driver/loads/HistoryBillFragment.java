/*
 * Fetches the driver's bills with the session's api key and shows them in a vertical list through
 * DownloadAdapter. onCreateView builds the view, stores the fragment in the static instance field
 * and starts the first load. refreshList can be called again later through that field. While a
 * request runs the loading layout is shown. The not-found layout appears only after a successful
 * answer that holds no bills.
 */
package com.valvidor.driver.loads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.R;
import com.valvidor.driver.adapters.DownloadAdapter;
import com.valvidor.driver.binding.BarnameBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.BillItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's bills of lading, each with its PDF download and delivery button.
 */
public class HistoryBillFragment extends Fragment {

    private BarnameBinding binding;
    /**
     * Set on every onCreateView, so it points at the most recently created fragment; refreshList
     * needs that fragment's binding to exist.
     */
    public static HistoryBillFragment instance;

    public void refreshList() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutNotFound.setVisibility(View.GONE);

        ApiClient.getClient().create(ApiService.class).getBills(SplashActivity.user.apiKey).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Once the fragment is detached, getResources() would throw and the views are no
                // longer on screen, so a late answer is dropped.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<BillItem> list = response.body().getBillList();
                    // A missing bills key leaves the list null; treating it as empty shows the
                    // not-found layout instead of failing.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    binding.recyclerBarname.setAdapter(new DownloadAdapter(getActivity(), list));
                    binding.layoutNotFound.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
                // Hidden after both success and an HTTP error; on an error the previous adapter
                // and its rows stay.
                binding.layoutLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                binding.layoutLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BarnameBinding.inflate(inflater, container, false);
        instance = this;

        binding.recyclerBarname.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        try {
            // Reading the key throws when SplashActivity.user is null, and the empty catch then
            // skips the load.
            String apiKey = SplashActivity.user.apiKey;
            refreshList();
        } catch (Exception e) {
        }

        return binding.getRoot();
    }
}
