/*
 * Receives a loaded LotteryItem and stores it on the detail fragment. It then refreshes progress
 * and status, and, when built with flag true, also fills price, title and the image indicator. It
 * ends by redrawing the join record and the award status through the fragment's static helpers.
 */
package com.a51.fo.fragment.yydb;

import android.widget.Toast;

import com.a51.fo.callback.ItemCallback;
import com.a51.fo.model.yydb.LotteryItem;
import com.logging.core.Logger;

final class DetailLoadCallback implements ItemCallback {

    final FOYYDBDetailFragment fragment;
    final Boolean flag;
    DetailLoadCallback(FOYYDBDetailFragment fragment, Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void onItem(LotteryItem item) {

        // The item is stored before the id check, so an id-0 result still replaces fragment.award
        // even though no view is updated.
        fragment.award = item;
        // Id 0 stops here after a toast and leaves every view as it was.
        if (fragment.award.getId() == 0) {
            Toast.makeText(fragment.context, "", Toast.LENGTH_LONG).show();
            return;
        }

        Logger.debug(fragment.award.getImages().toString());

        fragment.progressBar.setProgress(fragment.award.getProgress());
        fragment.progressText.setText("" + fragment.award.getStatus());

        // flag must be non-null because it is unboxed here; true also refills the fixed fields,
        // while false updates only progress, status, join record and award status.
        if (flag) {
            fragment.infoText.setText("" + fragment.award.getPrice());
            fragment.titleText.setText(fragment.award.getTitle());
            // The indicator gets the new image list, redraws, and only then starts, so it cycles
            // over the list just set.
            fragment.imageIndicator.setImages(fragment.award.getImages());
            fragment.imageIndicator.refresh();
            fragment.imageIndicator.start();
        }
        // Runs on every successful load, with false as the join-record argument.
        FOYYDBDetailFragment.showJoinRecord(fragment, false);
        FOYYDBDetailFragment.showAwardStatus(fragment);
    }
}
