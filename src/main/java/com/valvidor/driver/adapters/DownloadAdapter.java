/*
 * Binds a list of BillItem records to rows, and lets each row download its bill PDF or start the
 * delivery confirmation. All rows share one progress dialog, built once in the constructor by
 * initDialog. downloadFile resets and shows that dialog and submits a Pump download; its listener
 * updates the progress bar, speed and size text until success or failure dismisses it. downloadId
 * links the dialog's cancel button to the current download. Delivery taps go through
 * DeliverConfirmListener, which reads context and items from this adapter.
 */
package com.valvidor.driver.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huxq17.download.Pump;
import com.huxq17.download.core.DownloadListener;
import com.valvidor.driver.G;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.PaymentFormatter;
import com.valvidor.driver.binding.BarRowBinding;
import com.valvidor.driver.network.model.BillItem;

import okhttp3.Request;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.RowHolder> {

    ProgressBar progressBar;
    Context context;
    List<BillItem> items;
    /**
     * One dialog for every row, so only one download's progress is shown at a time.
     */
    AlertDialog downloadDialog;
    TextView speedView, sizeView;
    /**
     * The id of the download the shared dialog shows, set when it is submitted. The cancel button
     * stops and deletes it.
     */
    String downloadId = "";
    PaymentFormatter formatter;

    public DownloadAdapter(Context context, List<BillItem> items) {
        this.context = context;
        this.items = items;
        initDialog();

        formatter = new PaymentFormatter();

    }

    /**
     * Builds the target path from the bill id and owner name, shows the shared dialog and starts
     * the download.
     */
    private void downloadFile(String url, int id, String ownerName) {

        File downloadDir = new File(G.downloadDirectory);
        if (!downloadDir.exists()) {
            // mkdir creates only the last directory level, so the parent of G.downloadDirectory
            // must already exist.
            downloadDir.mkdir();
        }
        // The file name holds the bill id too, so two bills with the same owner name keep two files.
        File filePath = new File(downloadDir, "بارنامه_" + ownerName + "_" + id + ".pdf");

        // Reset before show so the dialog does not open at the previous download's value;
        // downloadId is set before submit so Cancel can act before the first progress callback.
        progressBar.setProgress(0);
        downloadId = String.valueOf(id);
        downloadDialog.show();

        // The same bill id goes to setId and downloadId. forceReDownload(true) fetches again even
        // when the file exists, the download uses 3 threads, and setRetry(3, 200) sets 3 retries
        // with a 200 delay argument.
        Pump.newRequest(url, filePath.getAbsolutePath())
                .setRequestBuilder(new Request.Builder())
                .listener(new DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        super.onProgress(progress);

                        // Cancel passes this id to Pump.stop and Pump.deleteById.
                        downloadId = this.getDownloadInfo().getId();
                        progressBar.setProgress(progress);
                        speedView.setText("" + this.getDownloadInfo().getSpeed());
                        // For example, 1536 of 2097152 bytes reads "1.50KB/2.00MB".
                        sizeView.setText(formatSize(getDownloadInfo().getCompletedSize()) + "/" + formatSize(getDownloadInfo().getContentLength()));
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        Toast.makeText(context, "راننده گرامی برای مشاهده بارنامه به پوشه دانلودها مراجعه نمایید", Toast.LENGTH_SHORT).show();
                        downloadDialog.dismiss();
                        // Rebinds every row after the file is saved.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                        downloadDialog.dismiss();
                    }
                })
                .forceReDownload(true)
                .threadNum(3)
                .setId(String.valueOf(id))
                .setRetry(3, 200)
                .submit();

    }

    /**
     * Inflates the dialog layout once, with no parent, and keeps the speed, size and progress
     * views in fields for the download listener to update.
     */
    private void initDialog() {
        View actionView = LayoutInflater.from(context).inflate(R.layout.layout_download, null);

        downloadDialog = new AlertDialog.Builder(context).setView(actionView).create();

        TextView messageView = actionView.findViewById(R.id.msg_download);
        speedView = actionView.findViewById(R.id.tv_speed);
        sizeView = actionView.findViewById(R.id.tv_download);
        Button btnCancel = actionView.findViewById(R.id.cancel_download);
        messageView.setText("در حال دانلود...");
        progressBar = actionView.findViewById(R.id.progressDialog_download);
        // Acts on whatever downloadId holds at tap time, which is the last download submitted or
        // the id from its latest progress callback.
        btnCancel.setOnClickListener(v -> {

            Pump.stop(downloadId);
            Pump.deleteById(downloadId);
            downloadDialog.dismiss();

        });
        progressBar.setProgress(0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Negative sizes count as 0. Limits are 1024, 1048576 and 1073741824 bytes; 1048576 * 1024
     * still fits in an int. Example: 1536 gives 1536 / 1024f = 1.5, shown as "1.50KB", and 500
     * gives "500bytes" with no space.
     */
    public String formatSize(long size) {
        if (size < 0) {
            size = 0;
        }
        DecimalFormat format = new DecimalFormat("####.00");
        if (size < 1024) {
            return size + "bytes";
        } else if (size < 1048576) {
            return format.format(size / 1024f) + "KB";
        } else if (size < 1048576 * 1024) {
            return format.format(size / 1024f / 1024f) + "MB";
        } else {
            return format.format(size / 1024f / 1024f / 1024f) + "GB";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadAdapter.RowHolder holder, int position) {
        holder.binding.ownerName.setText(items.get(position).getOwnerName());
        // Shows the bill amount rounded to no decimals, with separators added.
        holder.binding.date.setText(formatter.addSeparators(formatter.roundAmount(items.get(position).getAmount(), 0)));

        holder.binding.origin.setText(items.get(position).getOrigin());
        holder.binding.destination.setText(items.get(position).getDestination());
        holder.binding.company.setText(items.get(position).getCompany());
        holder.binding.rent.setText(formatter.formatMoney(items.get(position).getTahvil()));
        // The lambda keeps the bound position and reads the row's url, id and owner name from
        // items only when tapped.
        holder.binding.file.setOnClickListener(v -> downloadFile(G.downloadUrl + items.get(position).getFilePath(), items.get(position).getId(), items.get(position).getOwnerName()));
        // A new listener is made on every bind, holding this adapter and the bound position.
        holder.binding.tahvil.setOnClickListener(new DeliverConfirmListener(this, position));
    }

    @NonNull
    @Override
    public DownloadAdapter.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_barname, parent, false);
        return new RowHolder(view);
    }

    public class RowHolder extends RecyclerView.ViewHolder {
        BarRowBinding binding;

        public RowHolder(@NonNull View itemView) {
            super(itemView);
            binding = BarRowBinding.bind(itemView);
        }
    }

}
