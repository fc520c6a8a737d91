package app.icons

/** A callback an ad session holds besides its listeners. */
interface ConsentCallback
