package filesystem

/** What a file system tells of one path; a time it does not know is null. */
data class FileMetadata(
    val isRegularFile: Boolean,
    val isDirectory: Boolean,
    val size: Long?,
    val createdAtMillis: Long?,
    val lastModifiedAtMillis: Long?,
    val lastAccessedAtMillis: Long?,
)
