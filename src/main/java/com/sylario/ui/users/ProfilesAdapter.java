/*
 * Shows each UserProfile in a row inflated from item_profile, with its name and an edit mark. Each
 * row reads the view model's editMode only when it is bound, so a change of mode reaches rows only
 * when they are bound again. The adapter never notifies itself about changes to items or editMode.
 */
package com.sylario.ui.users;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import model.users.UserProfile;

import profiles.ProfilesViewModel;

/**
 * The account's profiles on UserProfiles; each row shows its delete mark while the list is in
 * edit mode.
 */
public class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ProfileViewHolder> {

    /**
     * Starts empty, so the list shows no rows until profiles are assigned. A list replaced from
     * outside needs a notify call before the rows change.
     */
    public List<UserProfile> items = new ArrayList<>();
    /** Holds the edit mode the rows follow. */
    public final ProfilesViewModel itemViewModel;

    public ProfilesAdapter(ProfilesViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false);
        return new ProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
        // editMode may hold no value yet; Boolean.TRUE.equals treats null as false, so the mark
        // stays hidden.
        Boolean editing = itemViewModel.editMode.getValue();
        holder.editMark.setVisibility(Boolean.TRUE.equals(editing) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One profile row.
     */
    public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final View editMark;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.profile_name);
            editMark = itemView.findViewById(R.id.profile_edit_mark);
        }
    }
}
