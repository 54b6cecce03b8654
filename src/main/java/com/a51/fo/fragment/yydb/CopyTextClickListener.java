/*
 * On click, copies the activation code of the fragment's current award to the system clipboard and
 * then shows a long toast.
 */
package com.a51.fo.fragment.yydb;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class CopyTextClickListener implements View.OnClickListener {

    final FOYYDBAwardCardFragment fragment;
    CopyTextClickListener(FOYYDBAwardCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager cmb = (ClipboardManager) fragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads fragment.award at click time, so the award and its detail must already be loaded;
        // the "simple text" label only describes the clip.
        cmb.setPrimaryClip(ClipData.newPlainText("simple text", fragment.award.getAwardDetail().getActivationCode()));
        Toast.makeText(fragment.context, "", Toast.LENGTH_LONG).show();
    }
}
