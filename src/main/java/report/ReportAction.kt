package report

/**
 * ReportAction is java.io.Closeable under another name, with close as its method.
 */
typealias ReportAction = java.io.Closeable
