/*
 * Shows each LoadItem as a row_pay row: owner, route, date, category and rent. The rent is
 * formatted as rials by PaymentFormatter, and every row carries the signed-in driver's name read
 * from SplashActivity.user. The invoice button passes the item in a Bundle and shows InvoiceSheet
 * through the hosting activity's fragment manager, so context must be an AppCompatActivity.
 */
package com.valvidor.driver.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.PaymentFormatter;
import com.valvidor.driver.binding.PayRowBinding;
import com.valvidor.driver.fragments.InvoiceSheet;
import com.valvidor.driver.network.model.LoadItem;

import java.util.List;

/**
 * Lists the driver's won loads awaiting payment. The invoice button opens InvoiceSheet with the
 * row's LoadItem.
 */
public class BillAdapter extends RecyclerView.Adapter<BillAdapter.RowHolder> {

    Context context;
    List<LoadItem> items;
    PaymentFormatter formatter;

    public BillAdapter(Context context, List<LoadItem> items) {
        this.context = context;
        this.items = items;
        formatter = new PaymentFormatter();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BillAdapter.RowHolder holder, int position) {
        final LoadItem item = items.get(position);

        holder.binding.name.setText(item.getOwnerName());
        holder.binding.origin.setText(item.getOrigin());
        holder.binding.destination.setText(item.getDestination());
        holder.binding.dateBar.setText(item.getLoadDate());
        // The same driver name fills every row, since it comes from the session rather than the
        // item.
        holder.binding.driver.setText(driverName());
        // formatMoney adds thousands separators and the rial suffix, e.g. rent 1500000 shows as
        // 1,500,000 followed by the suffix.
        holder.binding.rent.setText(formatter.formatMoney(item.getRent()));
        holder.binding.category.setText(item.getCategory());

        holder.binding.btnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // putSerializable requires LoadItem to be Serializable; the key is spelled
                // infoInvoce and any reader must use that exact spelling.
                b.putSerializable("infoInvoce", item);
                InvoiceSheet sheet = new InvoiceSheet();
                sheet.setArguments(b);
                sheet.show(((AppCompatActivity) context).getSupportFragmentManager(), "invoice");
            }
        });
    }

    /**
     * The signed-in driver's name and family, skipping parts that are not known yet.
     */
    private String driverName() {
        if (SplashActivity.user == null) {
            return "";
        }
        String name = SplashActivity.user.name == null ? "" : SplashActivity.user.name;
        String family = SplashActivity.user.family == null ? "" : SplashActivity.user.family;
        // With name "A" and a null family this returns "A", because trim drops the trailing space;
        // both null gives an empty string.
        return (name + " " + family).trim();
    }

    @NonNull
    @Override
    public BillAdapter.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_pay, parent, false);
        return new RowHolder(view);
    }

    public class RowHolder extends RecyclerView.ViewHolder {
        PayRowBinding binding;

        public RowHolder(@NonNull View itemView) {
            super(itemView);
            binding = PayRowBinding.bind(itemView);
        }
    }
}
