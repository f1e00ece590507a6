/*
 * Joins a set of LibraryVersion entries into one string of name/version tokens, and keeps that
 * string beside a TypedPayloadHolder callback.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {

    public final String versions;
    public final TypedPayloadHolder callback;

    public LibraryVersionSet(Set set, TypedPayloadHolder callback) {
        this.versions = joinVersions(set);
        this.callback = callback;
    }

    /**
     * Each element must be a LibraryVersion. A space is added only when another element follows,
     * so {a/1, b/2} gives "a/1 b/2" in iterator order, and an empty set gives "".
     */
    public static String joinVersions(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion version = (LibraryVersion) it.next();
            builder.append(version.libraryName);
            builder.append('/');
            builder.append(version.version);
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
