/*
 * Sends the license form as a multipart request and updates the shared user state when the server
 * accepts it. The mode given to the constructor decides the form: 1 sets the license_upload flag
 * to "1" and adds the two image files, and any other value sends only the flag "0". Both variants
 * append the API key from SplashActivity.user. A "done" reply sets the user's profileStatus and
 * shows an alert whose button closes ProfileActivity. Other replies and failures show the error
 * toast, and the loading dialog is dismissed on each path.
 */
package com.valvidor.driver.api;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valvidor.driver.Activity.ProfileActivity;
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

public class LicenseUpload {

    Context context;
    File cardFile;
    File signatureFile;
    int mode;
    LoadingDialog progress;

    /**
     * Both files stay null with this constructor, so it only fits a mode other than 1.
     */
    public LicenseUpload(Context context,int mode) {
        this.context = context;
        this.mode=mode;
        progress= new LoadingDialog(context);
    }

    /**
     * The signature file comes first and the card file second, the reverse of the order the form
     * adds them; mode 1 reads both files.
     */
    public LicenseUpload(Context context, File signatureFile,File cardFile,int mode) {
        this.context = context;
        this.signatureFile=signatureFile;
        this.cardFile=cardFile;
        this.mode=mode;
        progress= new LoadingDialog(context);
    }

    public void upload(){

        progress.show();

        MultipartBody.Builder body= new MultipartBody.Builder();
        body.setType(MultipartBody.FORM);
        // mode 1 sends both license images, otherwise only the flag
        if (mode==1){
            body.addFormDataPart("license_upload","1");
            try {
                // The card image goes in the img_kartsabz part and the signature in img_emza. Each
                // carries its URL-encoded file name, so "scan 1.png" becomes "scan+1.png".
                body.addFormDataPart("img_kartsabz", URLEncoder.encode(cardFile.getName(),"utf-8"), RequestBody.create(MediaType.parse("multipart/form-data;charset=utf-8"), cardFile));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                body.addFormDataPart("img_emza", URLEncoder.encode(signatureFile.getName(),"utf-8"), RequestBody.create(MediaType.parse("multipart/form-data;charset=utf-8"), signatureFile));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else{
            body.addFormDataPart("license_upload","0");
        }
        body.addFormDataPart("api_key",SplashActivity.user.apiKey);
        MultipartBody requestBody = body.build();

        ApiClient.getClient().create(ApiService.class).uploadLicense(requestBody).enqueue(new Callback<StringResponse>() {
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
                        // The status is set before the alert is built, so it is already in place
                        // before the user taps the button.
                        SplashActivity.user.profileStatus =3;
                        AlertDialog.Builder builder= new AlertDialog.Builder(context);
                        // The alert cannot be cancelled, so its button is the only way out, and
                        // that button closes the profile screen.
                        builder.setCancelable(false);
                        builder.setMessage("اطلاعات شما با موفقیت ثبت شد.");
                        builder.setPositiveButton("بستن",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // This finishes the profile screen through its static instance,
                                // which must still exist when the button is tapped.
                                ProfileActivity.instance.finish();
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
