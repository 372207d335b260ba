// Stand-in for a Compose UI internal (androidx.compose.ui.platform), which the app's merged helpers
// name only as a value type under its obfuscated name. Compose is not served here.
package androidx.compose.ui.platform;

public final class z2_2 {
}
