/*
 * Gives typed access to the SMS code screen: a submit button, a code EditText, a voice
 * LinearLayout, and resend, tip and voice TextViews under a LinearLayout root. inflate builds the
 * tree with no parent and passes its root to bind. bind resolves the six children in a fixed order
 * and throws on the first one it cannot find. The @NonNull marks describe that contract, but bind,
 * not the annotations, enforces it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout sms_activity.xml that SmsActivity reads.
 */
public final class SmsActivityBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etCode;

    /**
     * Both rootView and layoutVoice are LinearLayouts. layoutVoice is a child found by
     * layout_voice, while rootView is the cast root itself.
     */
    @NonNull
    public final LinearLayout layoutVoice;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvVoice;

    private SmsActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText etCode, @NonNull LinearLayout layoutVoice, @NonNull TextView tvResend, @NonNull TextView tvTip, @NonNull TextView tvVoice) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.layoutVoice = layoutVoice;
        this.tvResend = tvResend;
        this.tvTip = tvTip;
        this.tvVoice = tvVoice;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with no parent, so it stays detached until the caller adds it, for
     * example as activity content.
     */
    @NonNull
    public static SmsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.sms_activity, null, false));
    }

    @NonNull
    public static SmsActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_code;
            // Declared as EditText, so a plain TextView under et_code would fail with
            // ClassCastException here rather than be reported as missing.
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.layout_voice;
            LinearLayout layoutVoice = rootView.findViewById(id);
            if (layoutVoice == null) {
                break missingId;
            }

            id = R.id.tv_resend;
            TextView tvResend = rootView.findViewById(id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_voice;
            TextView tvVoice = rootView.findViewById(id);
            if (tvVoice == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SmsActivityBinding((LinearLayout) rootView, btnSubmit, etCode, layoutVoice, tvResend, tvTip, tvVoice);
        }
        // For example, if btn_submit through tv_tip are found and tv_voice is not, id is
        // R.id.tv_voice and the exception names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
