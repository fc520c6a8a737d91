/*
 * HLS playlist types and a factory making their parsers.
 */
package app.hls

import app.loader.ManifestParser

open class MultivariantPlaylist

open class MediaPlaylist

/** Makes the parsers for HLS playlists. */
interface PlaylistParserFactory {
    fun createPlaylistParser(): ManifestParser

    /**
     * Implementations must accept a null previousMediaPlaylist.
     */
    fun createMediaPlaylistParser(multivariantPlaylist: MultivariantPlaylist, previousMediaPlaylist: MediaPlaylist?): ManifestParser
}
