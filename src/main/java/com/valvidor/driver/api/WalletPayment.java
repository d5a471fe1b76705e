/*
 * Sends the wallet-pay request for one load with the session's API key and shows a loading dialog
 * until the callback ends. The server's result text picks the outcome. On done it shows a success
 * message, reloads RequestPayBillActivity's bill list, starts location tracking and closes any
 * open InvoiceSheet. On low it reports an insufficient balance, and anything else gives the
 * generic error toast.
 */
package com.valvidor.driver.api;

import android.content.Context;
import android.widget.Toast;

import com.valvidor.driver.Activity.RequestPayBillActivity;
import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.MessageDialog;
import com.valvidor.driver.fragments.InvoiceSheet;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.StringResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays a won load from the wallet balance. On "done" the pay list reloads and location tracking
 * starts, as after a gateway payment of a load.
 */
public class WalletPayment {

    Context context;
    int loadId;
    LoadingDialog progress;

    public WalletPayment(Context context, int loadId) {
        this.context = context;
        this.loadId = loadId;
        // The loading dialog is created once per instance, so each pay() reuses it.
        progress = new LoadingDialog(context);
    }

    public void pay() {
        progress.show();

        // The call is asynchronous; pay() returns at once and the outcome arrives in the callbacks
        // below.
        ApiClient.getClient().create(ApiService.class).walletPay(SplashActivity.user.apiKey, loadId).enqueue(new Callback<StringResponse>() {
            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                // Retrofit calls this on a network failure or an unreadable reply; the user gets a
                // toast and no dialog.
                Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }

            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                if (response.isSuccessful()) {
                    String result = response.body().getResult();
                    if (result.equals("done")) {
                        new MessageDialog(context, "پرداخت با موفقیت از کیف پول انجام شد.").show();
                        // RequestPayBillActivity.instance must be set: the invoice sheet opens from
                        // its list.
                        RequestPayBillActivity.instance.loadPayBills();
                        RequestPayBillActivity.instance.startLocationService();
                        if (InvoiceSheet.instance != null) {
                            InvoiceSheet.instance.dismiss();
                        }
                    } else if (result.equals("low")) {
                        new MessageDialog(context, "موجودی کیف پول شما برای پرداخت این بار کافی نیست.").show();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    }
                }
                // Dismissed after every response branch, successful or not, so the loading dialog
                // closes whatever the server answered.
                progress.dismiss();
            }
        });
    }
}
