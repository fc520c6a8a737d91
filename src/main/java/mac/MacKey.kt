package mac

/** A MAC key: its key material in [keyData]. */
class MacKey(val keyData: KeyData) {
    class KeyData(val secret: Any)
}
