/*
 * Tracks decoded elements of one descriptor through `ElementMarker`, using internal serialization
 * API. `readIfAbsent` decides each unread element, and `absentNullable` keeps the latest decision.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.internal.CoreFriendModuleApi::class)

package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ElementMarker

class OptionalFieldHolder(descriptor: SerialDescriptor) {
  @JvmField
  var absentNullable: Boolean = false

  @JvmField
  val serializer: ElementMarker = ElementMarker(descriptor, ::readIfAbsent)

  // An absent element counts as read when it is required yet nullable.
  private fun readIfAbsent(descriptor: SerialDescriptor, i: Int): Boolean {
    // For example, a required element of type `String?` yields true, while an optional one yields
    // false.
    absentNullable = !descriptor.isElementOptional(
      i,
    ) && descriptor.getElementDescriptor(i).isNullable
    return absentNullable
  }
}
