// Stand-in for ComponentActivity's fully-drawn reporter (ComponentActivity.f_2 under its
// obfuscated name; activity 1.2.4 has none): d is the runnable waiting for the next frame.
package androidx.activity;

public class f_2 {

    public Runnable d;
}
