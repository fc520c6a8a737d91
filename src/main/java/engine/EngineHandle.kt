package engine

/** A running engine that log messages go to. */
class EngineHandle
