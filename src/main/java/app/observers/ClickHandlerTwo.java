package app.observers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.casts.CastDetailsActivity;
import com.sylario.ui.payment.Payment;

import app.media.MediaItem;
import model.cast.CastMember;

/**
 * Row and dialog clicks of the home lists and the payment screen. kind picks the branch and how
 * target and payload are read: 5 a cast member row opens the cast member, 6 an anime row of the
 * top list opens the anime, 7 the close button of the payment success dialog leaves the payment
 * screen.
 */
public final class ClickHandlerTwo implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickHandlerTwo(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public ClickHandlerTwo(Object target, int kind) {
        this(kind, target, null);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
                CastMember castMember = (CastMember) this.payload;
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, CastDetailsActivity.class);
                intent.putExtra("cast", castMember);
                context.startActivity(intent);
                return;
            }
            case 6: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
                MediaItem mediaItem = (MediaItem) this.payload;
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, AnimeDetailsActivity.class);
                intent.putExtra("movie", mediaItem);
                context.startActivity(intent);
                return;
            }
            case 7: {
                Payment payment = (Payment) this.target;
                payment.finish();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
