/*
 * Two purchase kinds, each paired with a fixed lowercase label.
 */
package unnamed;

public enum SubscriptionType {
    SUB("sub"),
    ONETIME("onetime");

    public final String label;

    SubscriptionType(String labelIn){
        this.label = labelIn;
    }

}
