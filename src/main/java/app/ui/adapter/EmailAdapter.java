/*
 * Lists emails with their title and formatted creation time, styling each row by status. Status 1
 * shows the open icon and the status mark at full opacity; any other status shows the closed icon,
 * hides the mark and dims the row to half opacity. Taps go to an optional listener with the
 * position and email. The list is stored by reference, so the caller notifies the adapter after
 * changing it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Email;

import app.network.secure.TimeFormatter;
import app.ui.binding.ItemEmailBinding;

import java.util.List;

public class EmailAdapter extends RecyclerView.Adapter<EmailAdapter.EmailViewHolder> {
    public List<Email> emails;
    public OnEmailClickListener listener;
    public Context ctx;

    public EmailAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public EmailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEmailBinding binding = ItemEmailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EmailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EmailViewHolder holder, int position) {
        Email email = emails.get(position);
        // Every view that depends on status is set in both branches, so a recycled row does not
        // keep the previous email's look.
        if (email.getStatus() == 1) {
            holder.binding.getRoot().setAlpha(1.0f);
            holder.binding.statusMark.setVisibility(View.VISIBLE);
            holder.binding.icon.setImageResource(R.drawable.ic_open_email);
        } else {
            holder.binding.getRoot().setAlpha(0.5f);
            holder.binding.statusMark.setVisibility(View.GONE);
            holder.binding.icon.setImageResource(R.drawable.ic_closed_email);
        }
        holder.binding.title.setText(email.getTitle());
        // The time text comes from TimeFormatter.formatDate applied to the raw creation time.
        holder.binding.time.setText(TimeFormatter.formatDate(email.getTimeCreate()));
        // The position captured here is the one from this bind and is passed to the listener as
        // is.
        holder.itemView.setOnClickListener(v -> onEmailClick(position, email, v));
    }

    private void onEmailClick(int position, Email email, View v) {
        // Without a listener a tap does nothing.
        if (listener != null) {
            listener.onEmailClick(position, email);
        }
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public void setOnEmailClickListener(OnEmailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, before setEmails is called, counts as zero rows.
        return emails == null ? 0 : emails.size();
    }

    public static interface OnEmailClickListener {
        public void onEmailClick(int position, Email email);
    }

    public class EmailViewHolder extends RecyclerView.ViewHolder {
        public ItemEmailBinding binding;

        public EmailViewHolder(ItemEmailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
