/*
 * Uploads one image file as a multipart form to the avatar endpoint and reports the outcome to the
 * user. The constructor stores the context and the file and creates the loading dialog. upload()
 * then shows that dialog, builds the form from the file and the API key in SplashActivity.user,
 * and enqueues the call. The dialog is dismissed on every callback path. Only a "done" result in a
 * successful response brings up the success alert; every other outcome shows the shared error
 * toast.
 */
package com.valvidor.driver.api;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.R;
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

public class AvatarUpload {

    Context context;
    File avatarFile;
    LoadingDialog progress;

    public AvatarUpload(Context context, File avatarFile) {
        this.context = context;
        this.avatarFile=avatarFile;
        progress= new LoadingDialog(context);
    }

    public void upload(){
        progress.show();

        MultipartBody.Builder body= new MultipartBody.Builder();
        body.setType(MultipartBody.FORM);
        try {
            // The part is named imgAvatar and carries the whole file under its URL-encoded name,
            // so "my photo.jpg" is sent as "my+photo.jpg".
            body.addFormDataPart("imgAvatar", URLEncoder.encode(avatarFile.getName(),"utf-8"), RequestBody.create(MediaType.parse("multipart/form-data;charset=utf-8"), avatarFile));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The key is read when upload() runs, so SplashActivity.user must already be set by then.
        body.addFormDataPart("api_key",SplashActivity.user.apiKey);
        MultipartBody requestBody = body.build();

        ApiClient.getClient().create(ApiService.class).uploadAvatar(requestBody).enqueue(new Callback<StringResponse>() {
            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }

            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                // A non-2xx status never reads the body and goes straight to the error toast.
                if (response.isSuccessful()){
                    String result = response.body().getResult();
                    if (result.equals("done")){
                        AlertDialog.Builder builder= new AlertDialog.Builder(context);
                        builder.setCancelable(false);
                        builder.setMessage("اطلاعات شما با موفقیت ثبت شد.");
                        // The button's handler is empty, so closing the alert only dismisses it
                        // and the current screen stays as it is.
                        builder.setPositiveButton("بستن",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {

                            }
                        });
                        builder.create();
                        builder.show();
                    }else{
                        Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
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
