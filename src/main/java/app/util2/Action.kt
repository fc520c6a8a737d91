package app.util2

/** An action run on one input; any Action can be handed where a [ResultCallback] is taken. */
interface Action : ResultCallback
