// Stand-in for StringCare (com.stringcare.library): holds the app context only; it reveals no hidden strings.
package com.stringcare.library;

import android.content.Context;

public final class a_2 {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
