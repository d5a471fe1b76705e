/*
 * Routes the driver to the next step of profile setup. On create it stores itself in the static
 * instance, then asks the server for the profile status. Status "0", "1" and "2" open the driver
 * info, vehicle info and documents steps; any other value opens the full profile; "fuiler" shows a
 * retry dialog. showTab lets callers jump to a later step by number. Image picks come back through
 * onActivityResult, which compresses the chosen file and previews it in the fragment that asked
 * for it. The back arrow and the back key both ask for confirmation before closing.
 */
package com.valvidor.driver.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.R;
import com.valvidor.driver.api.AvatarUpload;
import com.valvidor.driver.binding.ProfileBinding;
import com.valvidor.driver.profile.DocumentsFragment;
import com.valvidor.driver.profile.DriverInfoFragment;
import com.valvidor.driver.profile.ProfileFragment;
import com.valvidor.driver.profile.VehicleInfoFragment;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.StringResponse;
import com.valvidor.driver.Utils.ImageCompressor;
import com.valvidor.driver.Utils.SessionChecker;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

public class ProfileActivity extends AppCompatActivity {

    private ProfileBinding binding;

    private LoadingDialog loadingDialog;

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no profile screen exists.
     */
    public static ProfileActivity instance;

    /**
     * Compressed image from request code 100, whose preview goes to the documents fragment's
     * btnSignature view. It stays null until such a pick succeeds.
     */
    public File photoFile = null;
    /**
     * Compressed image from request code 101, whose preview goes to the documents fragment's
     * btnKartsabz view. It stays null until such a pick succeeds.
     */
    public File documentFile = null;

    private void loadProfile() {
        // The dialog's cancel listener finishes the activity, so cancelling it with the back key
        // during the call closes this screen.
        loadingDialog.show();

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // Uses the user id held by the splash screen's static instance.
        Call<StringResponse> call = apiService.getProfileStatus(SplashActivity.instance.userId);
        call.enqueue(new Callback<StringResponse>() {
            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                if (response.isSuccessful()) {
                    String data = response.body().getResult();
                    // "fuiler" marks a failure result. The retry button calls loadProfile again,
                    // which shows the loading dialog anew; the close button finishes the screen.
                    // Because the dialog is not cancelable, the user must pick one of the two
                    // buttons.
                    if (data.equals("fuiler")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this , R.style.AlertDialogCustom);
                        builder.setTitle("کاربر گرامی");
                        builder.setMessage("خطایی رخ داده است.لطفا مجدد تلاش کنید.");
                        builder.setCancelable(false);
                        builder.setPositiveButton("تلاش مجدد", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                loadProfile();
                            }
                        });
                        builder.setNegativeButton("بستن", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        // For example, "1" opens the vehicle info step, while a value outside "0"
                        // to "2", such as "3", falls through to the full profile.
                        if (data.equals("0")) {
                            showFragment(new DriverInfoFragment());
                        } else if (data.equals("1")) {
                            showFragment(new VehicleInfoFragment());
                        } else if (data.equals("2")) {
                            showFragment(new DocumentsFragment());
                        } else {
                            showFragment(new ProfileFragment());
                        }
                    }
                    // Dismissed on both branches. On the "fuiler" branch the retry dialog stays
                    // open while the loading dialog closes.
                    loadingDialog.dismiss();
                } else {
                    Toast.makeText(ProfileActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                Toast.makeText(ProfileActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        });
    }

    private void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.framlayoutProfile, fragment);
        transaction.commit();
    }

    /**
     * Position 1 opens vehicle info, 2 opens documents and 3 opens the full profile. Position 0
     * and any other value do nothing, so in this class the driver info step is reached only from
     * the status call.
     */
    public void showTab(int position) {
        switch (position) {
            case 1:
                showFragment(new VehicleInfoFragment());
                break;
            case 2:
                showFragment(new DocumentsFragment());
                break;
            case 3:
                showFragment(new ProfileFragment());
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 100 and 101 only store the compressed file for later use, whereas 102
        // uploads it right away.
        switch (requestCode) {

            case 100:
                if (resultCode == RESULT_OK) {
                    // The compressor receives a File built from uri.getPath(), while the preview
                    // is set from the URI itself.
                    Uri uri = data.getData();
                    photoFile = new ImageCompressor(this, new File(uri.getPath())).compress();
                    // Reaches the documents fragment through its static instance and public
                    // binding to show the chosen image.
                    DocumentsFragment.instance.binding.btnSignature.setImageURI(uri);
                }
                break;

            case 101:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    documentFile = new ImageCompressor(this, new File(uri.getPath())).compress();
                    DocumentsFragment.instance.binding.btnKartsabz.setImageURI(uri);
                }
                break;

            case 102:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    File file = new ImageCompressor(this, new File(uri.getPath())).compress();
                    ProfileFragment.instance.binding.imageProfile.setImageURI(uri);
                    // The new profile picture is uploaded as soon as it is compressed, with this
                    // activity as the context.
                    new AvatarUpload(ProfileActivity.this, file).upload();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        instance = this;

        loadingDialog = new LoadingDialog(this);

        // load profile
        try {
            // If SplashActivity.instance is null, this read throws before loadProfile runs. The
            // catch then lets onCreate continue with no fragment in the frame and the loading
            // dialog never shown.
            int status = SplashActivity.instance.status;
            loadProfile();
        } catch (Exception e) {
        }

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirmation as onBackPressed: "yes" finishes the activity, and "no" only
                // closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
                builder.setMessage("می خواهی خارج بشی؟");
                builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create();
                builder.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour is replaced and only the positive
        // button closes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
        builder.setMessage("می خواهی خارج بشی؟");
        builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionChecker c = new SessionChecker(ProfileActivity.this);
        c.check();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference means later callers see null instead of a destroyed
        // activity, and the activity can be garbage-collected.
        instance = null;
    }
}
