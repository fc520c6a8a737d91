/*
 * Gives Flutter's BinaryMessenger.TaskQueue another name in this package.
 */
package queue

typealias HandlerQueue = io.flutter.plugin.common.BinaryMessenger.TaskQueue
