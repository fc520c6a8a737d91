/*
 * Adapts one wrapped object, `target`, to many unrelated callback and factory interfaces. Each
 * override casts `target` to the single type that method needs, so the constructor used (and with
 * it `kind`) must match the methods that will be called; a mismatch throws `ClassCastException`.
 * `kind` itself is read only by the int-only constructor, `onResult` and `createFetcher`. The
 * ad-controller callbacks reach their controller through a `WeakReference` and do nothing once it
 * is cleared. `putMultimapEntries` lazily replaces a null `target` with a map and fills it.
 */
package app.serialization

import adevents.AdEvent
import adview.AdViewController
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Shader
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.widget.ImageView
import crypto.CipherEngine as EngineFactory
import ads.cache.ProviderPolicy
import app.handler2.LifecycleListener
import app.media.util.CoroutineIntrinsics
import app.stream.ResultCallback
import app.util2.EventData
import billing.actions.BillingAction
import callbacks.ActionCallback
import charset.CharsetHolder as TextCharsets
import collect.CollectPreconditions
import collect.CollectionBuilder
import collect.CompactMap
import collect.SetBuilder
import collect.SuspendAction
import connection.ConnectionPoolImpl
import files.ChannelSource
import graphics.ShaderFactory
import imageload.ImageTarget
import images.BitmapCallback
import inject.Provider as InstanceProvider
import io.bidmachine.AdProcessCallback
import io.bidmachine.iab.vast.activity.VastActivity
import io.bidmachine.w0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.UUID
import load.Encoder
import options.Options
import model.AssetFetcherFactory
import model.AssetUriLoader
import model.LoaderFactory
import model.ModelCache
import model.MultiLoaderFactory
import model.UriFetcherFactory
import model.UriLoader
import net.talnetia.app.core.InvokeInterface
import persistence.EventStore
import pools.ObjectPool
import presenters.PresenterTask
import inject.Provider as LazyFactory
import scanner.PermissionResult
import sqlite.QueryCallback
import strings.AdLogTag
import strings.SplitIterator
import strings.SplitStrategy
import tasks.TaskScheduler
import texture.SurfaceHolder
import texture.SurfaceListener
import app.util2.MainThread2
import transition.TransitionProvider
import vast.VastListener
import vast.VastRequest
import viewability.ViewabilityListener

