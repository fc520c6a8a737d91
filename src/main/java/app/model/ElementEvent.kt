package app.model

/** Events an element sends through app.ads.ElementEvents. */
enum class ElementEvent { OnMute, OnUnMute }
