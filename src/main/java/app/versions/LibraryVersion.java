/*
 * Immutable value pairing a library name with its version, with equality, hashing and text form
 * based on both fields.
 */
package app.versions;

import app.ads2.StringHelpers;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Version must not be null; the name is stored without a check.
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) object;
            return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes, so values that are equal by name and version hash alike.
        return this.version.hashCode() ^ ((this.libraryName.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("LibraryVersion{libraryName=");
        sb2.append(this.libraryName);
        sb2.append(", version=");
        // E.g. name "core" and version "1.2" give LibraryVersion{libraryName=core, version=1.2}.
        return StringHelpers.appendAll(sb2, this.version, "}");
    }
}
