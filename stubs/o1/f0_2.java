// Stand-in for Compose UI's MeasurePolicy, which the app's merged helpers name only as a value type
// under its obfuscated name. Compose is not served here.
package o1;

public class f0_2 {
}
