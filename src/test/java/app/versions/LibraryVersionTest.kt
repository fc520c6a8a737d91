/*
 * Checks LibraryVersion's string form, its refusal of a null version, and how LibraryVersions
 * joins entries into one string.
 */
package app.versions

import org.junit.Assert.assertEquals
import org.junit.Test

class LibraryVersionTest {
    @Test
    fun toStringNamesBothFieldsAndNullVersionIsRefused() {
        assertEquals("LibraryVersion{libraryName=fire-core, version=21.0}", LibraryVersion("fire-core", "21.0").toString())
        val refused = runCatching { LibraryVersion("fire-core", null) }.exceptionOrNull()
        assertEquals("Null version", refused?.message)
    }

    @Test
    fun versionStringJoinsEntriesWithSpaces() {
        // linkedSetOf keeps insertion order, so the join is "a/1 b/2"; an empty set joins to an
        // empty string.
        val versions = LibraryVersions(linkedSetOf(LibraryVersion("a", "1"), LibraryVersion("b", "2")), null)
        assertEquals("a/1 b/2", versions.versionString)
        assertEquals("", LibraryVersions.toVersionString(emptySet<LibraryVersion>()))
    }
}
