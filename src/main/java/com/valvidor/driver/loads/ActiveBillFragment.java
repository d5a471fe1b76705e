/*
 * Fetches the driver's active loads with the session's API key and lists them in recyclerHavale
 * through the inner ActiveAdapter. A loading layout and a not-found layout are toggled around the
 * request. Each row shows owner, route, company, date, category and rent in rials. Its details
 * button opens a dialog built from a BillDetailsBinding, and its map button sends a maps
 * directions URL to any app handling ACTION_VIEW. Both callbacks check isAdded() before touching
 * the views.
 */
package com.valvidor.driver.loads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.PaymentFormatter;
import com.valvidor.driver.binding.BillDetailsBinding;
import com.valvidor.driver.binding.HavaRowBinding;
import com.valvidor.driver.binding.HavaleBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.LoadItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The loads the driver has paid for and is carrying. Details shows the company, sender and
 * receiver; map opens the route in a map app.
 */
public class ActiveBillFragment extends Fragment {

    /**
     * Set in onCreateView before the request starts; the callbacks and the adapter rows depend on
     * it.
     */
    private HavaleBinding binding;
    /**
     * Used by ActiveAdapter rows, so it must exist before any adapter is set.
     */
    PaymentFormatter formatter;

    private void loadActiveLoads() {
        // Shows the spinner and hides the not-found text, so a previous empty result does not
        // linger while the request runs.
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutNotfound.setVisibility(View.GONE);

        ApiClient.getClient().create(ApiService.class).getActiveLoads(SplashActivity.user.apiKey).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The reply can arrive after the user has left this screen; getResources() on a
                // detached fragment throws IllegalStateException, so the callback returns early.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<LoadItem> list = response.body().getLoadList();
                    // A null list is treated as empty, so the adapter always gets a list and the
                    // not-found layout can appear.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    binding.recyclerHavale.setAdapter(new ActiveAdapter(list));
                    // Three loads hide the not-found layout; zero loads show it.
                    binding.layoutNotfound.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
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

    private void showDetails(LoadItem item) {
        // Inflated with no parent, so the root's own layout_ attributes are not applied inside the
        // dialog.
        BillDetailsBinding details = BillDetailsBinding.inflate(getLayoutInflater(), null, false);
        details.billCompany.setText(item.getCompany());
        details.billAddressCompany.setText(item.getCompanyAddress());
        details.billNumberCompany.setText(item.getCompanyPhone());
        // billOrigin/billDestination are the sender's and the receiver's views.
        details.billOrigin.setText(item.getSender());
        details.billNumberOrigin.setText(item.getSenderPhone());
        details.billDestination.setText(item.getReceiver());
        details.billNumberDestination.setText(item.getReceiverPhone());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(details.getRoot());
        // A null listener still adds the button, and pressing it simply closes the dialog.
        builder.setPositiveButton("بستن", null);
        builder.create();
        builder.show();
    }

    private void showMap(LoadItem item) {
        // Uri.encode escapes spaces and non-ASCII place names, so an origin such as a Persian city
        // name still yields a valid query parameter.
        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&origin=" + Uri.encode(item.getOrigin()) + "&destination=" + Uri.encode(item.getDestination()));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "برنامه ای برای نمایش نقشه پیدا نشد.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attach false, the fragment manager attaches the returned root to the container
        // itself.
        binding = HavaleBinding.inflate(inflater, container, false);
        formatter = new PaymentFormatter();

        binding.recyclerHavale.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        try {
            String apiKey = SplashActivity.user.apiKey;
            loadActiveLoads();
        } catch (Exception e) {
        }

        return binding.getRoot();
    }

    class ActiveAdapter extends RecyclerView.Adapter<ActiveAdapter.RowHolder> {

        List<LoadItem> items;

        ActiveAdapter(List<LoadItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates against the parent for its layout params but leaves the attaching to
            // RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_havale, parent, false);
            return new RowHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // Both click listeners capture this item, so each button acts on its own row even
            // after holders are recycled and rebound.
            final LoadItem item = items.get(position);

            holder.binding.ownerName.setText(item.getOwnerName());
            holder.binding.origin.setText(item.getOrigin());
            holder.binding.destination.setText(item.getDestination());
            holder.binding.company.setText(item.getCompany());
            holder.binding.dateBar.setText(item.getLoadDate());
            holder.binding.rent.setText(formatter.formatMoney(item.getRent()));
            holder.binding.category.setText(item.getCategory());

            holder.binding.details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetails(item);
                }
            });

            holder.binding.map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMap(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The list is never null here, since loadActiveLoads replaces a null reply with an
            // empty list.
            return items.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            HavaRowBinding binding;

            RowHolder(@NonNull View itemView) {
                super(itemView);
                binding = HavaRowBinding.bind(itemView);
            }
        }
    }
}
