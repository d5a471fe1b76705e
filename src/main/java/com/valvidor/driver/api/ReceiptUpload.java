/*
 * Uploads a receipt image with the user's API key as a multipart form and, once the server accepts
 * it, moves back out of the withdraw flow. upload() shows the loading dialog, adds the file under
 * imgreceipt and the key from SplashActivity.user, then enqueues the call. A "done" result opens a
 * themed alert that cannot be cancelled, and its button pops a back stack entry. Any other result,
 * an error status or a network failure shows the error toast. The loading dialog is dismissed on
 * each of these paths.
 */
package com.valvidor.driver.api;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.R;
import com.valvidor.driver.fragments.WithdrawFragment;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.StringResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ReceiptUpload {

    Context context;
    File receiptFile;
    LoadingDialog progress;

    public ReceiptUpload(Context context, File receiptFile) {
        this.context = context;
        this.receiptFile=receiptFile;
        progress= new LoadingDialog(context);
    }

    public void upload(){
        progress.show();

        MultipartBody.Builder body= new MultipartBody.Builder();
        body.setType(MultipartBody.FORM);
        try {
            // The file name is URL-encoded for the part header, so "receipt 2.jpg" is sent as
            // "receipt+2.jpg".
            body.addFormDataPart("imgreceipt", URLEncoder.encode(receiptFile.getName(),"utf-8"), RequestBody.create(MediaType.parse("multipart/form-data;charset=utf-8"), receiptFile));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        body.addFormDataPart("api_key",SplashActivity.user.apiKey);
        MultipartBody requestBody = body.build();

        ApiClient.getClient().create(ApiService.class).uploadReceipt(requestBody).enqueue(new Callback<StringResponse>() {
            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }

            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                if (response.isSuccessful()){
                    String result = response.body().getResult();
                    if (result.equals("done")){
                        // This alert uses the AlertDialogCustom theme, while the other upload
                        // alerts use the default one.
                        AlertDialog.Builder builder= new AlertDialog.Builder(context,R.style.AlertDialogCustom);
                        builder.setCancelable(false);
                        builder.setTitle("راننده گرامی");
                        builder.setMessage("با موفقیت بارگذاری شد.پس از بررسی حساب شما شارژ خواهد شد.");
                        builder.setPositiveButton("بستن",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // This relies on WithdrawFragment.instance still being attached
                                // when the button is tapped. It pops the top entry of the back
                                // stack held by that fragment's parent manager.
                                WithdrawFragment.instance.getParentFragmentManager().popBackStack();
                            }
                        });
                        builder.create();
                        builder.show();
                    }else{
                        Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    }
                    progress.dismiss();
                }else{
                    // A non-2xx status is handled the same way as a rejected upload.
                    Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            }
        });
    }
}
