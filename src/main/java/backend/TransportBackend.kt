package backend

import json.JsonEncoderSettings

/** The CCT transport backend's settings: how its requests are encoded and the read timeout. */
class TransportBackend(@JvmField val dataEncoder: DataEncoder, @JvmField val readTimeout: Int) {
    class DataEncoder(@JvmField val encoderSettings: JsonEncoderSettings)
}
