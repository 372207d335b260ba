// Stand-in for emoji2's internal font-request loader, under its obfuscated name: the members the
// app's merged runnables use to fetch an emoji font and hand it to the waiting callback.
package androidx.emoji2.text;

import android.content.Context;

import c3.m_2;

public final class l_2 {

    /** Receives the loaded metadata (b) or the failure (a). */
    public interface a_2 {

        void a(Throwable error);

        void b(n_2 metadata);
    }

    public static final class b_2 {

        public final Context a;
        public final m_2 font;
        public final Object d = new Object();
        public a_2 h;
        public boolean started;

        public b_2(Context context, m_2 font) {
            this.a = context.getApplicationContext();
            this.font = font;
        }

        /** The font to load. */
        public m_2 d() {
            return font;
        }

        /** Done: nobody waits any more. */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }

        /** Marks the load started; the loader runs it. */
        public void c() {
            synchronized (d) {
                started = true;
            }
        }
    }

    private l_2() {}
}
