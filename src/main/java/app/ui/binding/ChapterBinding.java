/*
 * Binds the chapter screen's back and rule buttons, its score text and the chapter list. Both
 * inflate overloads end in bind, which checks the four children in order and throws on the first
 * one not found. A returned binding therefore always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class ChapterBinding {
    public final LinearLayout rootView;
    public final Button btnBack;
    public final TextView tvScore;
    public final Button btnRule;
    public final RecyclerView rvChapters;
    private ChapterBinding(LinearLayout rootView, Button btnBack, TextView tvScore, Button btnRule, RecyclerView rvChapters) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvScore = tvScore;
        this.btnRule = btnRule;
        this.rvChapters = rvChapters;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Delegates with a null parent and attachToParent false, so the parent.addView branch is never
     * reached and no parent layout params apply.
     */
    public static ChapterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static ChapterBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.chapter, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * If btn_rule is absent, btn_back and tv_score are found first, id then holds R.id.btn_rule,
     * and the error names btn_rule; rv_chapters is never searched.
     */
    public static ChapterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            Button btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }
            id = R.id.btn_rule;
            Button btnRule = rootView.findViewById(id);
            if (btnRule == null) {
                break missingId;
            }
            id = R.id.rv_chapters;
            RecyclerView rvChapters = rootView.findViewById(id);
            if (rvChapters == null) {
                break missingId;
            }
            // The cast needs the layout's top element to be a LinearLayout.
            return new ChapterBinding((LinearLayout) rootView, btnBack, tvScore, btnRule, rvChapters);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
