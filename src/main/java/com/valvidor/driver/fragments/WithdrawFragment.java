/*
 * Wallet screen for topping up: the driver picks or types an amount, pays it through the web
 * gateway, and uploads a deposit receipt. onCreateView builds the binding, stores this fragment in
 * the static instance, attaches AmountWatcher to the amount field, wires the buttons and calls
 * loadWithdrawInfo. That call fetches the contact list and shows the first entry's card number and
 * name. The send button opens ImagePicker on the activity, and the receipt image button uploads
 * WalletActivity.instance.receipt when it is set.
 */
package com.valvidor.driver.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.snackbar.Snackbar;
import com.valvidor.driver.Activity.WalletActivity;
import com.valvidor.driver.G;
import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.AmountWatcher;
import com.valvidor.driver.Utils.PaymentFormatter;
import com.valvidor.driver.api.ReceiptUpload;
import com.valvidor.driver.binding.WalletFragmentBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.ContactItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WithdrawFragment extends Fragment {
    public WalletFragmentBinding binding;
    public static WithdrawFragment instance;
    PaymentFormatter formatter;


    /**
     * Only the first contact is shown; an empty list makes get(0) throw inside the callback.
     */
    private void loadWithdrawInfo() {
        Retrofit retrofit = ApiClient.getClient();

        ApiService apiService =
                retrofit.create(ApiService.class);


        // Unlike the other API calls here, this one sends no apiKey.
        Call<ApiResponse> call = apiService.getContactUs();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A non-success status or onFailure leaves the card number and name fields
                // unchanged.
                if (response.isSuccessful()) {
                    List<ContactItem> list = response.body().getContactList();
                    binding.cardNumberText.setText(formatter.formatAccount(list.get(0).getCardNumber()));
                    binding.nameText.setText(list.get(0).getName());


                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WalletFragmentBinding.inflate(inflater, container, false);
        instance = this;
        formatter = new PaymentFormatter();
        // The watcher also sees the preset texts below, since setText fires text-change listeners.
        binding.amountInput.addTextChangedListener(new AmountWatcher(getActivity(), binding.amountInput));

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each preset writes the amount already comma-grouped; unmatched ids leave the
                // field as it is.
                switch (checkedId) {
                    case R.id.radio_10:
                        binding.amountInput.setText("500,000");
                        break;
                    case R.id.radio_20:
                        binding.amountInput.setText("1,000,000");
                        break;
                    case R.id.radio_50:
                        binding.amountInput.setText("2,000,000");
                        break;
                    case R.id.radio_100:
                        binding.amountInput.setText("5,000,000");
                        break;
                }
            }
        });
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike InvoiceSheet, which sends the load id, type_pay 1 and amount 0, this
                // sends id_load 0, type_pay 2 and the typed amount.
                String id_load = "0";
                String type_pay = "2";
                // The typed amount goes through formatter.stripSeparators before it is put into
                // the query.
                String url = Uri.parse(G.paymentUrl).buildUpon()
                        .appendQueryParameter("id_load", id_load)
                        .appendQueryParameter("api_key", SplashActivity.user.apiKey)
                        .appendQueryParameter("type_pay", type_pay)
                        .appendQueryParameter("amount", formatter.stripSeparators(binding.amountInput.getText().toString())).build().toString();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The fragment stays open after the browser starts.
                startActivity(browserIntent);
            }
        });

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        // Called only after binding is built, since the callback writes into it.
        loadWithdrawInfo();
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("فیش واریزی خود را بارگذاری کنید.");
                builder.setPositiveButton("دوربین", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Started from the activity, so the result goes to the activity and not to
                        // this fragment. The image is camera-only, cropped, at most 1024 by 720,
                        // and compressed with 100 as the argument.
                        ImagePicker.with(getActivity()).cameraOnly().crop().maxResultSize(1024, 720).compress(100).start();
                    }
                });
                builder.setNegativeButton("گالری", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Same settings as the camera choice, but the image comes from the
                        // gallery.
                        ImagePicker.with(getActivity()).galleryOnly().crop().maxResultSize(1024, 720).compress(100).start();
                    }
                });
                builder.create();
                builder.show();
            }
        });

        binding.fishImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs WalletActivity.instance to be set. With no receipt yet, a Snackbar asks
                // for one instead of uploading.
                if (WalletActivity.instance.receipt != null) {
                    ReceiptUpload r = new ReceiptUpload(getActivity(), WalletActivity.instance.receipt);
                    r.upload();
                } else {
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), "لطفا فیش واریزی خود را بارگذاری کنید.", Snackbar.LENGTH_LONG);
                    // The Snackbar is laid out right-to-left to match the message text.
                    snackbar.getView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    snackbar.show();
                }
            }
        });

        return binding.getRoot();
    }
}
