/*
 * Binds the episode dialog's description text, tag list and close image from a root the caller
 * inflated. bind resolves them in that order and throws on the first missing one, naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class ChapterEpisodeDialogBinding {
    public final LinearLayout rootView;
    public final TextView descriptionText;
    public final RecyclerView tagRecyclerView;
    /**
     * Filled from R.id.iv_episode_close, not from an ID that matches the field name, so renaming
     * that ID in the layout must be mirrored in bind.
     */
    public final ImageView closeButton;
    private ChapterEpisodeDialogBinding(LinearLayout rootView, TextView descriptionText, RecyclerView tagRecyclerView, ImageView closeButton) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.tagRecyclerView = tagRecyclerView;
        this.closeButton = closeButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * The block's first statement assigns id, so every path to the throw has a value in id and the
     * message always names a real lookup.
     */
    public static ChapterEpisodeDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.description_text;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.tag_recycler_view;
            RecyclerView tagRecyclerView = rootView.findViewById(id);
            if (tagRecyclerView == null) {
                break missingId;
            }
            id = R.id.iv_episode_close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            return new ChapterEpisodeDialogBinding((LinearLayout) rootView, descriptionText, tagRecyclerView, closeButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
