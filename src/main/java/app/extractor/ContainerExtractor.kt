package app.extractor

/** Extracts the tracks of one container format. */
interface ContainerExtractor

/** Makes a new set of extractors for each input. */
interface ExtractorFactory {
    fun createExtractors(): Array<ContainerExtractor>
}
