package app.mraid

import consumer.ValueConsumer

/** Asks for consent with a consent string; the answer goes to [handler]. */
abstract class ConsentCallback(@JvmField val handler: Handler) {
    abstract fun request(consentString: String, consumer: ValueConsumer)

    fun interface Handler {
        fun handle(callback: ConsentCallback, answer: String?)
    }
}
