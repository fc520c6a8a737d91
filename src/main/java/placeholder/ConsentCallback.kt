package placeholder

/** Marks a listener the placeholder's consent flow may call back. */
interface ConsentCallback
