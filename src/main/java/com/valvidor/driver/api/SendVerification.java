/*
 * Submits a verification code with its type and the user's API key, then moves the profile flow
 * forward on success. send() shows the loading dialog, enqueues the call and dismisses the dialog
 * on each outcome. The reply is matched against two literal error results, and anything else
 * counts as success.
 */
package com.valvidor.driver.api;

import android.content.Context;
import android.widget.Toast;

import com.valvidor.driver.Activity.ProfileActivity;
import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.MessageDialog;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.StringResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendVerification {

    Context context;
    String code;
    int type;
    LoadingDialog progress;

    public SendVerification(Context context, String code,int type) {
        this.context = context;
        this.code= code;
        this.type= type;
        progress= new LoadingDialog(context);
    }

    public void send(){
        progress.show();

        ApiClient.getClient().create(ApiService.class).sendVerification(code,type, SplashActivity.user.apiKey).enqueue(new Callback<StringResponse>() {
            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }

            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                if (response.isSuccessful()){
                    String result = response.body().getResult();
                    // The two literals are checked in this order, and only a result that matches
                    // neither reaches the success branch.
                    if (result.equals("error_sazman")){
                        new MessageDialog(context,context.getResources().getString(R.string.msg_error_sazman)).show();
                    }else if (result.equals("fuiler")){
                        Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    }else{
                        // On success the user's profileStatus becomes 0, ProfileActivity switches
                        // to tab 2, and the result is parsed as verificationId, so "315" stores
                        // 315. The tab switch happens before the id is stored, and a result that
                        // is not a decimal integer makes parseInt throw after those first two
                        // steps.
                        SplashActivity.user.profileStatus =0;
                        ProfileActivity.instance.showTab(2);
                        SplashActivity.user.verificationId =Integer.parseInt(result);
                    }
                    progress.dismiss();
                }else{
                    Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            }
        });

    }
}
