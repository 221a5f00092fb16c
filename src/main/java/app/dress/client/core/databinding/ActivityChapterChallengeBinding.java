/*
 * Gives the chapter challenge screen typed references to its back button, title, ticket button and
 * ticket count. The one-argument inflate delegates to the three-argument form, which inflates,
 * optionally attaches and calls bind. bind resolves each view by id in order and fails at the
 * first absent one with a NullPointerException naming it.
 */
package app.dress.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class ActivityChapterChallengeBinding {
    public final LinearLayout rootView;
    public final Button backButton;
    public final TextView titleText;
    public final Button ticketButton;
    public final TextView ticketCountText;
    private ActivityChapterChallengeBinding(LinearLayout rootView, Button backButton, TextView titleText, Button ticketButton, TextView ticketCountText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.ticketButton = ticketButton;
        this.ticketCountText = ticketCountText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * No parent: the root is returned unattached, with the layout params the inflater gives it
     * without a parent.
     */
    public static ActivityChapterChallengeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static ActivityChapterChallengeBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the layout's own root. With attachToParent true,
        // the addView below needs a non-null parent or throws NullPointerException.
        View v = layoutInflater.inflate(R.layout.activity_chapter_challenge, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * rootView must be a LinearLayout containing all four ids. Views are found in field order, and
     * each must be of the declared class or the assignment throws ClassCastException.
     */
    public static ActivityChapterChallengeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.ticket_button;
            Button ticketButton = rootView.findViewById(id);
            if (ticketButton == null) {
                break missingId;
            }
            id = R.id.ticket_count_text;
            TextView ticketCountText = rootView.findViewById(id);
            if (ticketCountText == null) {
                break missingId;
            }
            return new ActivityChapterChallengeBinding((LinearLayout) rootView, backButton, titleText, ticketButton, ticketCountText);
        }
        // Reached only by a break; id names the first absent view. For example, if ticket_button
        // is missing, ticket_count_text is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
