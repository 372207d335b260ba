// Stand-in for the Vungle SDK (com.vungle.warren.error): error passed to load/play/init callbacks.
package com.vungle.warren.error;

public class VungleException extends Exception {

    public VungleException(int code) {
        super("Vungle error " + code);
    }
}
