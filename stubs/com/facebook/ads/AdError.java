// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): error passed to onError.
package com.facebook.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
