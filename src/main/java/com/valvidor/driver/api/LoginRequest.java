/*
 * Sends a username with G.apiKey to the login endpoint and passes the reply to LoginActivity.
 * login() shows the loading dialog, enqueues the call and dismisses the dialog on each outcome.
 * Unlike the other requests, it sends G.apiKey rather than the key stored in SplashActivity.user.
 */
package com.valvidor.driver.api;

import android.content.Context;
import android.widget.Toast;

import com.valvidor.driver.G;
import com.valvidor.driver.Intro.LoginActivity;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.R;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.StringResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRequest {

    Context context;
    String username;
    LoadingDialog progress;

    public LoginRequest(Context context, String username) {
        this.context = context;
        this.username=username;
        progress= new LoadingDialog(context);
    }

    public void login(){
        progress.show();
        ApiClient.getClient().create(ApiService.class).login(username,G.apiKey).enqueue(new Callback<StringResponse>() {
            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                // On this path the dialog is dismissed before the toast appears, the reverse of
                // the other paths.
                progress.dismiss();
                Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                if (response.isSuccessful()){
                    String result = response.body().getResult();
                    // The literal "fuiler" marks a rejected login. Any other result is read as a
                    // number, so "42" reaches onLoginResponse as 42, and it must be a decimal
                    // integer for parseInt to accept it.
                    if (result.equals("fuiler")){
                        Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    }else{
                        LoginActivity.instance.onLoginResponse(Integer.parseInt(result));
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
