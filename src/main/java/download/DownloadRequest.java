/*
 * Mutable, serializable description of one download: source url, target file, subpath, and flags
 * for overwrite, external storage and notification, plus an opaque completion handler. Fields are
 * public, and getters expose them.
 */
package download;

import java.io.Serializable;

/** Data model. */
public class DownloadRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public Object completionHandler;
    /**
     * Transient, so the Context is not serialized and is null after deserialization.
     */
    public transient android.content.Context context;
    public boolean external;
    public java.io.File file;
    public boolean overwrite;
    public boolean hasSubPath;
    public boolean showNotification;
    public String subPath;
    public String url;

    public Object getCompletionHandler() {
        return completionHandler;
    }

    public android.content.Context getContext() {
        return context;
    }

    public boolean getExternal() {
        return external;
    }

    public java.io.File getFile() {
        return file;
    }

    public boolean getOverwrite() {
        return overwrite;
    }

    public boolean getHasSubPath() {
        return hasSubPath;
    }

    public void setHasSubPath(boolean hasSubPath) {
        this.hasSubPath = hasSubPath;
    }

    public boolean getShowNotification() {
        return showNotification;
    }

    public String getSubPath() {
        return subPath;
    }

    public String getUrl() {
        return url;
    }

    /** A copy of this request, to be set up for one download. */
    @Override
    public DownloadRequest clone() {
        try {
            // Object.clone makes a shallow field-by-field copy, so the file, context and handler
            // objects are shared with the template. Because the class is Cloneable, the catch
            // below cannot be reached.
            return (DownloadRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
