package embedding

/** What the keyboard manager is built for. */
interface KeyboardHost
