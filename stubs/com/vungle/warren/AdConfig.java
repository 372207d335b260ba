// Stand-in for the Vungle SDK (com.vungle.warren): ad play settings; callers only create it.
package com.vungle.warren;

public class AdConfig {

    public AdConfig() {
    }
}
