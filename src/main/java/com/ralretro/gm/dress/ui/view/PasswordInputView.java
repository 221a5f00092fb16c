/*
 * An edit text that hands its whole current content to one listener after every edit. The
 * constructor installs a text watcher whose only working callback is afterTextChanged. That
 * callback reads the listener field at the moment of the edit, so a listener set later gets every
 * following change, and edits with no listener set are ignored.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password entry of the teen-mode screens. Each change reports the text typed so far, with isEnd
 * true once it reaches the password length.
 */
public class PasswordInputView extends AppCompatEditText {
    public static final int PASSWORD_LENGTH = 4;

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isEnd);
    }

    public OnTextChangeListener listener;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // isEnd tests with >=, not equality: with PASSWORD_LENGTH 4, "123" gives
                    // false, while both "1234" and a longer "12345" give true.
                    listener.onTextChange(s.toString(), s.length() >= PASSWORD_LENGTH);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }
}
