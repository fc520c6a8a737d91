/*
 * Lets callers name the action callback fixed to an Any? payload.
 */
package action

typealias ActionCallback = functions.ActionCallback<Any?>
