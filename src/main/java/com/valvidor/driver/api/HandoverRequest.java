/*
 * Tells the server that the load given by handoverId was handed over, sending the current user's
 * API key, and reacts to the reply. handover() shows the loading dialog, enqueues the call and
 * dismisses the dialog on every outcome. A "done" result shows a message dialog and asks
 * HistoryBillFragment.instance to reload its list. Any other result, a non-2xx status or a network
 * failure shows the error toast.
 */
package com.valvidor.driver.api;

import android.content.Context;
import android.widget.Toast;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.MessageDialog;
import com.valvidor.driver.loads.HistoryBillFragment;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.StringResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HandoverRequest {

    Context context;
    int handoverId;
    LoadingDialog progress;

    public HandoverRequest(Context context, int handoverId) {
        this.context = context;
        this.handoverId=handoverId;
        progress= new LoadingDialog(context);
    }

    public void handover(){
        progress.show();

        ApiClient.getClient().create(ApiService.class).handover(SplashActivity.user.apiKey,handoverId).enqueue(new Callback<StringResponse>() {
            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }

            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                if (response.isSuccessful()) {
                    String result = response.body().getResult();
                    if (result.equals("done")) {
                        new MessageDialog(context,context.getResources().getString(R.string.tahvil_shod)).show();
                        // This goes through a static instance, so the history fragment must
                        // already exist when the reply arrives. The list refresh runs after the
                        // message dialog is shown.
                        HistoryBillFragment.instance.refreshList();
                    }else{
                        Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    }
                    progress.dismiss();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            }
        });
    }
}
