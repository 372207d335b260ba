// Stand-in for WorkManager's internal logger (obfuscated androidx.work.m_2): d() is get(), a(tag,
// message) is debug(tag, message). WorkManager is not served here.
package androidx.work;

import android.util.Log;

public class m_2 {

    private static final m_2 INSTANCE = new m_2();

    public static m_2 d() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
