package filesystem

/** A file system's reads and moves. */
abstract class BaseFileSystem {
    abstract fun metadata(path: FsPath): FileMetadata?

    abstract fun move(source: FsPath, target: FsPath)
}
