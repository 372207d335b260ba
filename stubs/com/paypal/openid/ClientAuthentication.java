// Stand-in for PayPal's OpenID client (com.paypal.openid): local, no network.
package com.paypal.openid;

import java.util.Map;

public interface ClientAuthentication {
    Map<String, String> b(String clientId);

    Map<String, String> c(String clientId);
}
