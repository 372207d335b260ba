// Stand-in for StringCare (com.stringcare.library): holds the app context only; it reveals no hidden strings.
package com.stringcare.library;

import java.util.ArrayList;

public final class SC {
    // Set by the application's onCreate.
    public static a_2 a;

    // Listeners waiting for a to be set; the application notifies them.
    public static ArrayList<Object> b = new ArrayList<>();
}
