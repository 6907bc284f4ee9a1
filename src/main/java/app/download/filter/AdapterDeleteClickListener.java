package app.download.filter;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.huxq17.download.Pump;
import com.huxq17.download.core.DownloadInfo;

import web.browser.network.download.DownloadActivityFromNotification;

/**
 * Dialog handler that removes one download row from the list and deletes that download by id.
 */
public final class AdapterDeleteClickListener implements DialogInterface.OnClickListener {
    public final DownloadActivityFromNotification.DownloadAdapter adapter;
    public final DownloadActivityFromNotification.DownloadViewHolder viewHolder;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Read at click time, because earlier removals shift rows. A holder that is no longer
        // bound gives NO_POSITION (-1): its row is already gone, so nothing is removed again.
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The list entry is removed before notifyItemRemoved, so the adapter's item count already
        // matches when it is notified.
        adapter.getDownloadInfoList().remove(adapterPosition);
        adapter.notifyItemRemoved(adapterPosition);
        adapter.getHolderByInfo().remove(viewHolder);
        DownloadInfo downloadInfo = viewHolder.downloadInfo;
        Pump.deleteById(downloadInfo.getId());
    }

    public AdapterDeleteClickListener(DownloadActivityFromNotification.DownloadAdapter adapter,
            DownloadActivityFromNotification.DownloadViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
