// Stand-in for a library-internal pricing item (obfuscated k9.DownloadProgress; the renamer gave it
// this name, it is not the app's app.progress.DownloadProgress). Only the count that
// SharedHelpers.subtractValue1 subtracts.
package k9;

public class DownloadProgress {
    private final int count;

    public DownloadProgress(int count) {
        this.count = count;
    }

    public int e() {
        return count;
    }
}
