// Stand-in for Google Play services' WebImage (com.google.android.gms.common.images): holds the image address.
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    private final Uri url;

    public WebImage(Uri url) {
        this.url = url;
    }
}
