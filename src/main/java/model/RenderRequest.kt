package model

/** A request to render an ad view. */
interface RenderRequest
