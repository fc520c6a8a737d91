package app.media

import app.extractor.ContainerExtractor

/** The extractor of a plain media stream. */
class StreamExtractor : ContainerExtractor
