/*
 * setContent passes its text straight to setText and adds no formatting. The two-argument
 * constructor lets layouts inflate the view with attributes.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the description text of a chapter episode.
 */
public class DescriptionView extends AppCompatTextView {
    public DescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        setText(content);
    }
}
