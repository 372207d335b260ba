// Stand-in for one of Room's internal executors, under its obfuscated name; the app's merged
// runnable only casts to it.
package androidx.room;

public final class t_2 {
}
