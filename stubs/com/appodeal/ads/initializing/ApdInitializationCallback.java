// Stand-in for the Appodeal SDK (com.appodeal.ads.initializing): end of initialization, with the
// list of errors (empty in the stand-in).
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {

    void onInitializationFinished(List<?> errors);
}
