package app.listeners;

import android.view.View;

/**
 * Click listener of a details screen; kind picks the branch.
 * 9: the report button of a live channel's screen (owner the screen, item the channel): opens the
 * channel's report dialog (DispatchClickListener case 13).
 */
public final class ItemClickHandlerTwo implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ItemClickHandlerTwo(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (kind != 9) {
            throw new IllegalStateException("No click action for kind " + kind);
        }
        new DispatchClickListener(13, owner, item).onClick(view);
    }
}
