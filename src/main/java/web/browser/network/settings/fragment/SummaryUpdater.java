/*
 * Holds the TextView under one settings row and replaces its whole text on each updateSummary
 * call.
 */
package web.browser.network.settings.fragment;

import android.widget.TextView;

/**
 * Shows a setting's summary under its row.
 */
public final class SummaryUpdater {
    private final TextView summary;

    public SummaryUpdater(TextView summary) {
        this.summary = summary;
    }

    public void updateSummary(String text) {
        summary.setText(text);
    }
}
