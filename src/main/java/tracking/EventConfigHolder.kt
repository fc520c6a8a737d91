package tracking

import bytes.BytesProvider
import io.bidmachine.protobuf.AdExtension

/** The event configuration of the last init response; null when it sent none. */
class EventConfigHolder(@JvmField var eventConfiguration: AdExtension.EventConfiguration?) : BytesProvider
