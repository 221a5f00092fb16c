/*
 * Holds typed references to each view of the activity_chapter_detail layout that a screen reads or
 * changes, so callers use fields instead of repeated lookups. inflate builds the view tree from
 * that layout, adds it to a parent only when asked, and hands the root to bind; bind can also be
 * called directly on a root inflated elsewhere. bind looks up twenty IDs in a fixed order and
 * calls the private constructor only once all are found, so an instance never holds a null view
 * field.
 */
package app.dress.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.view.DescriptionView;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * each instance wraps the single root it was given.
 */
public final class ActivityChapterDetailBinding {
    /**
     * The same object passed to bind, cast to LinearLayout; getRoot returns it, and the other
     * fields were all found by searching from it.
     */
    public final LinearLayout rootView;
    public final Button backButton;
    public final TextView titleText;
    public final Button ticketButton;
    public final TextView ticketCountText;
    public final TextView introText;
    public final TextView consumeText;
    public final Button startButton;
    public final Button rewardButton;
    public final RecyclerView rewardList;
    public final Button infoButton;
    public final LinearLayout infoPanel;
    public final TextView infoTitleText;
    public final LinearLayout episodePanel;
    public final TextView scoreText;
    public final ImageView starImage;
    public final TextView episodeNameText;
    public final TextView episodeTitleText;
    public final DescriptionView descriptionView;
    public final RecyclerView tagList;
    public final RecyclerView episodeList;
    /**
     * Only stores the references; nothing is checked here because bind has already rejected any
     * null before calling it.
     */
    private ActivityChapterDetailBinding(LinearLayout rootView, Button backButton, TextView titleText, Button ticketButton, TextView ticketCountText, TextView introText, TextView consumeText, Button startButton, Button rewardButton, RecyclerView rewardList, Button infoButton, LinearLayout infoPanel, TextView infoTitleText, LinearLayout episodePanel, TextView scoreText, ImageView starImage, TextView episodeNameText, TextView episodeTitleText, DescriptionView descriptionView, RecyclerView tagList, RecyclerView episodeList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.ticketButton = ticketButton;
        this.ticketCountText = ticketCountText;
        this.introText = introText;
        this.consumeText = consumeText;
        this.startButton = startButton;
        this.rewardButton = rewardButton;
        this.rewardList = rewardList;
        this.infoButton = infoButton;
        this.infoPanel = infoPanel;
        this.infoTitleText = infoTitleText;
        this.episodePanel = episodePanel;
        this.scoreText = scoreText;
        this.starImage = starImage;
        this.episodeNameText = episodeNameText;
        this.episodeTitleText = episodeTitleText;
        this.descriptionView = descriptionView;
        this.tagList = tagList;
        this.episodeList = episodeList;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Convenience form with no parent: with a null parent the root's layout_ attributes are
     * dropped, and whatever container it is later added to supplies default layout params.
     */
    public static ActivityChapterDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    /**
     * When parent is given, the inflater uses it to build layout params from the root's layout_
     * attributes even though attaching is handled here; parent must be non-null whenever
     * attachToParent is true, or addView throws a NullPointerException.
     */
    public static ActivityChapterDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root rather than
        // the parent, and that root is what bind needs as its argument.
        View v = layoutInflater.inflate(R.layout.activity_chapter_detail, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        // Binding runs after any addView, so a missing view still fails after the root has already
        // been attached to parent.
        return bind(v);
    }
    /**
     * Looks up each view by ID in a fixed order; at the first lookup that returns null it leaves
     * the labelled block with id still holding that lookup's ID and throws. For example, if
     * ticket_button is absent, back_button and title_text are found, id is left at
     * R.id.ticket_button, and the message ends with its full resource name in the
     * package:id/ticket_button form; views after it are never checked.
     */
    public static ActivityChapterDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            // findViewById infers Button from this declaration, so a view with this ID but an
            // incompatible class fails here with ClassCastException rather than taking the null
            // branch.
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
            id = R.id.intro_text;
            TextView introText = rootView.findViewById(id);
            if (introText == null) {
                break missingId;
            }
            id = R.id.consume_text;
            TextView consumeText = rootView.findViewById(id);
            if (consumeText == null) {
                break missingId;
            }
            id = R.id.start_button;
            Button startButton = rootView.findViewById(id);
            if (startButton == null) {
                break missingId;
            }
            id = R.id.reward_button;
            Button rewardButton = rootView.findViewById(id);
            if (rewardButton == null) {
                break missingId;
            }
            id = R.id.reward_list;
            RecyclerView rewardList = rootView.findViewById(id);
            if (rewardList == null) {
                break missingId;
            }
            id = R.id.info_button;
            Button infoButton = rootView.findViewById(id);
            if (infoButton == null) {
                break missingId;
            }
            id = R.id.info_panel;
            LinearLayout infoPanel = rootView.findViewById(id);
            if (infoPanel == null) {
                break missingId;
            }
            id = R.id.info_title_text;
            TextView infoTitleText = rootView.findViewById(id);
            if (infoTitleText == null) {
                break missingId;
            }
            id = R.id.episode_panel;
            LinearLayout episodePanel = rootView.findViewById(id);
            if (episodePanel == null) {
                break missingId;
            }
            id = R.id.score_text;
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }
            id = R.id.star_image;
            ImageView starImage = rootView.findViewById(id);
            if (starImage == null) {
                break missingId;
            }
            id = R.id.episode_name_text;
            TextView episodeNameText = rootView.findViewById(id);
            if (episodeNameText == null) {
                break missingId;
            }
            id = R.id.episode_title_text;
            TextView episodeTitleText = rootView.findViewById(id);
            if (episodeTitleText == null) {
                break missingId;
            }
            id = R.id.description_view;
            DescriptionView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.tag_list;
            RecyclerView tagList = rootView.findViewById(id);
            if (tagList == null) {
                break missingId;
            }
            id = R.id.episode_list;
            RecyclerView episodeList = rootView.findViewById(id);
            if (episodeList == null) {
                break missingId;
            }
            // The root cast comes last: a root of another type throws ClassCastException only
            // after all twenty lookups have succeeded.
            return new ActivityChapterDetailBinding((LinearLayout) rootView, backButton, titleText, ticketButton, ticketCountText, introText, consumeText, startButton, rewardButton, rewardList, infoButton, infoPanel, infoTitleText, episodePanel, scoreText, starImage, episodeNameText, episodeTitleText, descriptionView, tagList, episodeList);
        }
        // Reached only through a break; getResourceName throws Resources.NotFoundException if id
        // does not resolve in the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
