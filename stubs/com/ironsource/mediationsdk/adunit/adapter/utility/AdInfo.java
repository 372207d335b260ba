// Stand-in for the ironSource / LevelPlay SDK (com.ironsource.mediationsdk.adunit.adapter.utility):
// details of a served ad passed to LevelPlay listeners; callers read nothing from it.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {

    public AdInfo() {
    }
}
