/*
 * Lists loads for the driver and lets them send or withdraw an offer on each. Every change of the
 * search text or of the radio group calls loadLoads, which cancels the call still in flight and
 * posts the trimmed search text and the filter number; the answer replaces the adapter. A row's
 * accept opens showRequestDialog, and both the dialog's send button and a row's cancel button go
 * through post, which reloads the list once the server answers "done". The formatter field must
 * exist before any row or dialog is filled; onCreateView creates it before the first load starts.
 */
package com.valvidor.driver.loads;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.PaymentFormatter;
import com.valvidor.driver.binding.BarDetailsBinding;
import com.valvidor.driver.binding.LoadsFragmentBinding;
import com.valvidor.driver.binding.SendRequestBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.LoadItem;
import com.valvidor.driver.network.model.StringResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Open loads from the server, filtered by the search text and the radio group (1: all open loads,
 * 2: loads this driver has an offer on). A row's accept sends an offer, its cancel withdraws it.
 */
public class LoadsFragment extends Fragment {

    private LoadsFragmentBinding binding;
    /**
     * Created in onCreateView; the dialog and the adapter both use it to format the fare, the
     * goods value and the driver's offer.
     */
    PaymentFormatter formatter;
    /**
     * Sent as the filter field; the radio listener sets 2 for radio_2 and 1 for anything else.
     */
    int filter = 1;
    /**
     * The newest loads request, kept so that the next search and onDestroyView can cancel it.
     */
    private Call<ApiResponse> loadsCall;

    private void loadLoads() {
        binding.layoutLoading.setVisibility(View.VISIBLE);

        // Only the latest search counts: an older call still running is dropped.
        if (loadsCall != null) {
            loadsCall.cancel();
        }
        // Each edit lands here, so typing "abc" sends three requests and the first two are
        // cancelled if still running; the text is trimmed, so an added trailing space sends the
        // same query again.
        loadsCall = ApiClient.getClient().create(ApiService.class).getLoads(SplashActivity.user.apiKey, binding.edittextSearchLoad.getText().toString().trim(), filter);
        loadsCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // call is the request this callback belongs to, so an answer for an older,
                // cancelled search is ignored even if it arrives.
                if (!isAdded() || call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<LoadItem> list = response.body().getLoadList();
                    if (list == null) {
                        // A missing loads key is shown as an empty list rather than failing.
                        list = new ArrayList<>();
                    }
                    // A new adapter per answer replaces every row at once; nothing marks an empty
                    // answer, so the list is simply left blank.
                    binding.recyclerLoads.setAdapter(new LoadsAdapter(list));
                } else {
                    // On an HTTP error the previous rows stay on screen.
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
                binding.layoutLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Cancelling makes the call report a failure; without this check every keystroke
                // would show an error toast and hide the loading layout that the newer call still
                // needs.
                if (!isAdded() || call.isCanceled()) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                binding.layoutLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the offer form for one load, with the route as title and the listed price formatted
     * as money. The dialog stays open while the offer is posted and is closed by post only on
     * success, so a failed send can be retried from the same form.
     */
    private void showRequestDialog(final LoadItem item) {
        final SendRequestBinding dialogBinding = SendRequestBinding.inflate(getLayoutInflater(), null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogBinding.getRoot()).create();

        dialogBinding.titleAlertReq.setText(item.getOrigin() + " - " + item.getDestination());
        dialogBinding.fareAlertReq.setText(formatter.formatMoney(item.getPrice()));

        // Checked: the listed fare is accepted, so no own price is typed.
        dialogBinding.editTextAlertPishnehadDriver.setEnabled(!dialogBinding.checkBoxRent.isChecked());
        // The listener fires only on later changes, which is why the enabled state is also set
        // once above.
        dialogBinding.checkBoxRent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dialogBinding.editTextAlertPishnehadDriver.setEnabled(!isChecked);
            }
        });

        dialogBinding.btnSenfRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = "";
                // With the box checked the price goes out as an empty string; unchecked, an empty
                // price only shows a toast, and nothing is sent or closed.
                if (!dialogBinding.checkBoxRent.isChecked()) {
                    price = dialogBinding.editTextAlertPishnehadDriver.getText().toString().trim();
                    if (price.isEmpty()) {
                        Toast.makeText(getActivity(), "لطفا قیمت پیشنهادی خود را وارد کنید.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Tonnage is sent as typed after trimming and may be empty; the load is identified
                // by item.getId().
                String tonnage = dialogBinding.editTextAlertTonage.getText().toString().trim();
                post(ApiClient.getClient().create(ApiService.class).sendRequest(SplashActivity.user.apiKey, item.getId(), price, tonnage),
                        "درخواست شما با موفقیت ثبت شد.", dialog);
            }
        });

