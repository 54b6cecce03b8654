/*
 * Click callback of FOLineButton, which passes itself as the view.
 */
package com.a51.fo.definedview;

import android.view.View;

public interface DetailButtonListener {
    void onButtonClick(View view);
}
