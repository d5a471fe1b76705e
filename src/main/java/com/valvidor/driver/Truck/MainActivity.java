/*
 * Hosts the home page and a side drawer that open the same seven screens, with the drawer adding a
 * logout entry at the end. onCreate inflates the home layout into the main frame, loads the slider
 * images, builds the grid of cards and the drawer list, and prepares an AlarmManager and a
 * PendingIntent that starts LocationService. onResume checks the session and, while
 * SplashActivity.user is set, refreshes the profile status text and the pay-request badge. logout
 * cancels that alarm, stops the location service, clears the saved session and the shared user,
 * and returns to LoginActivity.
 */
package com.valvidor.driver.Truck;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Activity.Activity_Contact_Us;
import com.valvidor.driver.Activity.BillLadingActivity;
import com.valvidor.driver.Activity.CompleteProfileActivity;
import com.valvidor.driver.Activity.LoadsActivity;
import com.valvidor.driver.Activity.ProfileActivity;
import com.valvidor.driver.Activity.RegulationActivity;
import com.valvidor.driver.Activity.RequestPayBillActivity;
import com.valvidor.driver.Activity.WalletActivity;
import com.valvidor.driver.Intro.LoginActivity;
import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.R;
import com.valvidor.driver.Service_Gps.LocationService;
import com.valvidor.driver.Utils.SessionChecker;
import com.valvidor.driver.adapters.SliderAdapter;
import com.valvidor.driver.binding.HomeBinding;
import com.valvidor.driver.binding.IconTitleCardBinding;
import com.valvidor.driver.binding.MainBinding;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.LoadItem;
import com.valvidor.driver.network.model.SliderItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    private MainBinding binding;
    /**
     * Inflated into the FramlauoutMainPage frame inside the main layout; it holds the home page
     * views.
     */
    private HomeBinding home;
    private SliderAdapter sliderAdapter;

    /**
     * Set in onCreate to the newest instance.
     */
    public static MainActivity instance;
    /**
     * Set in onCreate. logout cancels pendingIntent through it.
     */
    public AlarmManager alarmManager;
    /**
     * Starts LocationService; RequestPayBillActivity repeats it with alarmManager once a load is paid.
     */
    public PendingIntent pendingIntent;

    /**
     * The home cards and the drawer list open these screens, in this order.
     */
    private final String[] titles = {"بارها", "پرداخت بار", "بارنامه ها", "کیف پول", "پروفایل", "قوانین", "تماس با ما"};
    /**
     * Must keep the same length and order as titles: the card at position i and drawer row i both
     * open screens[i].
     */
    private final Class<?>[] screens = {LoadsActivity.class, RequestPayBillActivity.class, BillLadingActivity.class,
            WalletActivity.class, ProfileActivity.class, RegulationActivity.class, Activity_Contact_Us.class};

    /**
     * A plain start with no extras; this screen stays underneath.
     */
    private void openScreen(Class<?> screen) {
        startActivity(new Intent(MainActivity.this, screen));
    }

    private void loadSliders() {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // The sliders are fetched once per onCreate. A failure or a non-2xx reply leaves the
        // loading layout visible.
        Call<ApiResponse> call = service.getSliders();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    List<SliderItem> list = response.body().getSliderList();
                    // The loading layout is hidden only after a successful reply has been handed
                    // to the adapter.
                    sliderAdapter.setItems(list);
                    home.loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    /**
     * The badge counts the won loads waiting for payment.
     */
    private void loadRequestCount() {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // Sends the user's id, where the wallet and location calls send the apiKey.
        Call<ApiResponse> call = service.getPayBills(SplashActivity.user.id);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    List<LoadItem> list = response.body().getLoadList();
                    // A missing list shows 0, and three waiting loads show 3. A failure or a
                    // non-2xx reply leaves the previous badge value.
                    home.imgReqConnter.setBadgeValue(list == null ? 0 : list.size());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    private void showProfileStatus() {
        // Only status 3 sets the first text; any other value, 0 included, sets the second. The
        // status click opens CompleteProfileActivity in the same cases.
        if (SplashActivity.user.profileStatus == 3) {
            home.statusProfile.setText("پروفایل شما تکمیل است");
        } else {
            home.statusProfile.setText("پروفایل شما تکمیل نیست");
        }
    }

    private void logout() {
        // The repeating alarm is cancelled before the service stops, so the alarm cannot start it
        // again.
        alarmManager.cancel(pendingIntent);
        stopService(new Intent(MainActivity.this, LocationService.class));
        // With the saved phone and code gone, SplashActivity opens login on the next start.
        getSharedPreferences("session", MODE_PRIVATE).edit().clear().apply();
        // A null user stops LocationService from sending and makes onResume skip the status and
        // badge.
        SplashActivity.user = null;
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FrameLayout mainPage = binding.getRoot().findViewById(R.id.FramlauoutMainPage);
        home = HomeBinding.inflate(getLayoutInflater(), mainPage, true);

        instance = this;

        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // FLAG_IMMUTABLE gives the mutability flag required from API 31. The same intent and
        // request code 0 match the PendingIntent the alarm uses, so logout's cancel hits it.
        pendingIntent = PendingIntent.getService(MainActivity.this, 0, new Intent(MainActivity.this, LocationService.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        sliderAdapter = new SliderAdapter(this);
        home.imageSlider.setSliderAdapter(sliderAdapter);
        // The adapter is attached before the request, so setItems already has a slider to fill.
        loadSliders();

        // Two columns of cards.
        home.recyclerMain.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));
        home.recyclerMain.setAdapter(new MenuAdapter());

        // The drawer rows are the titles plus a final logout entry: 8 rows for 7 titles, so
        // position 7 falls past screens and logs out.
        String[] menuItems = new String[titles.length + 1];
        System.arraycopy(titles, 0, menuItems, 0, titles.length);
        menuItems[titles.length] = "خروج";
        binding.layoutMenu.menuList.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.row_text, menuItems));
        binding.layoutMenu.menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closed first, so the drawer is shut when the user comes back.
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                if (position < screens.length) {
                    openScreen(screens[position]);
                } else {
                    logout();
                }
            }
        });

        home.btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        home.statusProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With status 3 the tap does nothing; any other value opens the profile form.
                if (SplashActivity.user.profileStatus != 3) {
                    openScreen(CompleteProfileActivity.class);
                }
            }
        });

        home.walletDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(WalletActivity.class);
            }
        });

        home.callUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(Activity_Contact_Us.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks the session on each return, before the shared user is read below.
        SessionChecker c = new SessionChecker(MainActivity.this);
        c.check();
        // The status and the badge may have changed on another screen.
        if (SplashActivity.user != null) {
            // Guarded because logout sets the user to null and both calls read it.
            showProfileStatus();
            loadRequestCount();
        }
    }

    /**
     * The home menu cards.
     */
    private class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.CardHolder> {

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_icon_title, parent, false);
            return new CardHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            // The position indexes both arrays. getItemCount uses titles.length, so screens must
            // be at least as long.
            final Class<?> screen = screens[position];
            holder.binding.title.setText(titles[position]);
            // Every card gets the same icon.
            holder.binding.icon.setImageResource(R.drawable.ic_truck);
            // The listener is set again on each bind, so a recycled card opens its new screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openScreen(screen);
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        class CardHolder extends RecyclerView.ViewHolder {
            /**
             * Bound once when the holder is created and reused on each bind.
             */
            IconTitleCardBinding binding;

            CardHolder(View itemView) {
                super(itemView);
                binding = IconTitleCardBinding.bind(itemView);
            }
        }
    }
}
