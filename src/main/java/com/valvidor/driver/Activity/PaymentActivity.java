/*
 * Result screen opened through a deep link after a payment. onCreate strips the scheme prefix from
 * the intent's data URI. The remaining text is either "0", which shows the failure layout, or a
 * "*"-separated record of amount, description, date and a kind flag, which fills the success
 * layout. The kind flag then refreshes another screen through its static instance: "load" reloads
 * the bill list and starts location tracking in RequestPayBillActivity, while "w" refreshes
 * WalletActivity.
 */
package com.valvidor.driver.Activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvidor.driver.binding.PaymentBinding;
import com.valvidor.driver.Utils.PaymentFormatter;
import com.valvidor.driver.Utils.SessionChecker;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PaymentActivity extends AppCompatActivity {

    private PaymentBinding binding;

    PaymentFormatter formatter;
    String paymentData;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        formatter = new PaymentFormatter();
        Uri data = getIntent().getData();

        if (data != null) {
            // Example: a remainder of "500*A#B*X*w" splits into ["500", "A#B", "X", "w"]. The
            // description becomes "A B" and the wallet screen is refreshed.
            paymentData = data.toString().replace("switchback_exampledriver://", "");
            if (paymentData.equals("0")) {
                binding.paymentFailed.setVisibility(View.VISIBLE);
            } else {
                binding.paymentDone.setVisibility(View.VISIBLE);
                String[] parts = paymentData.split("\\*");
                binding.layoutPayment.amountText.setText(formatter.formatAmount(parts[0]));
                // Each "#" in the description is turned into a space before formatting.
                String description = parts[1].replace("#", " ");
                binding.layoutPayment.trackingText.setText(formatter.formatDescription(description, 0));
                binding.layoutPayment.dateText.setText(formatter.formatDate(parts[2]));
                if (parts[3].equals("load")) {
                    // Reaches the pay-bill screen through its static instance, so its list is
                    // reloaded and tracking is started when a load payment succeeds.
                    RequestPayBillActivity.instance.loadPayBills();
                    RequestPayBillActivity.instance.startLocationService();
                } else if (parts[3].equals("w")){
                    WalletActivity.instance.refresh(0);
                }
            }
        }


        // The success layout's button and the failure layout's button both simply close this
        // screen.
        binding.layoutPayment.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.layoutFailure.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionChecker c = new SessionChecker(PaymentActivity.this);
        c.check();
    }
}
