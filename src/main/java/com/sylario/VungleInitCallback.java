/*
 * Vungle initialisation callback passed by EasyPlexApp; all three callbacks are empty, so results
 * and errors are ignored.
 */
package com.sylario;

import com.vungle.warren.InitCallback;
import com.vungle.warren.error.VungleException;

public final class VungleInitCallback implements InitCallback {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(VungleException exception) {

    }

    @Override
    public void onAutoCacheAdAvailable(String s) {

    }
}
