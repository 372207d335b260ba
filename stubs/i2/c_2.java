// Stand-in for Compose UI's Density, which the app's merged helpers name only as a value type
// under its obfuscated name. Compose is not served here.
package i2;

public class c_2 {
}
