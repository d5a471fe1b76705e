/*
 * Bottom sheet for one load's invoice, passed as a Serializable LoadItem under the "infoInvoce"
 * argument key. It shows the rent and a total of rent times rate, and offers two ways to pay. The
 * gateway button opens G.paymentUrl in the browser with the load id, the user's apiKey, type_pay 1
 * and amount 0, then dismisses the sheet. The wallet button runs a WalletPayment for the load id
 * and leaves the sheet open.
 */
package com.valvidor.driver.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valvidor.driver.G;
import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.PaymentFormatter;
import com.valvidor.driver.api.WalletPayment;
import com.valvidor.driver.binding.InvoiceBinding;
import com.valvidor.driver.network.model.LoadItem;

public class InvoiceSheet extends BottomSheetDialogFragment {
    private InvoiceBinding binding;
    public static InvoiceSheet instance;
    private PaymentFormatter formatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);

    }

    private LoadItem invoice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InvoiceBinding.inflate(inflater, container, false);
        Bundle b = getArguments();
        formatter = new PaymentFormatter();
        instance = this;

        // Arguments must be present and hold this key, or the next lines fail on null.
        invoice = (LoadItem) b.getSerializable("infoInvoce");

        binding.rentTotal.setText(formatter.formatMoney(invoice.getRent()));
        // Rent is parsed as an integer and rate as a float, and the product is cut to an int. For
        // example, rent "150000" and rate "1.5" give 225000.0, sent as "225000"; rate "0.333" on
        // rent "100" gives 33.3, then 33.
        binding.pardakhtTotalPay.setText(formatter.formatMoney("" + (int) (Integer.parseInt(invoice.getRent()) * Float.parseFloat(invoice.getRate()))));


        binding.pardakhtPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id_load = String.valueOf(invoice.getId());
                String type_pay = "1";
                String amount = "0";
                // appendQueryParameter encodes each value, including the apiKey.
                String url = Uri.parse(G.paymentUrl).buildUpon()
                        .appendQueryParameter("id_load", id_load)
                        .appendQueryParameter("api_key", SplashActivity.user.apiKey)
                        .appendQueryParameter("type_pay", type_pay)
                        .appendQueryParameter("amount", amount).build().toString();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
                dismiss();
            }
        });

        binding.walletPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final WalletPayment walletPayment = new WalletPayment(getActivity(), invoice.getId());
                walletPayment.pay();

            }
        });


        return binding.getRoot();
    }
}
