package app.watermark

import app.model.WatermarkPosition
import app.model.WatermarkType

/** A watermark drawn on an ad: its kind, the text it encodes, its colour and where it goes. */
data class Watermark(val type: WatermarkType, val payload: String, val color: Int, val position: WatermarkPosition)
