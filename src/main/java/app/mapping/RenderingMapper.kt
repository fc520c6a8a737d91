package app.mapping

import app.component.ComponentContext
import app.model.AnimationType
import app.model.AssetDescriptor
import app.model.AssetTransition
import app.model.Background
import app.model.BackgroundContent
import app.model.PhaseAnimation
import app.model.ResourceBackground
import app.model.ResourceUrls
import app.model.Tagged
import app.util2.Codec
import io.bidmachine.protobuf.rendering.Rendering

/** Maps rendering messages to the model. */
object RenderingMapper {
    /** A background: its colour, and its images as resources when it has any. */
    fun toBackground(background: Rendering.Background?): Background? = background?.let {
        val source = if (it.imageUrls.isEmpty()) null else ResourceBackground(BackgroundContent(Tagged(ResourceUrls(it.imageUrls))))
        Background(Codec.parseColor(it.color), source)
    }

    /** Each animation of a known type, with its duration. */
    fun toAnimations(animations: List<Rendering.Animation>): List<Pair<AnimationType, PhaseAnimation>> =
        animations.mapNotNull { a ->
            AnimationType.values().firstOrNull { it.name.equals(a.type, ignoreCase = true) }?.let { it to PhaseAnimation(it, a.durationMs) }
        }

    /** A component as an asset; one without a view name is no asset. */
    fun toAsset(component: Rendering.Component, context: ComponentContext): AssetDescriptor? {
        val viewName = component.viewName ?: return null
        val tagged = if (component.urls.isEmpty()) null else Tagged(ResourceUrls(component.urls))
        return AssetDescriptor(viewName, component.primaryId, component.secondaryId, tagged, AssetTransition(toBackground(component.background)))
    }
}
