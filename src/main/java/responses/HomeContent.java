package responses;

import episodes.Episode2;
import java.util.List;

/**
 * The home answer: the rows of {@link CommentsResponse}, whose episode lists the home rows read as
 * {@link Episode2} (the latest episodes, and the episodes the signed-in user watched), while the
 * episode details answers keep theirs as {@link app.episodes.Episode}.
 */
public class HomeContent extends CommentsResponse<Object> {
    private static final long serialVersionUID = 1L;

    public List<Episode2> latestEpisodes;
    public List<Episode2> history;

    /** The latest episodes (LatestEpisodes rows: UserDataObserver 0, HomeListObserver default). */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List getEpisodes() {
        return latestEpisodes;
    }

    /** The episodes the signed-in user watched, newest first (HomeListObserver 1). */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List getComments() {
        return history;
    }
}
