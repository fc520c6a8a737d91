/*
 * Backs the BaseFileSystem operations with java.nio.file. metadata reads the basic attributes of
 * the path itself, without following links, into FileMetadata. move does an atomic, replacing move
 * and turns NIO errors into java.io ones. The class keeps no state, and each call converts its
 * FsPath with toNioPath.
 */
package filesystem

import paths.PathParsing
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class NioFileSystem : BaseFileSystem() {
  override fun metadata(path: FsPath): FileMetadata? {
    val nioPath = path.toNioPath()
    val attrs = try {
      Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
    } catch (e: FileSystemException) {
      // A missing path or any other FileSystemException yields null, while IOExceptions outside
      // that type still propagate.
      return null
    }
    val symlinkTarget = if (attrs.isSymbolicLink) Files.readSymbolicLink(nioPath) else null
    // The link target is parsed, but the metadata does not keep it
    if (symlinkTarget != null) {
      PathParsing.parse(symlinkTarget.toString(), false)
    }
    return FileMetadata(
      isRegularFile = attrs.isRegularFile,
      isDirectory = attrs.isDirectory,
      size = attrs.size(),
      createdAtMillis = attrs.creationTime()?.toMillisOrNull(),
      lastModifiedAtMillis = attrs.lastModifiedTime()?.toMillisOrNull(),
      lastAccessedAtMillis = attrs.lastAccessTime()?.toMillisOrNull(),
    )
  }

  override fun move(source: FsPath, target: FsPath) {
    try {
      Files.move(
        source.toNioPath(),
        target.toNioPath(),
        StandardCopyOption.ATOMIC_MOVE,
        StandardCopyOption.REPLACE_EXISTING,
      )
    } catch (e: NoSuchFileException) {
      throw FileNotFoundException(e.message)
    } catch (e: UnsupportedOperationException) {
      // The original exception is not kept, and IOExceptions, including the one for an unsupported
      // atomic move, pass through unchanged.
      throw IOException("atomic move not supported")
    }
  }

  override fun toString() = "NioSystemFileSystem"

  companion object {
    @JvmStatic
    fun FileTime.toMillisOrNull(): Long? {
      val millis = this.toMillis()
      // Zero counts as unknown, so fromMillis(0) gives null and fromMillis(1500) gives 1500.
      return if (millis == 0L) null else millis
    }
  }
}
