// Stand-in for the colour picker dialog named j.a.a.a_2 in the code (its library is not known and
// not served here): an AlertDialog with a preview and one slider per channel. Builder b_2:
// b = show the alpha slider, c = set the listener, a = build. Listener c_2: a = colour picked (OK).
package j.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class a_2 extends AlertDialog {
    public interface c_2 {
        void a(int color);
    }

    public static class b_2 {
        private final Context context;
        private final int initialColor;
        private boolean alpha;
        private c_2 listener;

        public b_2(Context context, int initialColor) {
            this.context = context;
            this.initialColor = initialColor;
        }

        public b_2 b(boolean alpha) {
            this.alpha = alpha;
            return this;
        }

        public b_2 c(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a() {
            return new a_2(context, initialColor, alpha, listener);
        }
    }

    /** Alpha, red, green, blue. */
    private final int[] channels;
    private final View preview;

    a_2(Context context, int color, boolean alpha, c_2 listener) {
        super(context);
        channels = new int[]{Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        if (!alpha) {
            channels[0] = 255;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        for (int i = alpha ? 0 : 1; i < channels.length; i++) {
            int channel = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(channels[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    channels[channel] = progress;
                    preview.setBackgroundColor(color());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        preview.setBackgroundColor(color());
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                listener.a(color());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> dismiss());
    }

    private int color() {
        return Color.argb(channels[0], channels[1], channels[2], channels[3]);
    }
}
