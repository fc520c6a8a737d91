/*
 * Turns a rendering protobuf carried in a cache request into a RenderingConfig, then reports cache
 * statistics for the media assets that config refers to. getCacheParams is the entry point. It
 * maps the proto through toRenderingConfig and toTransitionParams, and hands the result to
 * buildCacheParams. buildCacheParams walks the transition phase first and then each ordinary
 * phase, resolving asset URLs concurrently against the current session. Each cached entry becomes
 * a nested map keyed by view name, phase sequence and cache fields. Every lookup runs on one
 * lazily created IO scope shared across calls.
 */
package app.rendering

import android.graphics.Color
import app.component.ComponentContext
import app.icons.Icons
import app.logging.Logger
import app.mapping.RenderingMapper
import app.model.AnimationType
import app.model.AssetDescriptor
import app.model.EventName
import app.model.EventTask
import app.model.LoadMode
import app.model.MethodRef
import app.model.Orientation
import app.model.PhaseAnimation
import app.model.RenderingConfig
import app.model.ResourceBackground
import app.model.ResourceUrls
import app.model.TransitionParams
import app.model.WatermarkPosition
import app.model.WatermarkType
import app.request.CacheRequest
import app.util.SetUtils
import app.util2.AppDispatchers
import app.util2.Codec
import app.visibility.VisibilityConfig
import app.watermark.Watermark
import com.bumptech.glide.convertViewabilityConfiguration
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm
import io.bidmachine.protobuf.rendering.WatermarkLocation
import io.bidmachine.protobuf.rendering.WatermarkPayloadType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import media.cache.AssetEntry
import media.cache.SessionInfo
import java.util.EnumMap
import java.util.LinkedList
import io.bidmachine.protobuf.rendering.Rendering.Phase.Event.EventName as RenderingEventName

/**
 * configProvider may be null or may return null; either way no resource entries are collected and
 * getCacheParams yields an empty map.
 */
