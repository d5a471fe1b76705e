/*
 * Shows the driver's wallet balance and a transaction list from the server, and switches between
 * two list types with a radio group. onCreate sets up the list and calls refresh(0). Each radio
 * change calls refresh with 0 or 1, and each reply replaces the balance text and the whole
 * adapter. The credit button stacks WithdrawFragment over the content, and a picked receipt that
 * comes back through onActivityResult is kept in the public receipt field. Every request sends
 * SplashActivity.user's apiKey, so a session must exist before refresh runs.
 */
package com.valvidor.driver.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.PaymentFormatter;
import com.valvidor.driver.Utils.SessionChecker;
import com.valvidor.driver.binding.SingleTextBinding;
import com.valvidor.driver.binding.WalletBinding;
import com.valvidor.driver.fragments.WithdrawFragment;
import com.valvidor.driver.network.ApiClient;
import com.valvidor.driver.network.ApiService;
import com.valvidor.driver.network.model.ApiResponse;
import com.valvidor.driver.network.model.TransactionItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends AppCompatActivity {

    private WalletBinding binding;

    /**
     * Set in onCreate to the newest instance; this class never resets it.
     */
    public static WalletActivity instance;

    /**
     * Null until an image result arrives in onActivityResult, and replaced by each later result.
     */
    public File receipt;

    /**
     * Created in onCreate before the first refresh, because the balance text and every row amount
     * are formatted with it.
     */
    PaymentFormatter formatter;

    /**
     * Shows the spinner, fetches the balance and transactions for the given type, and hides the
     * spinner in both callbacks. type goes unchanged to getWallet, and the radio group uses 0 and
     * 1. If a second call starts before the first reply, each reply writes the views in the order
     * it arrives.
     */
    public void refresh(int type) {
        binding.progressWallet.setVisibility(View.VISIBLE);

        ApiClient.getClient().create(ApiService.class).getWallet(SplashActivity.user.apiKey, type).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    binding.walletBalance.setText(formatter.formatMoney(response.body().getBalance()));
                    List<TransactionItem> list = response.body().getTransactionList();
                    // A missing list becomes an empty one, so the adapter shows zero rows and
                    // getItemCount still has a list to measure.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // A new adapter is built for each reply instead of updating the old one, so
                    // the previous type's rows are dropped at once.
                    binding.recyclerPayWallet.setAdapter(createAdapter(list));
                } else {
                    // A non-2xx reply shows the same generic error as a network failure and keeps
                    // the previous balance and rows.
                    Toast.makeText(WalletActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
                binding.progressWallet.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Toast.makeText(WalletActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                binding.progressWallet.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Wraps the given list as it is. Each row inflates row_text and is filled through
     * SingleTextBinding when it is bound.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(final List<TransactionItem> list) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(WalletActivity.this).inflate(R.layout.row_text, parent, false);
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. The
                // row binding is looked up in onBindViewHolder instead of being held here.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TransactionItem item = list.get(position);
                SingleTextBinding row = SingleTextBinding.bind(holder.itemView);
                // Joins amount, description and date with " - ". For example, an item described as
                // Top-up shows as the formatted amount, then "Top-up", then the date string as the
                // server sent it.
                row.text.setText(formatter.formatMoney(item.getAmount()) + " - " + item.getDescription() + " - " + item.getDate());
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The receipt comes from the image picker started by WithdrawFragment.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Any request code is accepted. A result counts only when it is OK and carries a URI,
            // and the File is built from that URI's path string.
            receipt = new File(data.getData().getPath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        instance = this;
        formatter = new PaymentFormatter();

        // Vertical list. The adapter itself is set per reply in refresh.
        binding.recyclerPayWallet.setLayoutManager(new LinearLayoutManager(WalletActivity.this, RecyclerView.VERTICAL, false));

        // Loads type 0 at start. If SplashActivity.user is null, reading apiKey throws and the
        // block is skipped, so no request is sent and the list stays empty.
        try {
            String apiKey = SplashActivity.user.apiKey;
            refresh(0);
        } catch (Exception e) {
        }

        binding.radioGroupWallet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids reload; any other checked id does nothing.
                switch (checkedId) {
                    case R.id.radio_1_w:
                        refresh(0);
                        break;
                    case R.id.radio_2_w:
                        refresh(1);
                        break;
                }
            }
        });

        binding.btnCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the fragment over android.R.id.content without replacing the wallet views,
                // so back pops it off the stack.
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, new WithdrawFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including right after onCreate.
        SessionChecker c = new SessionChecker(WalletActivity.this);
        c.check();
    }
}
