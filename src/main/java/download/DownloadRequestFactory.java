package download;

/**
 * Makes the template that each download request starts from: callers clone
 * {@link #defaultRequest} (made once by {@link #createDefault}) and set their own url and file.
 * Callers synchronize on {@link #INSTANCE}.
 */
public final class DownloadRequestFactory {

    public static final DownloadRequestFactory INSTANCE = new DownloadRequestFactory();

    /** The template, null until {@link #createDefault} ran. */
    public DownloadRequest defaultRequest;

    private DownloadRequestFactory() {
    }

    /** Makes the template with the request's own defaults. */
    public synchronized void createDefault() {
        defaultRequest = new DownloadRequest();
    }
}
