package app.download.filter;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.huxq17.download.Pump;

import web.browser.network.download.DownloadActivity;

public final class ActivityDeleteClickListener implements DialogInterface.OnClickListener {
    public final DownloadActivity.DownloadAdapter adapter;
    public final DownloadActivity.DownloadViewHolder viewHolder;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Same order as AdapterDeleteClickListener: read the position at click time (a holder no
        // longer bound is left alone), remove the list entry before notifyItemRemoved, then delete
        // the download by id.
        int adapterPosition = this.viewHolder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        this.adapter.getDownloads().remove(adapterPosition);
        this.adapter.notifyItemRemoved(adapterPosition);
        this.adapter.getHolderByInfo().remove(this.viewHolder);
        Pump.deleteById(this.viewHolder.getDownloadInfo().getId());
    }

    public ActivityDeleteClickListener(DownloadActivity.DownloadAdapter adapter, DownloadActivity.DownloadViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
