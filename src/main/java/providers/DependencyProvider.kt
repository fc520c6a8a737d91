/*
 * Names inject.ValueProvider within the providers package.
 */
package providers

typealias DependencyProvider = inject.ValueProvider
