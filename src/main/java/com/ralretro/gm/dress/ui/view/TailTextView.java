/*
 * A text view that, when its text runs past maxLines, replaces the text with every line before the
 * last visible one, followed by that last line shortened to leave room for an orange "…查看更多" tail.
 * The rewrite happens in onMeasure after the normal measure. hasTruncated keeps the view from
 * processing its own rewritten text again, and the setText override clears it so that new text is
 * checked.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralretro.gm.dress.R;

public class TailTextView extends AppCompatTextView {

    public boolean ellipsizeEnabled = true;
    /**
     * Cleared by every setText call, including the one onMeasure makes, and then set again right
     * after that call; if those two steps were swapped the flag would end up false and the text
     * would be reprocessed on every measure.
     */
    public boolean hasTruncated = false;

    public String moreText = "…查看更多";

    public TailTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        hasTruncated = false;
        super.setText(text, type);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ellipsizeEnabled && !hasTruncated) {
            int lineCount = getLineCount();
            Layout layout = getLayout();
            int maxLines = getMaxLines();
            // A maxLines of 0 skips truncation, and text that fills fewer lines than maxLines is
            // left as is.
            if (maxLines != 0 && lineCount >= maxLines) {
                if (!TextUtils.isEmpty(getText())) {
                    int lastVisibleLineStart = layout.getLineStart(maxLines - 1);
                    int lastVisibleLineEnd = layout.getLineEnd(maxLines - 1);
                    // Truncation only happens when the last visible line ends before the end of
                    // the text, meaning some text is hidden.
                    if (lastVisibleLineEnd < getText().length()) {
                        CharSequence charSequence = getText().subSequence(0, lastVisibleLineStart);
                        float moreTextWidth = getPaint().measureText(moreText);
                        CharSequence lastVisibleLineStr;
                        // A trailing newline is dropped from the last visible line so the tail is
                        // appended on that line and not pushed onto the next.
                        if ("\n".equals(String.valueOf(getText().charAt(lastVisibleLineEnd - 1)))){
                            lastVisibleLineStr = getText().subSequence(lastVisibleLineStart, lastVisibleLineEnd-1);
                        } else {
                            lastVisibleLineStr = getText().subSequence(lastVisibleLineStart, lastVisibleLineEnd);
                        }

                        // 可用宽度减去尾部文字宽度
                        int textWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
                        // Space left for the line's own text after reserving the tail: a measured
                        // width of 300 with 10 padding on each side and an 80-pixel tail leaves
                        // 200.
                        float ellipsizeWidth = textWidth - moreTextWidth;
                        // ellipsize
                        CharSequence charSequence1 = TextUtils.ellipsize(lastVisibleLineStr, getPaint(), ellipsizeWidth, TextUtils.TruncateAt.END);
                        // When ellipsize changed the line it returns a new sequence ending in its
                        // own ellipsis character; that character is removed because moreText
                        // starts with one. Results of two characters or fewer fall back to the
                        // full last line.
                        if (charSequence1.length() > 2) {
                            if (charSequence1 != lastVisibleLineStr) {
                                charSequence1 = charSequence1.subSequence(0, charSequence1.length() - 1);
                            }
                        } else {
                            charSequence1 = lastVisibleLineStr;
                        }

                        SpannableStringBuilder builder = new SpannableStringBuilder(charSequence);
                        builder.append(charSequence1).append(moreText);

                        // The color span covers only the appended tail, taken as the last
                        // moreText.length() characters.
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOrange)), builder.length() - moreText.length(), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        setText(builder);
                        hasTruncated = true;
                    }
                }
            }
        }
    }

}
