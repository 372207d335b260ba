package policy;

/** When downloads may use the network: roaming allowed or not, unmetered networks only or not. */
public interface NetworkRules {

    boolean isRoamingRestricted();

    boolean isUnmeteredOnly();
}
