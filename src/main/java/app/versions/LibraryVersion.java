/*
 * Immutable name and version pair with value equality, used as the element type that
 * LibraryVersionSet joins.
 */
package app.versions;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    /**
     * A null version throws at construction. libraryName is not checked, so a null name makes
     * equals and hashCode throw NullPointerException.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion lv = (LibraryVersion) obj;
        return libraryName.equals(lv.libraryName) && version.equals(lv.version);
    }

    @Override
    public final int hashCode() {
        // Mixes both fields with the multiplier 1000003, so equal pairs always get equal hashes.
        return ((libraryName.hashCode() ^ 1000003) * 1000003) ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=").append(version).append("}").toString();
    }
}
