/*
 * Recomputes the popup's total label each time the count text changes. The count is capped at
 * popup.maxCount. When the duobao checkbox is ticked, the user's "duobaoquan" value is then
 * subtracted, with zero as the floor.
 */
package com.a51.fo.definedview.yydbaward;

import android.text.Editable;
import android.text.TextWatcher;

import com.a51.fo.account.UserManager;

final class QuantityTextWatcher implements TextWatcher {
    private CharSequence previousText;
    final QuantityPopup popup;

    QuantityTextWatcher(QuantityPopup view) {
        popup = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();
        // Empty text leaves the total label unchanged.
        if (!(input.equals(""))) {
            int count = Integer.valueOf(s.toString());
            // Example: with maxCount 20, input 25 sets count to 20 and writes "20" back into the
            // input.
            if (count > popup.maxCount) {
                count = popup.maxCount;
                popup.countInput.setText(String.valueOf(popup.maxCount));
            }
            String beanText = "";
            if (popup.useDuobaoCheckBox.isChecked()) {
                int beanCount = Integer.valueOf(UserManager.getUserValue("duobaoquan"));
                // Example: a count of 12 with 5 held gives "7"; with 15 held it gives "0".
                beanText = beanCount >= count ? "0" : String.valueOf(count - beanCount);
            } else {
                beanText = String.valueOf(count);
            }
            popup.totalText.setText("共" + beanText + "个51币");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
