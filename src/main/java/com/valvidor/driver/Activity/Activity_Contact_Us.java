/*
 * Shows contact details fetched from the server. onCreate inflates the bound layout, wires the
 * back arrow to close the screen, then starts loadContactInfo. That method's asynchronous callback
 * fills the address, email, phone and extra fields. The server-error path and the network-failure
 * path each show the generic error toast and hide the loading layout, just as the success path
 * does once the fields are set.
 */
package com.valvidor.driver.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valvidor.driver.R;
import com.valvidor.driver.binding.ContactUsBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.ContactItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class Activity_Contact_Us extends AppCompatActivity {

    private ContactUsBinding binding;

    private void loadContactInfo() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ApiResponse> call = apiService.getContactUs();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // Only the first item of the returned contact list is displayed; any further
                    // items are ignored.
                    List<ContactItem> list = response.body().getContactList();
                    binding.address.setText(list.get(0).getAddress());
                    binding.email.setText(list.get(0).getEmail());
                    binding.phone.setText(list.get(0).getPhone());
                    // An extra value of exactly "0" leaves the extra field untouched. Any other
                    // value is parsed as HTML, so tags such as <b> show as formatting rather than
                    // as literal text.
                    if (!list.get(0).getExtra().equals("0"))
                        binding.extra.setText(Html.fromHtml(list.get(0).getExtra()));
                    binding.loadingLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(Activity_Contact_Us.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    binding.loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Toast.makeText(Activity_Contact_Us.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets the font interceptor installed in G apply
        // the default font to every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The back arrow is looked up by id rather than through the binding; tapping it closes
        // only this activity.
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadContactInfo();
    }
}
