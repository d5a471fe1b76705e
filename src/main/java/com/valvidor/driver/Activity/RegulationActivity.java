/*
 * Shows one of two regulation texts from the server, chosen by a radio group: radio_1 loads type
 * 1, radio_2 loads type 2, and onCreate starts with type 1. loadRegulation shows the loading
 * layout, requests the text and renders the result as HTML. It hides the loading layout on
 * success, on a server error and on a network failure alike.
 */
package com.valvidor.driver.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valvidor.driver.R;
import com.valvidor.driver.binding.RegulationBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.StringResponse;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegulationActivity extends AppCompatActivity {

    private RegulationBinding binding;

    /**
     * Called again on every tab switch. The loading layout is made visible here because the
     * previous call hid it.
     */
    private void loadRegulation(int type) {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<StringResponse> call = service.getRegulation(type);
        call.enqueue(new Callback<StringResponse>() {
            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                if (response.isSuccessful()) {
                    String data = response.body().getResult();
                    // The result is parsed as HTML, so tags from the server render as formatting.
                    // The single-argument fromHtml uses the legacy parsing mode.
                    binding.regulationText.setText(Html.fromHtml(data));
                    binding.loadingLayout.setVisibility(View.GONE);
                } else {
                    // On an error status the previously shown text stays in place, and only the
                    // toast reports the problem.
                    Toast.makeText(RegulationActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    binding.loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                Toast.makeText(RegulationActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RegulationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Loaded directly because the listener reacts only to later changes of the checked button.
        loadRegulation(1);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The type number sent to the server is 1 for radio_1 and 2 for radio_2. Any other
                // checked id sends no request.
                switch (checkedId) {
                    case R.id.radio_1:
                        loadRegulation(1);
                        break;
                    case R.id.radio_2:
                        loadRegulation(2);
                        break;
                }
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
