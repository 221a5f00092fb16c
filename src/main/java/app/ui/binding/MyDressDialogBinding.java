package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout my_dress_dialog.xml.
 */
public final class MyDressDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDresses;

    @NonNull
    public final Button btnFirst;

    @NonNull
    public final Button btnSecond;

    @NonNull
    public final ImageView btnClose;

    private MyDressDialogBinding(@NonNull LinearLayout rootView,
                                @NonNull RecyclerView rvDresses,
                                @NonNull Button btnFirst,
                                @NonNull Button btnSecond,
                                @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.rvDresses = rvDresses;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnClose = btnClose;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyDressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyDressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.my_dress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyDressDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.rv_dresses;
            RecyclerView rvDresses = rootView.findViewById(id);
            if (rvDresses == null) {
                break missingId;
            }

            id = R.id.btn_first;
            Button btnFirst = rootView.findViewById(id);
            if (btnFirst == null) {
                break missingId;
            }

            id = R.id.btn_second;
            Button btnSecond = rootView.findViewById(id);
            if (btnSecond == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new MyDressDialogBinding((LinearLayout) rootView, rvDresses, btnFirst, btnSecond, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
