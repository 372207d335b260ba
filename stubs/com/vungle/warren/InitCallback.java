// Stand-in for the Vungle SDK (com.vungle.warren): init result callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {

    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String id);
}
