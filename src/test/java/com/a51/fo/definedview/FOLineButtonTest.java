package com.a51.fo.definedview;

import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FOLineButtonTest {
    @Test
    public void clickHandsTheButtonItselfToTheListener() {
        FOLineButton button = new FOLineButton(RuntimeEnvironment.getApplication());
        final View[] clicked = new View[1];
        button.setOnButtonClickListener(new DetailButtonListener() {
            @Override
            public void onButtonClick(View view) {
                clicked[0] = view;
            }
        });
        button.performClick();
        assertSame(button, clicked[0]);
    }
}
