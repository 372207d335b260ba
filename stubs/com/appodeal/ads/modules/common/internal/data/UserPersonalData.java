// Stand-in for an Appodeal SDK internal (com.appodeal.ads.modules.common.internal.data): user facts
// the app's Sentry enricher reads. Only the getters it reads.
package com.appodeal.ads.modules.common.internal.data;

import java.util.Map;

public interface UserPersonalData {

    String getIfa();

    String getCountry();

    boolean wasAdIdGenerated();

    Map<String, Object> getCachedToken();

    Map<String, Object> getExtraData();
}