internal class RenderingConfigLoader(
    private val configProvider: (() -> SessionInfo?)?,
) : CacheParamsSource<CacheRequest> {

    private val ioDispatcher: CoroutineDispatcher = AppDispatchers.instance.io()
    /**
     * Created on the first loadAssets call and reused afterwards; the SupervisorJob keeps one
     * failed lookup from cancelling the scope, so later calls can still launch on it.
     */
    private val assetScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + ioDispatcher) }

    /**
     * Gathers candidate URLs from the tagged target, both ids and the transition background, then
     * returns only the entries the session actually holds.
     */
    private suspend fun loadAssets(
        asset: AssetDescriptor,
        session: SessionInfo,
    ): List<AssetEntry> {
        // Collecting into a set means a URL that appears in several places is looked up once, for
        // example a primaryId that is also listed in the tagged URLs.
        val urls = buildSet {
            val tag = asset.tagged?.target as? ResourceUrls
            if (tag != null) addAll(tag.urls)
            // Ids are only treated as URLs when Codec.isValidUrl accepts them; anything else is
            // silently skipped.
            asset.primaryId?.takeIf { Codec.isValidUrl(it) }?.run { add(this) }
            asset.secondaryId?.takeIf { Codec.isValidUrl(it) }?.run { add(this) }

            // The background contributes only when its source is a ResourceBackground whose
            // content data target is a ResourceUrls.
            val bg = asset.transition.background?.source as? ResourceBackground
            if (bg != null) {
                val tag = bg.content.data.target as? ResourceUrls
                if (tag != null) addAll(tag.urls)
            }
        }

        // Each URL is looked up concurrently on the IO scope
        val jobs = urls.map { url ->
            assetScope.async {
                session.findEntry(url)
            }
        }

        // awaitAll rethrows the first lookup failure, which getCacheParams turns into an empty
        // map; URLs the session has no entry for return null and are dropped, so the list may be
        // shorter than the URL set or empty.
        return jobs.awaitAll().filterNotNull()
    }

    /**
     * The resources key is left out when there is no session or nothing was found, so the result
     * is then an empty map rather than a key with an empty list.
     */
    private suspend fun buildCacheParams(config: RenderingConfig): Map<String, Any> {
        val session = configProvider?.invoke()
        val resources = session?.let { collectResources(config, it) }
        return buildMap {
            if (!resources.isNullOrEmpty()) {
                put(EXTERNAL_MEDIA_CACHE_KEY, resources)
            }
        }
    }

    /**
     * The transition phase is collected first, then the ordinary phases in list order, which
     * toRenderingConfig has already sorted by sequence.
     */
    private suspend fun collectResources(
        config: RenderingConfig,
        session: SessionInfo,
    ): List<Any?> = buildList {
        config.transition?.let { transitionPhase ->
            addAll(collectPhaseResources(transitionPhase, session))
        }
        addAll(
            config.phases.flatMap { phase ->
                collectPhaseResources(phase, session)
            }
        )
    }

    /**
     * Top-level and nested assets are both tagged with the same phase sequence.
     */
    private suspend fun collectPhaseResources(
        phase: TransitionParams,
        session: SessionInfo,
    ): List<Any?> = buildList {
        addAll(collectAssetStats(phase.assets, phase.sequence, session))
        addAll(collectAssetStats(phase.nestedAssets, phase.sequence, session))
    }

    /**
     * Each cached entry of an asset yields its own resource map; an asset whose URLs resolve to
     * three entries produces three maps sharing its viewName.
     */
    private suspend fun collectAssetStats(
        assets: List<AssetDescriptor>,
        sequence: Int,
        session: SessionInfo,
    ): List<Any?> = assets.flatMap { asset ->
        loadAssets(asset, session).map { entry ->
            buildResourceEntry(
                entry = entry,
                sequence = sequence,
                viewName = asset.viewName
            )
        }
    }

    /**
     * Times are reduced through their time property and durations to whole milliseconds, which
     * truncates, so a 1.9 ms ping is reported as 1.
     */
    private fun buildResourceEntry(
        entry: AssetEntry,
        sequence: Int,
        viewName: String?,
    ): Map<String, Any?> {
        val cacheMap = mapOf(
            SIZE_KEY to entry.size,
            MIME_KEY to entry.mime,
            USAGE_KEY to entry.usageFrequency,
            CREATED_KEY to entry.createdAt.time,
            LAST_USED_KEY to entry.lastUsedAt.time,
            PING_KEY to entry.pingTime.inWholeMilliseconds,
            DOWNLOAD_KEY to entry.downloadTime.inWholeMilliseconds,
        )

        // viewName may be null and is then stored as a null value under the view key.
        return mapOf(
            VIEW_KEY to viewName,
            PHASE_KEY to sequence,
            CACHE_KEY to cacheMap
        )
    }

    override suspend fun getCacheParams(
        request: CacheRequest,
    ): Map<String, Any> {
        // Any exception during mapping or asset lookup becomes an empty map, so collecting cache
        // params never fails the caller; only the caller's cancellation propagates.
        return try {
            // Returns early when the key is absent or its value is not a Rendering.
            request.get(RENDERING_CONFIG_KEY, null) as? Rendering ?: return emptyMap()

            val rendering = request.get(RENDERING_CONFIG_KEY, null)
            // A default-instance proto, with nothing set, is treated as no config, and so is a
            // null result from toRenderingConfig; both give an empty map.
            val renderingConfig = if (rendering is Rendering && rendering != Rendering.getDefaultInstance()) {
                toRenderingConfig(request, rendering)
            } else {
                null
            } ?: return emptyMap()
            buildCacheParams(renderingConfig)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * Returns null only when the viewability conversion fails; unknown or unset enums elsewhere
     * fall back to null fields or defaults instead of aborting.
     */
    private fun toRenderingConfig(request: CacheRequest, rendering: Rendering): RenderingConfig? {
        val visibility = VisibilityConfig.lazyInstance.value
        // Only the RGB_STRIP algorithm produces a watermark; any other algorithm leaves
        // watermarkConfig null.
        val watermark = rendering.watermarkConfiguration?.let { c ->
            when (c.algorithm) {
                WatermarkAlgorithm.RGB_STRIP -> {
                    // BID_ID reads "bidId" from the request, and every other payload type reads
                    // "creativeId"; a missing value falls back to an empty payload.
                    val payload = when (c.payloadType) {
                        WatermarkPayloadType.BID_ID -> request.getString("bidId")
                        else -> request.getString("creativeId")
                    } ?: ""
                    // An unparseable base color falls back to black.
                    val color = Codec.parseColor(c.baseColorRgb) ?: DEFAULT_COLOR
                    // Any unmatched location, including an unset one, is placed at BOTTOM_LEFT.
                    val position = when (c.location) {
                        WatermarkLocation.TOP_LEFT -> WatermarkPosition.TOP_LEFT
                        WatermarkLocation.TOP_CENTER -> WatermarkPosition.TOP_CENTER
                        WatermarkLocation.TOP_RIGHT -> WatermarkPosition.TOP_RIGHT
                        WatermarkLocation.BOTTOM_LEFT -> WatermarkPosition.BOTTOM_LEFT
                        WatermarkLocation.BOTTOM_CENTER -> WatermarkPosition.BOTTOM_CENTER
                        WatermarkLocation.BOTTOM_RIGHT -> WatermarkPosition.BOTTOM_RIGHT
                        else -> WatermarkPosition.BOTTOM_LEFT
                    }
                    Watermark(
                        type = WatermarkType.RGB_STRIP,
                        payload = payload,
                        color = color,
                        position = position
                    )
                }
                else -> null
            }
        }

        // A missing viewability configuration aborts the whole mapping after logging an error, so
        // no cache params are produced for this request.
        val viewability = rendering.viewabilityConfiguration.convertViewabilityConfiguration()
            ?: return null.also { Logger.error { "Viewability configuration is missing" } }

        // One context instance is shared by the asset mapping of every phase in this rendering.
        val f = ComponentContext(4)

        val phases = LinkedList<TransitionParams>()
        var transitionPhase: TransitionParams? = null

        // ORIENTATION_SYSTEM maps to null without logging; invalid or unrecognized values log a
        // warning, and any other unmatched value logs an error.
        val orientation = when (val value = rendering.orientation) {
            Rendering.Orientation.ORIENTATION_PORTRAIT -> Orientation.Portrait
            Rendering.Orientation.ORIENTATION_LANDSCAPE -> Orientation.Landscape
            Rendering.Orientation.ORIENTATION_SYSTEM -> null
            Rendering.Orientation.ORIENTATION_INVALID,
            Rendering.Orientation.UNRECOGNIZED -> null.also { Logger.warning { "Invalid orientation: $value" } }
            null -> null
            else -> null.also { Logger.error { "Unsupported orientation: $value" } }
        }
        val background = RenderingMapper.toBackground(rendering.background)
        // The proto's custom params are copied entry by entry into a mutable HashMap; a null map
        // leaves it empty.
        val customParams = HashMap<String, String>().apply {
            rendering.customParamsMap?.let { putAll(it) }
        }
        // A null result here is replaced by Icons.loadMode when the config is built.
        val cacheType = when (val value = rendering.cacheType) {
            Rendering.CacheType.CACHE_TYPE_FULL_LOAD -> LoadMode.FullLoad
            Rendering.CacheType.CACHE_TYPE_PARTIAL_LOAD -> LoadMode.PartialLoad
            Rendering.CacheType.CACHE_TYPE_STREAM_LOAD -> LoadMode.StreamLoad
            Rendering.CacheType.CACHE_TYPE_INVALID,
            Rendering.CacheType.UNRECOGNIZED -> null.also { Logger.warning { "Invalid cache type: $value" } }
            null -> null
            else -> null.also { Logger.error { "Unsupported cache type: $value" } }
        }

        // A sorted mutable copy is used because the proto list is not sorted in place; sortBy is
        // stable, so phases with equal sequences keep their input order.
        val phaseList = rendering.phasesList.toMutableList()
        phaseList.sortBy { it.sequence }

        for (rawPhase in phaseList) {
            // Null or default-instance phases are skipped entirely, along with their assets and
            // events.
            val params = if (rawPhase != null && rawPhase != Rendering.Phase.getDefaultInstance()) {
                toTransitionParams(rawPhase, f)
            } else {
                null
            }
            if (params != null) {
                // The phase with the marker sequence is the transition phase
                if (rawPhase.sequence == TRANSITION_MARKER) {
                    transitionPhase = params
                } else {
                    phases.add(params)
                }
            }
        }

        return RenderingConfig(
            loadMode = cacheType ?: Icons.loadMode,
            phases = phases,
            viewabilityParams = viewability,
            visibilityConfig = visibility,
            transition = transitionPhase,
            orientation = orientation,
            background = background,
            watermarkConfig = watermark,
            customParams = customParams
        )
    }

    /**
     * Builds one phase's collections from the proto and passes them positionally, so the argument
     * order must match TransitionParams' constructor.
     */
    private fun toTransitionParams(phase: Rendering.Phase, f: ComponentContext): TransitionParams {
        val sequence = phase.sequence
        val ads = ArrayList<AssetDescriptor>()
        val controls = ArrayList<AssetDescriptor>()
        val methods = ArrayList<MethodRef>()
        val events = HashMap<String, MutableMap<EventName, MutableList<EventTask>>>()
        val phaseCustomParams = HashMap<String, String>()
        // Keyed by AnimationType in an EnumMap, so iteration follows the enum's declaration order,
        // not proto order.
        val animations = EnumMap<AnimationType, PhaseAnimation>(AnimationType::class.java)
        val stateGroups = ArrayList<String>()

        val phaseBackground = RenderingMapper.toBackground(phase.background)
        animations.putAll(RenderingMapper.toAnimations(phase.animationsList).toMap())
        stateGroups.addAll(phase.stateGroupsList.toMutableList())
        phase.customParamsMap?.let { phaseCustomParams.putAll(it) }
        // An unparseable phase background color falls back to black.
        val backgroundColor = Codec.parseColor(phase.backgroundColor) ?: DEFAULT_COLOR

        // Components that toAsset cannot map are dropped; the rest keep their proto order.
        for (component in phase.adsList) {
            RenderingMapper.toAsset(component, f)?.let { ads.add(it) }
        }
        for (component in phase.controlsList) {
            RenderingMapper.toAsset(component, f)?.let { controls.add(it) }
        }
        for (event in phase.eventsList) {
            // Null or default-instance events are skipped, and unmapped names are logged and
            // dropped, so neither creates a binding.
            val binding = if (event != null && event != Rendering.Phase.Event.getDefaultInstance()) {
                val eventName = when (val name = event.name) {
                    RenderingEventName.EVENT_NAME_ON_IMPRESSION -> EventName.OnImpression
                    RenderingEventName.EVENT_NAME_ON_BILLABLE_IMPRESSION -> EventName.OnBillableImpression
                    RenderingEventName.EVENT_NAME_ON_CLICK -> EventName.OnClick
                    RenderingEventName.EVENT_NAME_ON_PROGRESS -> EventName.OnProgress
                    RenderingEventName.EVENT_NAME_ON_NAVIGATE -> EventName.OnNavigate
                    RenderingEventName.EVENT_NAME_ON_MUTE -> EventName.OnMute
                    RenderingEventName.EVENT_NAME_ON_UNMUTE -> EventName.OnUnMute
                    RenderingEventName.EVENT_NAME_ON_PAUSE -> EventName.OnPause
                    RenderingEventName.EVENT_NAME_ON_RESUME -> EventName.OnResume
                    RenderingEventName.EVENT_NAME_ON_SKIP -> EventName.OnSkip
                    RenderingEventName.EVENT_NAME_ON_CLOSE -> EventName.OnClose
                    RenderingEventName.EVENT_NAME_ON_START -> EventName.OnStart
                    RenderingEventName.EVENT_NAME_ON_FIRST_QUARTILE -> EventName.OnFirstQuartile
                    RenderingEventName.EVENT_NAME_ON_MIDPOINT -> EventName.OnMidpoint
                    RenderingEventName.EVENT_NAME_ON_THIRD_QUARTILE -> EventName.OnThirdQuartile
                    RenderingEventName.EVENT_NAME_ON_COMPLETE -> EventName.OnComplete
                    RenderingEventName.EVENT_NAME_ON_USE_CUSTOM_CLOSE -> EventName.OnUseCustomClose
                    RenderingEventName.EVENT_NAME_ON_SCHEDULED -> EventName.OnScheduled
                    RenderingEventName.EVENT_NAME_ON_EXPAND -> EventName.OnExpand
                    RenderingEventName.EVENT_NAME_ON_COLLAPSE -> EventName.OnCollapse
                    RenderingEventName.EVENT_NAME_ON_CLICK_RESOLVED -> EventName.OnClickResolved
                    null -> null
                    else -> null.also { Logger.error { "Unsupported event name: $name" } }
                }
                if (eventName != null) {
                    io.bidmachine.a1_2(eventName, event.source, SetUtils.toTasks(event.tasksList))
                } else {
                    null
                }
            } else {
                null
            }
            if (binding != null) {
                val tasks = binding.d as List<EventTask>
                // Bindings with no tasks add nothing, so no empty source or name bucket is ever
                // created.
                if (tasks.isNotEmpty()) {
                    // Tasks are grouped by event source, then by event name
                    val bySource = events.getOrPut(binding.e_3 as String) { EnumMap(EventName::class.java) }
                    // Repeated events with the same source and name append to one list; two click
                    // events on one source with two tasks each give a single list of four.
                    bySource.getOrPut(binding.c as EventName) { ArrayList() }.addAll(tasks)
                }
            }
        }
        // Each method component contributes only its name.
        for (component in phase.methodsList) {
            methods.add(MethodRef(component.name))
        }

        return TransitionParams(
            sequence,
            phaseBackground,
            backgroundColor,
            ads,
            controls,
            methods,
            events,
            phaseCustomParams,
            animations,
            stateGroups
        )
    }

    /**
     * Keys for the nested maps reported by getCacheParams, plus the request key the proto is read
     * from.
     */
    private companion object {
        private const val EXTERNAL_MEDIA_CACHE_KEY = "adaptive_resources_cache"
        private const val SIZE_KEY = "size"
        private const val MIME_KEY = "mime"
        private const val USAGE_KEY = "asset_usage_frequency"
        private const val CREATED_KEY = "created_at"
        private const val LAST_USED_KEY = "last_used_at"
        private const val PING_KEY = "ping"
        private const val DOWNLOAD_KEY = "download_time"
        private const val VIEW_KEY = "view"
        private const val PHASE_KEY = "phase"
        private const val CACHE_KEY = "cache"
        private const val RENDERING_CONFIG_KEY = "rendering_configuration"
        private const val DEFAULT_COLOR = Color.BLACK
        /**
         * The sequence value that marks a phase as the transition phase instead of an ordinary
         * one.
         */
        private const val TRANSITION_MARKER = -1
    }
}
