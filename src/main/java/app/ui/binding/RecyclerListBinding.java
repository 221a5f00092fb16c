/*
 * Binds a layout whose root is a FrameLayout and keeps references to an icon, a RecyclerView and a
 * caption. inflate creates the tree and hands it to bind. bind requires four child views in order,
 * one of them a FrameLayout, before building the holder. The first lookup that returns null ends
 * the chain and is named in the exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView caption;

    /**
     * The FrameLayout found by bind is the third argument; the list and caption follow in the same
     * order bind resolves them.
     */
    public RecyclerListBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull FrameLayout extraLayout,
            @NonNull RecyclerView list,
            @NonNull TextView caption
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.list = list;
        this.caption = caption;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false returns the layout root for bind; when attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(2131492942, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        id = 2131296672;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = 2131296844;
            // A missing FrameLayout at this ID stops binding before the list and caption are
            // searched.
            FrameLayout extraLayout = rootView.findViewById(id);
            if (extraLayout != null) {
                id = 2131297040;
                RecyclerView list = rootView.findViewById(id);
                if (list != null) {
                    id = 2131297363;
                    TextView caption = rootView.findViewById(id);
                    if (caption != null) {
                        // The root is cast only after all four lookups succeed, so its type is
                        // checked last.
                        return new RecyclerListBinding(
                                (FrameLayout) rootView,
                                icon,
                                extraLayout,
                                list,
                                caption
                        );
                    }
                }
            }
        }
        // id holds the ID that returned null, for example the caption's ID when only the caption
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
