/*
 * A UrlAction value with no state: any two OpenUrlAction instances are equal, hashCode returns one
 * constant to match, and toString names a fixed URL.
 */
package app.premium;

public final class OpenUrlAction implements UrlAction {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OpenUrlAction)) {
                return false;
            }
            ((OpenUrlAction) obj).getClass();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 512952720;
    }

    @Override
    public final String toString() {
        return "OpenUrl(url=https://t.me/example_helpdesk)";
    }
}
