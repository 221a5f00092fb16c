/*
 * Gives typed, final references to every view the blog detail screen needs, so callers avoid
 * repeated lookups. Calls run inflate(LayoutInflater) to inflate(inflater, parent, attach) to
 * bind. bind resolves each required view by id in a fixed order and passes them all to the private
 * constructor. The first id that resolves to no view stops the search and becomes a
 * NullPointerException naming that resource, so a partly filled binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds one final reference per required view plus the root. None of them can be null once an
 * instance exists, because bind throws before construction if any lookup fails.
 */
public final class ActivityBlogDetailBinding {
    /**
     * The same object that was passed to bind, narrowed to LinearLayout; getRoot returns it so a
     * caller can place the whole hierarchy on screen.
     */
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvTime;
    /**
     * bind looks views up by layout id, and the ids do not always match the field names. This
     * button is the view with id first_button, btnMore is the one with right_image, and btnDelete
     * is the one with iv_right.
     */
    public final Button btnFollow;
    public final Button btnMore;
    public final TextView tvContent;
    public final ImageView ivBlogImage;
    public final FrameLayout layoutDressPlay;
    public final Button btnBlogDress;
    public final Button btnJournal;
    public final Button btnDelete;
    public final RecyclerView rvPraiseAvatars;
    public final TextView tvCommentCount;
    public final LinearLayout layoutFlower;
    public final ImageView ivFlowerAvatar;
    public final TextView tvFlowerContent;
    public final LinearLayout layoutEmptyComment;
    public final SwipeRecyclerView rvComments;
    public final LinearLayout layoutCommentPanel;
    /**
     * These are also bound by id rather than by name. btnComment is the view with id et_phone,
     * btnPraise is the one with layout_praise, and btnCommentCancel is the one with app_bar.
     */
    public final Button btnComment;
    public final Button btnFlower;
    public final Button btnPraise;
    public final ImageView ivPraise;
    public final TextView tvPraiseCount;
    public final LinearLayout layoutCommentInput;
    public final EditText etComment;
    public final Button btnCommentSend;
    public final Button btnCommentCancel;
    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * a non-null view.
     */
    private ActivityBlogDetailBinding(LinearLayout rootView, Toolbar toolbar, ImageView ivAvatar, TextView tvNickname, TextView tvTime, Button btnFollow, Button btnMore, TextView tvContent, ImageView ivBlogImage, FrameLayout layoutDressPlay, Button btnBlogDress, Button btnJournal, Button btnDelete, RecyclerView rvPraiseAvatars, TextView tvCommentCount, LinearLayout layoutFlower, ImageView ivFlowerAvatar, TextView tvFlowerContent, LinearLayout layoutEmptyComment, SwipeRecyclerView rvComments, LinearLayout layoutCommentPanel, Button btnComment, Button btnFlower, Button btnPraise, ImageView ivPraise, TextView tvPraiseCount, LinearLayout layoutCommentInput, EditText etComment, Button btnCommentSend, Button btnCommentCancel) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
        this.btnFollow = btnFollow;
        this.btnMore = btnMore;
        this.tvContent = tvContent;
        this.ivBlogImage = ivBlogImage;
        this.layoutDressPlay = layoutDressPlay;
        this.btnBlogDress = btnBlogDress;
        this.btnJournal = btnJournal;
        this.btnDelete = btnDelete;
        this.rvPraiseAvatars = rvPraiseAvatars;
        this.tvCommentCount = tvCommentCount;
        this.layoutFlower = layoutFlower;
        this.ivFlowerAvatar = ivFlowerAvatar;
        this.tvFlowerContent = tvFlowerContent;
        this.layoutEmptyComment = layoutEmptyComment;
        this.rvComments = rvComments;
        this.layoutCommentPanel = layoutCommentPanel;
        this.btnComment = btnComment;
        this.btnFlower = btnFlower;
        this.btnPraise = btnPraise;
        this.ivPraise = ivPraise;
        this.tvPraiseCount = tvPraiseCount;
        this.layoutCommentInput = layoutCommentInput;
        this.etComment = etComment;
        this.btnCommentSend = btnCommentSend;
        this.btnCommentCancel = btnCommentCancel;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Form with no parent: nothing is attached, and the root keeps the layout params the inflater
     * gives it without a parent.
     */
    public static ActivityBlogDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static ActivityBlogDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent.
        // Passing parent still lets the inflater build layout params suited to that parent's type,
        // and the explicit addView below does the attaching.
        View v = layoutInflater.inflate(R.layout.activity_blog_detail, parent, false);
        if(attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here, after
            // inflation has already happened.
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * Precondition: rootView is a LinearLayout whose subtree holds every id below. Lookups run in
     * field order, so when several views are missing the exception reports only the first.
     */
    public static ActivityBlogDetailBinding bind(View rootView) {
        int id;
        // Labeled block used as a forward jump: any break lands on the throw after it, with id
        // still holding the resource that failed.
        missingId: {
            id = R.id.toolbar;
            // findViewById checks rootView itself and then its descendants and returns the first
            // match, so if a layout repeats an id, the first one found wins. The generic result is
            // cast to the variable's type, so a view of another class under this id raises
            // ClassCastException rather than the missing-view exception.
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.first_button;
            Button btnFollow = rootView.findViewById(id);
            if (btnFollow == null) {
                break missingId;
            }
            id = R.id.right_image;
            Button btnMore = rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.iv_blog_image;
            ImageView ivBlogImage = rootView.findViewById(id);
            if (ivBlogImage == null) {
                break missingId;
            }
            id = R.id.layout_dress_play;
            FrameLayout layoutDressPlay = rootView.findViewById(id);
            if (layoutDressPlay == null) {
                break missingId;
            }
            id = R.id.layout_blog_dress;
            Button btnBlogDress = rootView.findViewById(id);
            if (btnBlogDress == null) {
                break missingId;
            }
            id = R.id.layout_journal;
            Button btnJournal = rootView.findViewById(id);
            if (btnJournal == null) {
                break missingId;
            }
            id = R.id.iv_right;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.rv_praise_avatars;
            RecyclerView rvPraiseAvatars = rootView.findViewById(id);
            if (rvPraiseAvatars == null) {
                break missingId;
            }
            id = R.id.tv_comment_count;
            TextView tvCommentCount = rootView.findViewById(id);
            if (tvCommentCount == null) {
                break missingId;
            }
            id = R.id.layout_flower;
            LinearLayout layoutFlower = rootView.findViewById(id);
            if (layoutFlower == null) {
                break missingId;
            }
            id = R.id.iv_flower_avatar;
            ImageView ivFlowerAvatar = rootView.findViewById(id);
            if (ivFlowerAvatar == null) {
                break missingId;
            }
            id = R.id.tv_flower_content;
            TextView tvFlowerContent = rootView.findViewById(id);
            if (tvFlowerContent == null) {
                break missingId;
            }
            id = R.id.layout_empty_comment;
            LinearLayout layoutEmptyComment = rootView.findViewById(id);
            if (layoutEmptyComment == null) {
                break missingId;
            }
            id = R.id.rv_comments;
            SwipeRecyclerView rvComments = rootView.findViewById(id);
            if (rvComments == null) {
                break missingId;
            }
            id = R.id.layout_comment_panel;
            LinearLayout layoutCommentPanel = rootView.findViewById(id);
            if (layoutCommentPanel == null) {
                break missingId;
            }
            id = R.id.et_phone;
            Button btnComment = rootView.findViewById(id);
            if (btnComment == null) {
                break missingId;
            }
            id = R.id.iv_flower;
            Button btnFlower = rootView.findViewById(id);
            if (btnFlower == null) {
                break missingId;
            }
            id = R.id.layout_praise;
            Button btnPraise = rootView.findViewById(id);
            if (btnPraise == null) {
                break missingId;
            }
            id = R.id.iv_praise;
            ImageView ivPraise = rootView.findViewById(id);
            if (ivPraise == null) {
                break missingId;
            }
            id = R.id.tv_praise_count;
            TextView tvPraiseCount = rootView.findViewById(id);
            if (tvPraiseCount == null) {
                break missingId;
            }
            id = R.id.layout_comment_input;
            LinearLayout layoutCommentInput = rootView.findViewById(id);
            if (layoutCommentInput == null) {
                break missingId;
            }
            id = R.id.et_comment;
            EditText etComment = rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }
            id = R.id.btn_send;
            Button btnCommentSend = rootView.findViewById(id);
            if (btnCommentSend == null) {
                break missingId;
            }
            id = R.id.app_bar;
            Button btnCommentCancel = rootView.findViewById(id);
            if (btnCommentCancel == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // layout root is some other ViewGroup.
            return new ActivityBlogDetailBinding((LinearLayout) rootView, toolbar, ivAvatar, tvNickname, tvTime, btnFollow, btnMore, tvContent, ivBlogImage, layoutDressPlay, btnBlogDress, btnJournal, btnDelete, rvPraiseAvatars, tvCommentCount, layoutFlower, ivFlowerAvatar, tvFlowerContent, layoutEmptyComment, rvComments, layoutCommentPanel, btnComment, btnFlower, btnPraise, ivPraise, tvPraiseCount, layoutCommentInput, etComment, btnCommentSend, btnCommentCancel);
        }
        // Example: if tv_time is absent, id was set to R.id.tv_time before the break and the views
        // after it are never searched. The message then carries that id's full resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
