/*
 * Holds a three-part version number whose ordering, equality and hash all use major, minor and
 * patch.
 */
package app.version

class Version(val major: Int, val minor: Int, val patch: Int) :
    Comparable<Version> {

    /**
     * Compares major, then minor, then patch, and stops at the first difference. So 1.10.0 is
     * greater than 1.9.5 because 10 > 9, unlike in a plain string comparison.
     */
    fun compareVersions(other: Version): Int {
        var result = major.compareTo(other.major)
        if (result != 0) return result

        result = minor.compareTo(other.minor)
        if (result != 0) return result

        return patch.compareTo(other.patch)
    }

    override fun compareTo(other: Version): Int {
        return compareVersions(other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (patch != other.patch) return false
        return true
    }

    override fun hashCode(): Int {
        var result = major.hashCode()
        result = 31 * result + minor.hashCode()
        result = 31 * result + patch.hashCode()
        return result
    }

    /**
     * Prints the parts joined by dots with no padding, for example "1.2.3".
     */
    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
