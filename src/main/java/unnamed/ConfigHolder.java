/*
 * Holds one BaseMessageRenderer, exposed as the public final field delegate.
 */
package unnamed;

public final class ConfigHolder {
    public final BaseMessageRenderer delegate;

    public ConfigHolder(BaseMessageRenderer delegate) {
        this.delegate = delegate;
    }
}
