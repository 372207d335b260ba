package app.player.ui;

/** Counters of the details screen's ad row, read by its ad callbacks. */
public final class ReportSubmitListener {

    private ReportSubmitListener() {
    }

    /** The details screen's ad state. */
    public static final class DetailOwner {

        /** Ad clicks counted on the details screen. */
        public static int count;

        private DetailOwner() {
        }
    }
}
