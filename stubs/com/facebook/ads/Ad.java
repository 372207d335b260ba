// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): an ad passed to listeners.
package com.facebook.ads;

public interface Ad {
}
