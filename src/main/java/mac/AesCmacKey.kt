package mac

import bytes.Bytes
import keys.SecretBytes

/** An AES-CMAC key: parameters, key material, output prefix and the key ID. */
class AesCmacKey(val parameters: AesCmacParameters, val keyBytes: SecretBytes, val outputPrefix: Bytes, val idRequirement: Int?)
