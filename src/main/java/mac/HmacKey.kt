package mac

import bytes.Bytes
import keys.SecretBytes

/** An HMAC key: parameters, key material, output prefix and the key ID. */
class HmacKey(val parameters: HmacParameters, val keyBytes: SecretBytes, val outputPrefix: Bytes, val idRequirement: Int?)