/** Multipurpose adapter; the role it plays is selected by [kind]. */
class DelegatingAdapter(
  @JvmField var target: Any?,
  @JvmField val kind: Int,
) :
  VastListener,
  QueryCallback,
  SplitStrategy,
  ProviderPolicy,
  ChannelSource,
  ShaderFactory,
  InvokeInterface,
  LifecycleListener,
  LazyFactory,
  ViewabilityListener,
  LoaderFactory,
  AssetFetcherFactory,
  Encoder,
  UriFetcherFactory,
  SurfaceListener,
  TransitionProvider,
  BitmapCallback {

  /**
   * The controller is held weakly under kind 2, so this adapter does not keep it alive; the
   * viewability callbacks depend on this wrapping.
   */
  constructor(view: AdViewController) : this(WeakReference(view), 2)

  /**
   * Only kinds 7 and 14 create their own target, an `ObjectPool(13)` and a `ModelCache(500L)`; any
   * other kind leaves `target` null until it is assigned.
   */
  constructor(kind: Int) : this(null, kind) {
    when (kind) {
      7 -> target = ObjectPool(13)
      14 -> target = ModelCache(500L)
      else -> Unit
    }
  }

  /**
   * Only `mamID` is kept, as `target` with kind 8.
   */
  constructor(
    mamID: UUID,
    share: Int,
    deviceId: ByteArray,
    flags: Array<UUID>,
  ) : this(mamID, 8)

  /**
   * The stream is wrapped in a `ConsentCallback` using the default charset; `onCopy` later reads
   * that wrapper's buffer.
   */
  constructor(
    stream: InputStream,
  ) : this(ConsentCallback(stream, TextCharsets.DEFAULT), 0)

  /**
   * Builds a connection pool on the default scheduler from the given channel and timeout, stored
   * under kind 18.
   */
  constructor(channel: Int, timeoutMs: Long) :
    this(ConnectionPoolImpl(TaskScheduler.DEFAULT, channel, timeoutMs), 18)

  override fun onQueryResult(detail: Any?) {
    (target as ResultCallback).success(detail)
  }

  /**
   * Always reports the fixed code `sqlite_error`, passing `input` first and `id` last.
   */
  override fun onQueryError(input: Any?, id: String) {
    (target as ResultCallback).error(input, "sqlite_error", id)
  }

  override fun onAdEvent(context: AdEvent) {}

  override fun onViewabilityChanged(params: BillingAction, state: EventData) {
    // A collected controller yields null, and the event is dropped silently.
    val activity = (target as WeakReference<AdViewController>).get()
    activity?.onEvent(params, state)
  }

  override fun onViewabilityEvent(params: BillingAction) {
    val params2 = (target as WeakReference<AdViewController>).get()
    if (params2 != null) {
      // The event is logged under the controller's own tag before it is forwarded with null data.
      CoroutineIntrinsics.log(
        params2.logTag,
        false,
        "onViewabilityEvent (%s)",
        params,
      )
      params2.onEvent(params, null)
    }
  }

  override fun onViewabilityShown() {
    val reference = (target as WeakReference<AdViewController>).get()
    if (reference != null) {
      CoroutineIntrinsics.log(reference.logTag, false, "onViewabilityShown")
      reference.setViewable(true)
    }
  }

  override fun onVisibilityChanged(visible: Boolean) {
    // Each branch acts only while the controller is still reachable.
    val view = (target as WeakReference<AdViewController>).get()
    if (view != null) {
      if (visible) {
        view.setViewable(false)
      } else {
        CoroutineIntrinsics.log(
          view.logTag,
          false,
          "onViewOutOfScreen",
        )
        view.onOutOfScreen()
      }
    }
  }

  override fun onResult(result: String?) {
    // Kind 9 forwards the raw result unchanged; every other kind maps it to a permission outcome.
    when (kind) {
      9 -> (target as ActionCallback).invoke(result)
      else -> {
        val events = target as PermissionResult
        // Null means granted and an explicit denial means false; a pending request or any other
        // string is reported as an error with its own code.
        if (result == null) {
          events.success(true)
        } else if (result == "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED") {
          events.success(false)
        } else if (result == "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING") {
          events.error(
            null,
            "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING",
            "Another request is ongoing and multiple requests cannot be handled at once.",
          )
        } else {
          events.error(
            null,
            "MOBILE_SCANNER_GENERIC_ERROR",
            "An unknown error occurred.",
          )
        }
      }
    }
  }

  override fun onResume() {}

  /**
   * The result must be a `Bitmap`, and the target's view must be an `ImageView`.
   */
  override fun onSuccess(v: Any?) {
    (((target as ImageTarget).view as ImageView).setImageBitmap(v as Bitmap))
  }

  override fun iterateMatches(
    task: AdLogTag,
    component: CharSequence,
  ) = SplitIterator(
    this,
    task,
    component,
  )

  override fun setSurfaceProducer(surfaceProducer: io.flutter.embedding.engine.renderer.m_2) {
    (target as SurfaceHolder).surfaceProducer = surfaceProducer
  }

  override fun clearSurfaceProducer() {
    (target as SurfaceHolder).surfaceProducer = null
  }

  /**
   * `tileModeX` is ignored; the same stored shader is returned on every call.
   */
  override fun getShader(tileModeX: Boolean) = target as Shader

  @Throws(IOException::class)
  override fun openChannel(): FileChannel {
    val descriptor = target as ParcelFileDescriptor
    // A stat size of -1 marks a descriptor that is not a regular file; it is closed before
    // throwing so it is not left open.
    if (descriptor.statSize == -1L) {
      descriptor.close()
      throw IllegalArgumentException(
        "Not a file: " +
          descriptor,
      )
    }
    // The returned channel belongs to an auto-closing stream, so closing that stream also closes
    // the descriptor.
    return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
  }

  override fun encodeStreamToFile(
    data: Any?,
    file: File,
    options: Options,
  ): Boolean {
    data as InputStream
    val pool = target as io.flutter.plugin.platform.c_2
    // A 64 KiB (0x10000) byte array is requested through `d`; the same array is handed to `h` in
    // `finally`, whether or not the copy succeeds.
    val buffer =
      pool.d(
        0x10000,
        ByteArray::class.java,
      ) as ByteArray
    var success = false
    var fos: OutputStream? = null
    try {
      fos = FileOutputStream(file)
      // Copies in chunks until `read` returns -1; for example, a 150,000-byte stream takes three
      // full reads plus the final -1.
      while (true) {
        val lengthRead = data.read(buffer)
        if (lengthRead == -1) break
        fos.write(buffer, 0, lengthRead)
      }
      // `success` is set only after the close succeeds, so a failing close also yields false.
      fos.close()
      success = true
    } catch (e: IOException) {
      // Level 3 is `Log.DEBUG`; a failure is logged only when debug logging is enabled for the
      // tag.
      if (Log.isLoggable("StreamEncoder", 3)) {
        Log.d(
          "StreamEncoder",
          "Failed to encode data onto the OutputStream",
          e,
        )
      }
    } finally {
      // A second close after a successful copy is harmless, and its errors are ignored; the input
      // stream is left open for the caller.
      if (fos != null) {
        try {
          fos.close()
        } catch (e: IOException) {
        }
      }
      pool.h(buffer)
    }
    return success
  }

  @Throws(GeneralSecurityException::class)
  override fun getSecureProvider(providerNames: String): Any {
    // Providers are tried in this fixed order, and names that are not installed are skipped.
    val arr =
      arrayOf(
        "GmsCore_OpenSSL",
        "AndroidOpenSSL",
        "Conscrypt",
      )
    val arr2 = ArrayList<Provider>()
    for (i in 0..2) {
      val provider = Security.getProvider(arr[i])
      if (provider != null) {
        arr2.add(provider)
      }
    }
    var exception: Exception? = null
    for (i in arr2) {
      val provider = i as Provider
      try {
        // The first provider whose engine lookup succeeds wins.
        return (target as EngineFactory).getInstance(providerNames, provider)
      } catch (e: Exception) {
        // Only the first failure is kept as the cause; if no provider is installed at all, the
        // cause is null.
        if (exception == null) {
          exception = e
        }
      }
    }
    throw GeneralSecurityException("No good Provider found.", exception)
  }

  override fun createFetcher(
    uri: MultiLoaderFactory,
  ) = when (kind) {
    // Kind 13 loads from the stored `AssetManager`; otherwise a URI loader is built. In both cases
    // the loader receives this adapter, which also implements both fetcher factories.
    13 -> {
      AssetUriLoader(target as AssetManager, this)
    }
    else -> {
      UriLoader(this)
    }
  }

  override fun createAssetLoader(
    assetManager: AssetManager,
    assetPath: String,
  ) = com.bumptech.glide.load.data.k_2(
    assetManager,
    assetPath,
    1,
  )

  override fun createUriLoader(uri: Uri) =
    com.bumptech.glide.load.data.n_2(1, uri, target as ContentResolver)

  /**
   * Each call builds a new store from the `Context` supplied by the wrapped provider.
   */
  override fun get(): Any =
    EventStore(
      (target as InstanceProvider).get() as Context,
      "com.google.android.datatransport.events",
      EventStore.DATABASE_VERSION,
    )

  fun notifyVastRequest(vastRequest: VastRequest) {
    // Nothing happens when the activity's `f` is null; otherwise `processFinished` runs whether or
    // not a presenter exists.
    val vastCallbacks = (target as VastActivity).f
    if (vastCallbacks != null) {
      val presenter = vastCallbacks.presenter
      if (presenter != null) {
        MainThread2.post(PresenterTask(presenter, 1))
      }
      ((vastCallbacks.owner as w0_2).b_4 as AdProcessCallback).processFinished()
    }
  }

  fun putMultimapEntries(key: Any?, vararg value: Any?) {
    val src = java.util.Arrays.asList<Any?>(*value) as Iterable<*>
    // A null key throws, with the values in the message, for example `null key in entry: null=[a,
    // b]`.
    if (key != null) {
      val iterator = src.iterator()
      // With no values, nothing is created or stored, and `target` stays unchanged.
      if (iterator.hasNext()) {
        var map = target as CompactMap<Any?, Any?>?
        if (map == null) {
          map = CompactMap.create()
          target = map
        }
        // A key's set is created only on first use, then reused by later calls.
        var existing = map.get(key) as CollectionBuilder<Any?>?
        if (existing == null) {
          val value2 =
            if (src is Set<*>) {
              Math.max(
                4,
                src.size,
              )
            } else {
              4
            }
          // The size is at least 4, and the table is sized from it by `chooseTableSize`.
          CollectPreconditions.checkNonnegative(value2, "expectedSize")
          val target2 = SetBuilder<Any?>(value2)
          existing = target2
          target2.contents =
            arrayOfNulls<Any?>(
              SuspendAction.chooseTableSize(value2),
            )
          var map2 = target as CompactMap<Any?, Any?>?
          if (map2 == null) {
            map2 = CompactMap.create()
            target = map2
          }
          map2.put(key, existing)
        }
        // Every value is checked against the key for null before it is added.
        while (iterator.hasNext()) {
          val item = iterator.next()
          CollectPreconditions.checkEntryNotNull(key, item)
          existing.add(item)
        }
      }
    } else {
      val builder = StringBuilder()
      builder.append("null key in entry: null=")
      val iterator = src.iterator()
      val strBuilder = StringBuilder()
      strBuilder.append('[')
      var firstValue = true
      while (iterator.hasNext()) {
        if (!firstValue) {
          strBuilder.append(", ")
        }
        strBuilder.append(iterator.next())
        firstValue = false
      }
      strBuilder.append(']')
      builder.append(strBuilder.toString())
      throw NullPointerException(builder.toString())
    }
  }

  fun onCopy() {
    val consentRequest = target as ConsentCallback
    val inputArray = consentRequest.buffer.array()
    // The size check and the pool update run under the pool's lock, so concurrent copies see a
    // consistent total.
    synchronized(ArrayPools.bytes) {
      // The array is returned to the shared pool only while the combined size stays below
      // `MAX_TOTAL`; otherwise it is dropped.
      if (inputArray.size + ArrayPools.bytes.total < PoolLimits.MAX_TOTAL) {
        ArrayPools.bytes.total += inputArray.size / 2
        ArrayPools.bytes.arrays.addLast(inputArray)
      }
    }
  }
}
