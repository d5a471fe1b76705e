/*
 * Binds a list of BargirItem names into row_text rows. A tap writes the name into the shared
 * SplashActivity.user. It copies the name onto the vehicle step's button through the static
 * VehicleInfoFragment.instance when that fragment exists. It then pops the activity's fragment
 * back stack to close the list.
 */
package com.valvidor.driver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.Intro.SplashActivity;
import com.valvidor.driver.R;
import com.valvidor.driver.binding.SingleTextBinding;
import com.valvidor.driver.network.model.BargirItem;
import com.valvidor.driver.profile.VehicleInfoFragment;

import java.util.List;

/**
 * Vehicle types, one text per row. A tap picks the type, shows it on the vehicle step and closes
 * the list.
 */
public class BargirAdapter extends RecyclerView.Adapter<BargirAdapter.RowHolder> {

    Context context;
    List<BargirItem> items;

    public BargirAdapter(Context context, List<BargirItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BargirAdapter.RowHolder holder, int position) {
        final BargirItem item = items.get(position);

        holder.binding.text.setText(item.getName());
        holder.binding.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SplashActivity.user must be non-null here; the choice is stored there so it
                // outlives this list.
                SplashActivity.user.bargir = item.getName();
                if (VehicleInfoFragment.instance != null) {
                    VehicleInfoFragment.instance.binding.btnBargir.setText(item.getName());
                }
                // The list sits on the activity's back stack.
                ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();
            }
        });
    }

    @NonNull
    @Override
    public BargirAdapter.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false gives the row RecyclerView layout params
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_text, parent, false);
        return new RowHolder(view);
    }

    public class RowHolder extends RecyclerView.ViewHolder {
        SingleTextBinding binding;

        public RowHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on each rebind.
            binding = SingleTextBinding.bind(itemView);
        }
    }
}
