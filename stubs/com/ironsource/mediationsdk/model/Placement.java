// Stand-in for the ironSource / LevelPlay SDK (com.ironsource.mediationsdk.model): the placement
// passed to reward and click callbacks; callers read nothing from it.
package com.ironsource.mediationsdk.model;

public class Placement {

    private final String name;

    public Placement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "placement name: " + name;
    }
}
