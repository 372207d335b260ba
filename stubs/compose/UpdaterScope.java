// Stand-in for the Compose runtime's updater scope (not served here), under the name the app's
// merged helpers give it: a scope bound to one composer.
package compose;

public final class UpdaterScope<T> {
    public final T composer;

    public UpdaterScope(T composer) {
        this.composer = composer;
    }
}
