/*
 * Immutable name and version pair with value equality; the constructor rejects a null version.
 */
package app.library.version;

import androidx.camera.camera2.internal.u_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked here; a null version throws NullPointerException with the
        // message "Null version" before the object is built.
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Mixes the name hash with 1000003 by XOR and multiplication, then XORs in the version
        // hash, so equal pairs always hash alike.
        return (this.version.hashCode() ^ ((this.libraryName.hashCode() ^ 1000003) * 1000003));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return u_2.q(builder, this.version, "}");
    }
}
