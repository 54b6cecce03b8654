/*
 * Routes clicks from the quantity popup by view id. Close dismisses the popup, plus and minus call
 * stepCount with true or false, and the four preset buttons pass "5", "10", "15" or "20" to
 * setCount. Unknown ids are ignored.
 */
package com.a51.fo.definedview.yydbaward;

import android.view.View;

import com.a51.fo.R;

final class QuantityClickListener implements View.OnClickListener {
    final QuantityPopup popup;

    QuantityClickListener(QuantityPopup view) {
        popup = view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.button_close:
            popup.dismiss();
            break;
        case R.id.button_options_plus:
            popup.stepCount(true);
            break;
        case R.id.button_options_minus:
            popup.stepCount(false);
            break;
        case R.id.button_options_preset5:
            popup.setCount("5");
            break;
        case R.id.button_options_preset10:
            popup.setCount("10");
            break;
        case R.id.button_options_preset15:
            popup.setCount("15");
            break;
        case R.id.button_options_preset20:
            popup.setCount("20");
            break;
        default:
            break;
        }
    }
}
