/*
 * Lists users, one row each, showing the user's id. The row's request button sends that user a
 * request through a DispatchClickListener of kind 14. Each holder keeps a reference back to the
 * adapter, so click handling can reach the adapter's context and repository.
 */
package com.sylario.ui.users;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DispatchClickListener;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import model.users.UserProfile;

import repository.MediaRepository;

/**
 * A list of users; tapping one sends that user a request (DispatchClickListener kind 14).
 */
public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.UserViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until a caller assigns a list and notifies the adapter.
     */
    public List<UserProfile> items = new ArrayList<>();
    public Context context;
    public MediaRepository repository;

    public UsersAdapter(Context context, MediaRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new UserViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        UserProfile user = items.get(position);
        holder.name.setText(user.getId());
        // Holders are recycled, so a new listener is set on every bind; otherwise a reused row
        // would still send to the user it showed before.
        holder.requestButton.setOnClickListener(new DispatchClickListener(14, holder, user));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One user row.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets row-level code such as UserActionObserver reach the adapter's context.
         */
        public final UsersAdapter outer;
        public final TextView name;
        public final View requestButton;

        public UserViewHolder(UsersAdapter outer, View itemView) {
            super(itemView);
            this.outer = outer;
            name = itemView.findViewById(R.id.user_name);
            requestButton = itemView.findViewById(R.id.user_request);
        }
    }
}
