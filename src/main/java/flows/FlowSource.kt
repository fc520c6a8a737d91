package flows

/** The source a chain of flow steps starts from. */
interface FlowSource
