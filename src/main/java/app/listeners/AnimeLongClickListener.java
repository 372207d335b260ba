package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.links.StreamLink;
import episodelist.EpisodeListFragment;

/**
 * A button of a download options sheet; kind picks the branch.
 * 5: "with ADM" (first the list's adapter, second the link): the link goes to the ADM download
 * manager, or to its store page when it is not installed.
 */
public final class AnimeLongClickListener implements View.OnClickListener {

    /** Package of the ADM download manager. */
    static final String ADM = "com.dv.adm";

    public final int kind;
    public final Object first;
    public final Object second;

    public AnimeLongClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (kind != 5) {
            throw new IllegalStateException("No download action for kind " + kind);
        }
        EpisodeListFragment.EpisodeAdapter adapter = (EpisodeListFragment.EpisodeAdapter) first;
        StreamLink link = (StreamLink) second;
        Context context = adapter.outer.context;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink()));
        intent.setPackage(ADM);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ADM)));
        }
    }
}