        dialogBinding.btnEnseraf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the form without any request.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /** Posts an offer or its withdrawal; on "done" tells the message, closes the form if any and reloads. */
    private void post(Call<StringResponse> call, final String message, final AlertDialog dialog) {
        // A new LoadingDialog is shown for each call and dismissed by whichever callback runs.
        final LoadingDialog progress = new LoadingDialog(getActivity());
        progress.show();

        call.enqueue(new Callback<StringResponse>() {
            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                // Dismissed before the isAdded check so it closes even when the fragment has left
                // the screen.
                progress.dismiss();
                if (!isAdded()) {
                    return;
                }
                // A 2xx answer whose result is anything but "done", or null, counts as an error;
                // putting the constant first keeps a null result from throwing.
                if (response.isSuccessful() && "done".equals(response.body().getResult())) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Reloading brings the rows in line with the server after the change,
                    // including whether the driver's offer shows.
                    loadLoads();
                } else {
                    // The form, if any, stays open after an error.
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                progress.dismiss();
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoadsFragmentBinding.inflate(inflater, container, false);
        formatter = new PaymentFormatter();

        binding.recyclerLoads.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including -1 when the group is cleared, gives 1.
                filter = checkedId == R.id.radio_2 ? 2 : 1;
                // A new filter reloads at once with the current search text.
                loadLoads();
            }
        });

        binding.edittextSearchLoad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, even one that leaves the trimmed text the same.
                loadLoads();
            }
        });

        // Without a session LoadsActivity's SessionChecker restarts the app.
        if (SplashActivity.user != null) {
            loadLoads();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here makes a pending callback return early at its isCanceled check instead of
        // touching a view that is gone.
        if (loadsCall != null) {
            loadsCall.cancel();
        }
    }

    class LoadsAdapter extends RecyclerView.Adapter<LoadsAdapter.RowHolder> {

        /**
         * The list from one answer; it is not changed after the adapter is built.
         */
        List<LoadItem> items;

        LoadsAdapter(List<LoadItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bar_details, parent, false);
            return new RowHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // Every field is set on every bind because holders are recycled; a skipped field would
            // show another load's value.
            final LoadItem item = items.get(position);

            holder.binding.origin.setText(item.getOrigin());
            holder.binding.destination.setText(item.getDestination());
            // rowNamekala is the goods' name, rowBargir the vehicle type the load needs.
            holder.binding.itemName.setText(item.getCargo());
            holder.binding.cargo.setText(item.getBargir());
            holder.binding.weight.setText(item.getWeight());
            holder.binding.bastebandi.setText(item.getPackaging());
            holder.binding.category.setText(item.getCategory());
            holder.binding.barDate.setText(item.getLoadDate());
            holder.binding.tarikhK.setText(item.getUnloadDate());
            holder.binding.transportCompany.setText(item.getCompany());
            holder.binding.gValue.setText(formatter.formatMoney(item.getValue()));
            holder.binding.traffic.setText(item.getTraffic());
            holder.binding.extraBar.setText(item.getExtra());
            holder.binding.price.setText(formatter.formatMoney(item.getPrice()));

            // The driver's own offer shows only when there is one.
            if (item.getDriverPrice() != null && !item.getDriverPrice().isEmpty()) {
                holder.binding.driverPrice.setText(formatter.formatMoney(item.getDriverPrice()));
                holder.binding.rentLayout.setVisibility(View.VISIBLE);
            } else {
                holder.binding.driverPrice.setText("");
                holder.binding.rentLayout.setVisibility(View.GONE);
            }

            // Listeners are set again on each bind so they capture this position's item, not the
            // one the holder showed before.
            holder.binding.accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRequestDialog(item);
                }
            });

            holder.binding.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A withdrawal has no form, so null is passed and post only shows the message
                    // and reloads.
                    post(ApiClient.getClient().create(ApiService.class).cancelRequest(SplashActivity.user.apiKey, item.getId()),
                            "درخواست شما لغو شد.", null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            BarDetailsBinding binding;

            RowHolder(@NonNull View itemView) {
                super(itemView);
                // Binds the generated binding to the row inflated from row_bar_details, whose view
                // ids it expects.
                binding = BarDetailsBinding.bind(itemView);
            }
        }
    }
}
