// Stand-in for the Facebook SDK (com.facebook): local, no network and no account.
package com.facebook.appevents.cloudbridge;

import com.facebook.GraphRequest;

public final class AppEventsConversionsAPITransformerWebRequests {
    private AppEventsConversionsAPITransformerWebRequests() {
    }

    // Would forward the request to the Conversions API; no network here.
    public static void a(GraphRequest request) {
    }
}
