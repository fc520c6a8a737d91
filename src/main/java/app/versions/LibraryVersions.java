/*
 * Joins a set of library versions into one string at construction and keeps it alongside a
 * ConfigAdapter.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {
    public final String versionString;
    public final ConfigAdapter configAdapter;

    public LibraryVersions(Set set, ConfigAdapter configAdapter) {
        // Computed once, so later changes to the set do not alter versionString.
        this.versionString = toVersionString(set);
        this.configAdapter = configAdapter;
    }

    // Joins the entries as "name/version", separated by spaces.
    public static String toVersionString(Set set) {
        StringBuilder sb2 = new StringBuilder();
        // Order follows the set's iterator; e.g. core/1.2 and io/3 give "core/1.2 io/3", with no
        // trailing space.
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb2.append(libraryVersion.libraryName);
            sb2.append('/');
            sb2.append(libraryVersion.version);
            if (it.hasNext()) {
                sb2.append(' ');
            }
        }
        return sb2.toString();
    }
}
