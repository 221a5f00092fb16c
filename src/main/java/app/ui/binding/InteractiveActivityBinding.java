/*
 * Holds six views of the interactive activity layout: an empty-state text, a SwipeRecyclerView, a
 * title, a toolbar, a type layout and a type RecyclerView. inflate takes no parent and calls bind
 * directly. bind checks each ID in turn and returns a holder only when all six are present, so the
 * @NonNull markings on the fields hold for every instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views of layout interactive_activity.xml that InteractiveActivity reads.
 */
public final class InteractiveActivityBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView emptyView;

    /**
     * A SwipeRecyclerView from the yanzhenjie library, a different type from the plain
     * RecyclerView held in typeList.
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * typeLayout and typeList are separate lookups from the root; typeList is not searched inside
     * typeLayout.
     */
    @NonNull
    public final LinearLayout typeLayout;

    @NonNull
    public final RecyclerView typeList;

    /**
     * Only bind calls this, after each argument has been checked non-null.
     */
    private InteractiveActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView, @NonNull SwipeRecyclerView recyclerView, @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull LinearLayout typeLayout, @NonNull RecyclerView typeList) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.typeLayout = typeLayout;
        this.typeList = typeList;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and no attach, so the returned view is the layout's own
        // root. Its layout_ attributes are not applied without a parent.
        return bind(inflater.inflate(R.layout.interactive_activity, null, false));
    }

    @NonNull
    public static InteractiveActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            SwipeRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.type_layout;
            LinearLayout typeLayout = rootView.findViewById(id);
            if (typeLayout == null) {
                break missingId;
            }

            id = R.id.type_list;
            RecyclerView typeList = rootView.findViewById(id);
            if (typeList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new InteractiveActivityBinding((LinearLayout) rootView, emptyView, recyclerView, titleText, toolbar, typeLayout, typeList);
        }
        // For example, a layout missing type_list gets past the first five lookups, and the
        // message names type_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
