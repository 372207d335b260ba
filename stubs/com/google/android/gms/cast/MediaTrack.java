// Stand-in for the Google Cast SDK (com.google.android.gms.cast): a media track descriptor; callers only pass lists of it.
package com.google.android.gms.cast;

public class MediaTrack {
}
