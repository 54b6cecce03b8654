/*
 * A bottom-anchored popup for choosing a quantity. The constructor inflates the layout and wires
 * one shared click listener to the close, preset, minus and plus buttons. It also attaches a text
 * watcher to the count field, seeds the count with 1 and shows the popup at once. The count is
 * kept only as the EditText's text, so getCount, stepCount and setCount all read or write that
 * text, and every write also reaches the text watcher.
 */
package com.a51.fo.definedview.yydbaward;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.helper.DensityUtil;

/**
 * 数量设置弹出菜单
 */
public final class QuantityPopup extends PopupWindow {

    private Context context;

    public Button anchorButton;
    public Button closeButton;
    public Button preset5Button;
    public Button preset10Button;
    public Button preset15Button;
    public Button preset20Button;
    public EditText countInput;
    public Button decreaseButton;
    public Button increaseButton;
    public CheckBox useDuobaoCheckBox;
    public TextView totalText;

    /**
     * This is the upper limit for a plus step in stepCount, and the constructor always overwrites
     * the default of 100.
     */
    public int maxCount = 100;

    public QuantityPopup(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;

        // 填充视图
        View view = LayoutInflater.from(context).inflate(R.layout.view_yydbquantity, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DensityUtil.dpToPx(300.0F));
        setTouchable(true);
        setOutsideTouchable(true);
        // PopupWindow needs a background drawable before a touch outside it can dismiss it; a
        // transparent one leaves the layout's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.SlideInAnimation);
        // 绑定
        QuantityClickListener clickListener = new QuantityClickListener(this);

        // This button is looked up but gets no listener here.
        anchorButton = (Button) view.findViewById(R.id.button_clear);

        closeButton = (Button) view.findViewById(R.id.button_close);
        closeButton.setOnClickListener(clickListener);

        preset5Button = (Button) view.findViewById(R.id.button_options_preset5);
        preset5Button.setOnClickListener(clickListener);

        preset10Button = (Button) view.findViewById(R.id.button_options_preset10);
        preset10Button.setOnClickListener(clickListener);

        preset15Button = (Button) view.findViewById(R.id.button_options_preset15);
        preset15Button.setOnClickListener(clickListener);

        preset20Button = (Button) view.findViewById(R.id.button_options_preset20);
        preset20Button.setOnClickListener(clickListener);

        countInput = (EditText) view.findViewById(R.id.input_options_count);
        countInput.setFocusable(true);
        // The watcher is attached before setCount below, so it also receives the initial value of
        // 1.
        countInput.addTextChangedListener(new QuantityTextWatcher(this));

        decreaseButton = (Button) view.findViewById(R.id.button_options_minus);
        decreaseButton.setOnClickListener(clickListener);

        increaseButton = (Button) view.findViewById(R.id.button_options_plus);
        increaseButton.setOnClickListener(clickListener);

        useDuobaoCheckBox = (CheckBox) view.findViewById(R.id.checkbox_options_duobaoquan);

        totalText = (TextView) view.findViewById(R.id.text_options_totalbean);

        // 操作
        setCount("1"); // 默认数量为1

        // The popup shows itself from the constructor, so the context must be an Activity or this
        // cast throws ClassCastException.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public int getCount() {
        // The text is parsed on each call, and an empty or non-numeric field throws
        // NumberFormatException.
        return Integer.valueOf(countInput.getText().toString());
    }

    /**
     * The step is kept within 1 to maxCount. With maxCount 100, plus on 100 stays 100 and minus on
     * 1 stays 1, and the result is written back as text.
     */
    public void stepCount(Boolean plus) {
        String oldValue = countInput.getText().toString();
        int newValue = Integer.parseInt(oldValue);
        if (plus) {
            if (newValue < maxCount) {
                newValue++;
            }
        } else if (newValue > 1) {
            newValue--;
        }
        countInput.setText(String.valueOf(newValue));
    }

    public void setCount(String count) {
        countInput.setText(count);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
