package v4

/** The settings of a key. */
abstract class Settings
