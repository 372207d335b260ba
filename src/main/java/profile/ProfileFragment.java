package profile;

import android.content.Context;

import app.adapters.ResultAdapter;

/**
 * The profile's grid of titles: its context and the adapter that shows them. DispatchObserver
 * kind 2 lays the grid out in three columns and submits each loaded list to {@link #adapter}
 * through a {@link ProfileAdapter} handle.
 */
public class ProfileFragment {
    public final Context context;
    public final ResultAdapter adapter;

    public ProfileFragment(Context context, ResultAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /** The handle a loaded list of the grid goes back to; {@link #outer} is the grid it fills. */
    public final class ProfileAdapter {
        public final ProfileFragment outer = ProfileFragment.this;
    }
}
