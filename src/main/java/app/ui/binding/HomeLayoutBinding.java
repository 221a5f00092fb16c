/*
 * Binds the views of a screen whose root is a frame holding a central constraint container, a
 * content frame, five images, three linear containers and four lists. inflate creates the layout
 * and hands its root to bind. bind walks through fourteen lookups in a fixed order and builds the
 * instance only when every one succeeds. The exception it throws otherwise names the first view
 * missing, and getRoot returns the frame that bind cast from its argument.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class HomeLayoutBinding {
    /**
     * The bound root itself: bind passes the same frame for both rootView and rootFrame.
     */
    public final FrameLayout rootView;
    public final ImageView ivBottom;
    public final ImageView ivClose;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final ImageView ivTop;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutTop;
    /**
     * Found by the frt_content ID, so it is a child frame and not the same object as rootView.
     */
    public final FrameLayout frameContainer;
    public final RecyclerView rvFirst;
    public final RecyclerView rvSecond;
    public final RecyclerView rvThird;
    public final RecyclerView rvFourth;

    public HomeLayoutBinding(FrameLayout rootView, ConstraintLayout layoutCenter, FrameLayout rootFrame,
                              FrameLayout frameContainer,
                              ImageView ivLeft, ImageView ivRight, ImageView ivTop, ImageView ivBottom, ImageView ivClose,
                              LinearLayout layoutTop, LinearLayout layoutBottom, LinearLayout layoutContent,
                              RecyclerView rvFirst, RecyclerView rvSecond, RecyclerView rvThird, RecyclerView rvFourth) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivTop = ivTop;
        this.ivBottom = ivBottom;
        this.ivClose = ivClose;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;
        this.rvThird = rvThird;
        this.rvFourth = rvFourth;
    }

    public static HomeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. The view is added by hand when
        // attachToParent is true, which throws if parent is null.
        View root = inflater.inflate(2131492932, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static HomeLayoutBinding bind(View view) {
        // id tracks each ID just before its lookup, so the thrown message names the first absent
        // view. For example, a root with all five images but no layout_bottom reports
        // layout_bottom.
        int id = R.id.flt_alpha_layer;
        ConstraintLayout layoutCenter = view.findViewById(R.id.flt_alpha_layer);
        if (layoutCenter != null) {
            // The root is cast right after the first lookup succeeds. A non-frame root therefore
            // throws ClassCastException before any other view is checked, while a missing first
            // view still gives the missing-view exception.
            FrameLayout rootView = (FrameLayout) view;
            id = R.id.frt_content;
            FrameLayout frameContainer = view.findViewById(R.id.frt_content);
            if (frameContainer != null) {
                id = 2131296627;
                ImageView ivLeft = view.findViewById(2131296627);
                if (ivLeft != null) {
                    id = 2131296645;
                    ImageView ivRight = view.findViewById(2131296645);
                    if (ivRight != null) {
                        id = R.id.iv_top;
                        ImageView ivTop = view.findViewById(R.id.iv_top);
                        if (ivTop != null) {
                            id = R.id.iv_bottom;
                            ImageView ivBottom = view.findViewById(R.id.iv_bottom);
                            if (ivBottom != null) {
                                id = R.id.iv_close;
                                ImageView ivClose = view.findViewById(R.id.iv_close);
                                if (ivClose != null) {
                                    id = 2131296757;
                                    LinearLayout layoutTop = view.findViewById(2131296757);
                                    if (layoutTop != null) {
                                        id = R.id.layout_bottom;
                                        LinearLayout layoutBottom = view.findViewById(R.id.layout_bottom);
                                        if (layoutBottom != null) {
                                            id = R.id.layout_content;
                                            LinearLayout layoutContent = view.findViewById(R.id.layout_content);
                                            if (layoutContent != null) {
                                                id = R.id.rv_first;
                                                RecyclerView rvFirst = view.findViewById(R.id.rv_first);
                                                if (rvFirst != null) {
                                                    id = R.id.rv_second;
                                                    RecyclerView rvSecond = view.findViewById(R.id.rv_second);
                                                    if (rvSecond != null) {
                                                        id = R.id.rv_third;
                                                        RecyclerView rvThird = view.findViewById(R.id.rv_third);
                                                        if (rvThird != null) {
                                                            id = R.id.rv_fourth;
                                                            RecyclerView rvFourth = view.findViewById(R.id.rv_fourth);
                                                            if (rvFourth != null) {
                                                                // rootView goes in twice, filling both root
                                                                // parameters with the same frame.
                                                                return new HomeLayoutBinding(rootView, layoutCenter, rootView,
                                                                        frameContainer,
                                                                        ivLeft, ivRight, ivTop, ivBottom, ivClose,
                                                                        layoutTop, layoutBottom, layoutContent,
                                                                        rvFirst, rvSecond, rvThird, rvFourth);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls out of the nested ifs to here, and getResourceName turns the
        // remembered ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
