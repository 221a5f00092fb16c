/*
 * Lists comments as plain text rows, each with the author's nickname and the comment content, and
 * reports row taps by position only. The owner sets the list with setComments; a null list shows
 * no rows. On every bind, blankj screen adaptation is closed on the context's resources and the
 * row's texts are set. A click handler then forwards the bound position to CommentClickListener
 * when one is registered.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommentItemBinding;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.BlogComment;

import com.blankj.utilcode.util.AdaptScreenUtils;

import java.util.List;

public class CommentAdapter2 extends RecyclerView.Adapter<CommentAdapter2.CommentViewHolder> {

    /**
     * Receives only the index and not the comment, so a handler needs the same list to resolve
     * which comment was tapped.
     */
    public interface CommentClickListener {
        void onCommentClick(int position);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentItemBinding binding;

        public CommentViewHolder(@NonNull CommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Context context;

    public CommentClickListener listener;

    public List<BlogComment> comments;

    public CommentAdapter2(Context context) {
        this.context = context;
    }

    public void setComments(List<BlogComment> comments) {
        this.comments = comments;
    }

    public void setListener(CommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind ever indexes into null.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        AdaptScreenUtils.closeAdapt(context.getResources());
       BlogComment comment = comments.get(position);
       Author author = comment.getAuthor();
       // A comment without an author clears the nickname view.
       if (author != null) {
           holder.binding.nickname.setText(author.getNickname());
       } else {
           holder.binding.nickname.setText("");
       }
       holder.binding.content.setText(comment.getContent());
        holder.binding.getRoot().setOnClickListener((v) -> onCommentClick(position, v));
    }

    /**
     * Forwards the position captured at bind time; silent when no listener is set.
     */
    private void onCommentClick(int position, View view) {
        if (listener != null) {
            listener.onCommentClick(position);
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommentItemBinding binding = CommentItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CommentViewHolder(binding);
    }
}
