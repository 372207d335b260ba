// Stand-in for a Sentry Android internal (io.sentry.android.core.c_2, an integration): no members are used.
package io.sentry.android.core;

public class c_2 {
}
