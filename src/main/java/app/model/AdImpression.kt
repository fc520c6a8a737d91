package app.model

/** An impression of an ad. */
class AdImpression
