/*
 * Produces enter and exit TransitionState values for a view from per-event TransitionConfig
 * entries in the TransitionParams held in source, and can open a FileChannel when source is a
 * File. The constructor used decides what source holds, and a method that casts source to another
 * type fails with ClassCastException. createTransition turns a type and direction into alpha and
 * translation offsets.
 */
package transition

import android.view.View
import animation.TransitionFactory
import animation.TransitionState
import effects.SlideDirection
import effects.TransitionConfig
import app.model.TransitionEvent
import effects.TransitionParams
import effects.TransitionType
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import java.util.concurrent.atomic.AtomicBoolean

class SlideTransition : TransitionProvider, TransitionFactory {

    /**
     * Transition params, a file or a flag, depending on the constructor used.
     */
    @JvmField
    val source: Any

    constructor(params: TransitionParams) {
        source = params
    }

    constructor(file: File) {
        source = file
    }

    companion object {

        /**
         * Reversed keeps the view's translation and sets alpha to 0. Standard offsets the view by
         * its measured size: Left with measuredWidth 300 gives translationX 300, and Right gives
         * -300. A null direction or any other type falls back to the view's current state.
         */
        @JvmStatic
        fun createTransition(
            view: View,
            type: TransitionType?,
            direction: SlideDirection?
        ) : TransitionState {

            when (type) {
                TransitionType.Reversed -> {
                    return TransitionState(
                        alpha = 0.0f,
                        translationX = view.translationX,
                        translationY = view.translationY
                    )
                }

                TransitionType.Standard -> {
                    return if (direction != null) {
                        TransitionState(
                            alpha = view.alpha,
                            translationX = when (direction) {
                                SlideDirection.Left -> view.measuredWidth.toFloat()
                                SlideDirection.Right -> -view.measuredWidth.toFloat()
                                else -> view.translationX
                            },

                            translationY = when (direction) {
                                SlideDirection.Bottom -> view.measuredHeight.toFloat()
                                SlideDirection.Top -> -view.measuredHeight.toFloat()
                                else -> view.translationY
                            }
                        )
                    } else {
                        TransitionState(view)
                    }
                }

                else -> {
                    return TransitionState(view)
                }
            }
        }

    }

    /**
     * For Appear, a missing config yields null type and direction and therefore the view's current
     * state. When a config exists but has no direction, Left is used.
     */
    override fun getEnterTransition(
        view: View,
        eventType: TransitionEvent
    ): TransitionState {
        return when (eventType) {
            TransitionEvent.Appear -> {
                val config = (source as TransitionParams).transitions[eventType] as TransitionConfig?

                createTransition(
                    view = view,
                    type = config?.type,
                    direction = config?.let { it.direction ?: SlideDirection.Left }
                )
            }

            TransitionEvent.Disappear -> {
                TransitionState(view)
            }
        }
    }

    /**
     * An appearing view exits to a fully opaque, untranslated rest state. Disappear uses the
     * opposite of the configured direction, or the opposite of Left when none is set.
     */
    override fun getExitTransition(
        view: View,
        eventType: TransitionEvent
    ) : TransitionState {
        return when (eventType) {
            TransitionEvent.Appear -> {
                TransitionState(
                    alpha = 1.0f,
                    translationX = 0.0f,
                    translationY = 0.0f
                )
            }

            TransitionEvent.Disappear -> {
                val config = (source as TransitionParams).transitions[eventType] as TransitionConfig?

                createTransition(
                    view = view,
                    type = config?.type,
                    direction = config?.let { (it.direction ?: SlideDirection.Left).opposite() }
                )
            }
        }
    }

    /**
     * Requires the File constructor. It throws FileNotFoundException when the file cannot be
     * opened, and the caller must close the returned channel.
     */
    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel {
        return FileInputStream(source as File).channel
    }

    /**
     * source then holds neither params nor a file, so the transition and channel methods cannot be
     * used with this instance.
     */
    constructor() {
        source = AtomicBoolean(false)
    }
}
