package aead

import bytes.Bytes
import keys.SecretBytes

/** An AES-SIV key: parameters, key material, output prefix and the key ID (null without ID requirement). */
class AesSivKey(val parameters: AesSivParameters, val keyBytes: SecretBytes, val outputPrefix: Bytes, val idRequirement: Int?)
