/*
 * Binds the comment flower dialog's sentence text, next button, close image and send button from a
 * LinearLayout root the caller already inflated. bind resolves the four views in that order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class CommentFlowerDialogBinding {
    public final LinearLayout rootView;
    public final TextView sentenceText;
    public final Button nextButton;
    /**
     * Read from R.id.closeIv, the ID ChapterRewardDialogBinding also uses for its close image.
     */
    public final ImageView closeButton;
    public final Button sendButton;
    private CommentFlowerDialogBinding(LinearLayout rootView, TextView sentenceText, Button nextButton, ImageView closeButton, Button sendButton) {
        this.rootView = rootView;
        this.sentenceText = sentenceText;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
        this.sendButton = sendButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * If only btn_send is absent, three lookups succeed, id becomes R.id.btn_send, and the message
     * names that resource; sendButton is the last view checked.
     */
    public static CommentFlowerDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.sentence_text;
            TextView sentenceText = rootView.findViewById(id);
            if (sentenceText == null) {
                break missingId;
            }
            id = R.id.btn_next;
            Button nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.closeIv;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.btn_send;
            Button sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }
            return new CommentFlowerDialogBinding((LinearLayout) rootView, sentenceText, nextButton, closeButton, sendButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
