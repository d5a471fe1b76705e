package com.valvidor.driver.Activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.LoadingDialog;
import com.valvidor.driver.Service_Gps.LocationService;
import com.valvidor.driver.Truck.MainActivity;
import com.valvidor.driver.Utils.SessionChecker;
import com.valvidor.driver.adapters.BillAdapter;
import com.valvidor.driver.binding.RequestPayBillBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.LoadItem;

import ids.g_2;

import java.util.List;

public class RequestPayBillActivity extends AppCompatActivity {

    private RequestPayBillBinding binding;
    private LoadingDialog loadingDialog;
    public static RequestPayBillActivity instance;

    public void loadPayBills() {
        ApiService service = ApiClient.getClient().d(ApiService.class);
        k.b<ApiResponse> call = service.getPayBills(SplashActivity.instance.userId);
        call.j(new k.d_2<ApiResponse>() {
            @Override
            public void b(k.b<ApiResponse> call, k.l<ApiResponse> response) {
                if (response.c()) {
                    List<LoadItem> list = response.a().getLoadList();
                    BillAdapter adapter = new BillAdapter(RequestPayBillActivity.this, list);
                    binding.recyclerPayBill.setAdapter(adapter);
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(k.b<ApiResponse> call, Throwable t) {

            }
        });
    }

    public void startLocationService() {
        MainActivity.instance.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), (15 * 60000), MainActivity.instance.pendingIntent);
        if (android.os.Build.VERSION_CODES.O <= android.os.Build.VERSION.SDK_INT) {
            startForegroundService(new Intent(RequestPayBillActivity.this, LocationService.class));
            startService(new Intent(RequestPayBillActivity.this, LocationService.class));
        } else {
            startService(new Intent(RequestPayBillActivity.this, LocationService.class));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = RequestPayBillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        instance = this;

        binding.recyclerPayBill.setLayoutManager(new LinearLayoutManager(RequestPayBillActivity.this, RecyclerView.VERTICAL, false));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        try {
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
