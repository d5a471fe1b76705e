/*
 * Lists loads whose bills await payment and switches location tracking on. onCreate marks the
 * window secure, stores itself in the static instance, shows the loading dialog and fetches the
 * bills, which loadPayBills places in a vertical list through BillAdapter. PaymentActivity calls
 * loadPayBills and startLocationService on the stored instance after a load payment succeeds. The
 * repeating alarm and its pending intent come from MainActivity's static instance, so that
 * activity must already exist when tracking starts.
 */
package com.valvidor.driver.Activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.R;
import com.valvidor.driver.Service_Gps.LocationService;
import com.valvidor.driver.Truck.MainActivity;
import com.valvidor.driver.Utils.SessionChecker;
import com.valvidor.driver.adapters.BillAdapter;
import com.valvidor.driver.binding.RequestPayBillBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.LoadItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class RequestPayBillActivity extends AppCompatActivity {

    private RequestPayBillBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * Assigned in onCreate so PaymentActivity can refresh this screen after a payment; this class
     * never clears it.
     */
    public static RequestPayBillActivity instance;

    /**
     * Public so a refresh after payment reuses the same request. Each successful response builds a
     * fresh BillAdapter, replacing the whole list rather than updating individual rows.
     */
    public void loadPayBills() {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<ApiResponse> call = service.getPayBills(SplashActivity.instance.userId);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    List<LoadItem> list = response.body().getLoadList();
                    BillAdapter adapter = new BillAdapter(RequestPayBillActivity.this, list);
                    binding.recyclerPayBill.setAdapter(adapter);
                    // Dismisses the dialog shown in onCreate. When this is called again from
                    // PaymentActivity the dialog is already dismissed, and dismissing it again has
                    // no effect.
                    loadingDialog.dismiss();
                } else {
                    Toast.makeText(RequestPayBillActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Toast.makeText(RequestPayBillActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        });
    }

    public void startLocationService() {
        // Schedules MainActivity's pending intent every fifteen minutes with RTC_WAKEUP, so each
        // trigger can wake the device. The first trigger time is the current wall-clock time,
        // which makes it due right away.
        MainActivity.instance.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, MainActivity.instance.pendingIntent);
        // From API 26 on, the service is launched with startForegroundService, which requires the
        // service to call startForeground shortly afterwards. Below API 26 only startService is
        // used.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            startForegroundService(new Intent(RequestPayBillActivity.this, LocationService.class));
            startService(new Intent(RequestPayBillActivity.this, LocationService.class));
        } else {
            startService(new Intent(RequestPayBillActivity.this, LocationService.class));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps this window's content out of the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = RequestPayBillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        instance = this;

        binding.recyclerPayBill.setLayoutManager(new LinearLayoutManager(RequestPayBillActivity.this, RecyclerView.VERTICAL, false));
        loadingDialog = new LoadingDialog(this);
        // Shown before the request so the callback has a visible dialog to dismiss. Cancelling it
        // finishes this activity.
        loadingDialog.show();

        try {
            // If SplashActivity.instance is null this read throws and loadPayBills is skipped. The
            // catch lets the screen open with the loading dialog still showing.
            int status = SplashActivity.instance.status;
            loadPayBills();
        } catch (Exception e) {
        }

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionChecker c = new SessionChecker(RequestPayBillActivity.this);
        c.check();
    }

}
