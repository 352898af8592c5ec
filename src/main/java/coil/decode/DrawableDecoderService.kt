/*
 * Holds one wrapped object in a single mutable field, and each interface method casts that field
 * to the type it needs and forwards work to it. One instance therefore serves only the callbacks
 * that match what it wraps. Its jobs include turning a Drawable into a Bitmap, forwarding WebView
 * provider calls, parsing session messages posted from JavaScript, logging profile-installer
 * results, mapping app set ID failures, writing a request body as JSON, and reacting to overlay
 * events. The field must hold the right object before any forwarding method runs, because a
 * mismatched or null value makes the cast throw.
 */
package coil.decode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.View
import android.webkit.WebView

import androidx.compose.foundation.text.TextDelegate
import androidx.compose.ui.node.NodeChain
import androidx.core.os.CancellationSignal
import androidx.datastore.core.SimpleActor
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.Observer
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.webkit.WebMessageCompat
import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.webkit.internal.WebViewProviderFactory
import androidx.work.impl.`WorkerWrapper$1`

import coil.bitmap.RealBitmapPool
import coil.bitmap.SizeStrategy
import coil.memory.MemoryCache
import coil.memory.RealMemoryCache
import coil.memory.StrongMemoryCache
import coil.memory.WeakMemoryCache
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Size
import coil.util._Requests

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.overlay.zzt
import com.google.android.gms.ads.internal.overlay.zzx
import com.google.android.gms.ads.internal.util.client.zzb
import com.google.android.gms.ads.internal.util.client.zzf
import com.google.android.gms.ads.internal.util.client.zzk
import com.google.android.gms.ads.internal.zzj
import com.google.android.gms.ads.internal.zzp
import com.google.android.gms.ads.nonagon.signalgeneration.zzax
import com.google.android.gms.ads.query.QueryInfoGenerationCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.service.zai
import com.google.android.gms.common.internal.service.zap
import com.google.android.gms.internal.ads.zzari
import com.google.android.gms.internal.ads.zzarn
import com.google.android.gms.internal.ads.zzaxh
import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.internal.ads.zzbgi
import com.google.android.gms.internal.ads.zzccn
import com.google.android.gms.internal.ads.zzchd
import com.google.android.gms.internal.ads.zzcit
import com.google.android.gms.internal.ads.zzdhx
import com.google.android.gms.internal.ads.zzez
import com.google.android.gms.internal.ads.zzfon
import com.google.android.gms.internal.ads.zzfsl
import com.google.android.gms.internal.ads.zzfvz
import com.google.android.gms.internal.ads.zzgfp
import com.google.android.gms.internal.ads.zzghk
import com.google.android.gms.internal.ads.zzhez
import com.google.android.gms.internal.ads.zzji
import com.google.android.gms.internal.ads.zzwu
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.consent_sdk.zzak
import com.google.android.gms.internal.consent_sdk.zzbb
import com.google.android.gms.internal.consent_sdk.zzdq
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.zzw
import com.google.android.ump.UserMessagingPlatform

import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.TuplesKt
import kotlin.UnsignedKt

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * The only state is the field named bitmapPool, whatever its name suggests. Its static type is
 * Any?, so the compiler checks nothing, and each cast such as `bitmapPool as TelemetryData?` is
 * checked only at run time.
 */
public class DrawableDecoderService(
    @JvmField public var bitmapPool: Any?
) : Observer<Any?>, CancellationSignal.OnCancelListener, ProfileInstaller.DiagnosticsCallback, WebMessageListenerBoundaryInterface, WebViewProviderFactory, StrongMemoryCache, zzcit, zzk, zzari, zzfsl, zzgfp, RemoteCall<Any?, Any?>, Continuation<Any?, Any?>, zzdq, UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    /**
     * Leaves the field null; onPostMessage builds instances this way and assigns the field right
     * after.
     */
    public constructor() : this(null)

    // The kind selects which object this instance wraps; unknown kinds wrap nothing.
    public constructor(kind: Int) : this(null) {
        // Kind 13 wraps what _Requests.createAsync returns for the main looper, kind 15 wraps a
        // TextDelegate, and kind 20 wraps an empty ConcurrentHashMap.
        when (kind) {
            13 -> {
                bitmapPool = _Requests.createAsync(Looper.getMainLooper());
            }
            15 -> {
                // The string added to the resolver set here is the same string that
                // addNetworkExtrasBundle removes, so the two methods work as a pair on this one
                // TextDelegate.
                val delegate: TextDelegate = TextDelegate();
                bitmapPool = delegate;
                (delegate.fontFamilyResolver as HashSet<String>).add("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            20 -> {
                bitmapPool = ConcurrentHashMap<Any, Any>();
                AtomicInteger(0);
            }
            else -> {
            }
        }
    }

    public companion object {

        /**
         * Calls zzbep.zza(context) first. The other branches read flags through zzbgi and zzba, so
         * this call runs before either of them.
         */
        @JvmStatic
        public fun generate(
            context: Context,
            adRequest: AdRequest,
            queryInfoGenerationCallback: QueryInfoGenerationCallback
        ): Unit {
            zzbep.zza(context);
            // Both flags are cast to Boolean, so a null value throws. The second flag is read only
            // when the first is true, and only when both are true is the work handed to the
            // zzb.zzb executor; otherwise it runs at once on the caller's thread.
            if (zzbgi.zzk.zze() as Boolean && zzba.zza.zzd.zza(zzbep.zzlg) as Boolean) {
                zzb.zzb.execute(`WorkerWrapper$1`(
                    context,
                    adRequest,
                    queryInfoGenerationCallback,
                    14,
                    false
                ));
            } else {
                zzwu(context, adRequest.zza).zzb(queryInfoGenerationCallback);
            }
        }

    }

    /**
     * Sends the wrapped TelemetryData over a binder with transaction code 1 and completes the
     * caller's task with null right away, without waiting for any reply.
     */
    public override fun accept(clientObject: Any?, resultHolder: Any?): Unit {
        val client: zap = clientObject as zap;
        val resolver: TaskCompletionSource<Any?> = resultHolder as TaskCompletionSource<Any?>;
        val service: zaa = client.getService() as zai;
        val _data: Parcel = Parcel.obtain();
        val _reply: Parcel? = null;

        _data.writeInterfaceToken(service.zab);
        // Nullable parcelables use a presence marker: 0 alone means null, and 1 is followed by the
        // object's own parcel data.
        val request: TelemetryData? = bitmapPool as TelemetryData?;
        if (request == null) {
          _data.writeInt(0);
        } else {
          _data.writeInt(1);
          request.writeToParcel(_data, 0);
        }

        try {
          // Flag 1 is IBinder.FLAG_ONEWAY, which is why the reply parcel is null. The finally
          // returns the data parcel to the pool even when transact throws; in that case the
          // exception propagates and the task is left incomplete.
          service.zaa.transact(1, _data, _reply, 1);
        } finally {
          _data.recycle();
        }

        resolver.zza.zzb(null);
    }

    /**
     * The extras Bundle is stored under the adapter's class name inside the builder's style
     * Bundle, replacing any earlier extras for that key.
     */
    public fun addNetworkExtrasBundle(extras: Bundle): Unit {
        val builder: TextDelegate = bitmapPool as TextDelegate;
        (builder.style as Bundle).putBundle(AdMobAdapter::class.java.name, extras);
        // Bundle.getBoolean returns false for a missing key, so the string added by the kind-15
        // constructor is removed only when the extras explicitly set this flag to true.
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && extras.getBoolean("_emulatorLiveAds")) {
            (builder.fontFamilyResolver as HashSet<String>).remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }

    }

    /**
     * Returns the drawable's own bitmap when it can be reused as is. Otherwise it renders the
     * drawable into a pooled bitmap of the target size.
     */
    public fun convert(
        drawable: Drawable,
        config: Bitmap.Config,
        size: Size,
        scale: Int,
        allowInexactSize: Boolean
    ): Bitmap {
        val isBitmapDrawable: Boolean = drawable is BitmapDrawable;
        if (isBitmapDrawable) {
          val original: Bitmap = (drawable as BitmapDrawable).bitmap;
          // A HARDWARE config cannot be drawn into through a Canvas, so it is compared as
          // ARGB_8888 here and below. Size matches when inexact sizes are allowed, when the
          // original size was requested, or when the computed size equals the request. On reuse
          // the caller shares the very Bitmap the drawable holds.
          if (original.config == (if (UnsignedKt.isHardware(config)) Bitmap.Config.ARGB_8888 else config) && (allowInexactSize
             || size is OriginalSize
             || size == DecodeUtils.computePixelSize(
                     original.width,
                     original.height,
                     size,
                     scale
                   ))) {
            return original;
          }
        }

        val bounds: Rect = drawable.getBounds();
        // Prefers the bitmap's real dimensions, then the intrinsic size, and uses 512 for any
        // value of zero or less. For example, a drawable whose intrinsic width and height are -1
        // is treated as 512 by 512 before it is scaled to the request.
        val width: Int = (((if (isBitmapDrawable) drawable else null) as BitmapDrawable?)?.bitmap?.width
           ?: drawable.getIntrinsicWidth()).let { v -> if (v > 0) v else 512 };
        val height: Int = (((if (isBitmapDrawable) drawable else null) as BitmapDrawable?)?.bitmap?.height
           ?: drawable.getIntrinsicHeight()).let { v -> if (v > 0) v else 512 };
        // The output size comes from the same helper used in the reuse check, so for a bitmap
        // drawable whose size already matches, both checks give the same answer.
        val output: PixelSize = DecodeUtils.computePixelSize(
            width,
            height,
            size,
            scale
        );
        val bitmapConfig: Bitmap.Config = if (UnsignedKt.isHardware(config)) Bitmap.Config.ARGB_8888 else config;
        val dstWidth: Int = output.width;
        val dstHeight: Int = output.height;
        // The bitmap always comes from the wrapped RealBitmapPool with the adjusted config, never
        // from a new allocation made here.
        val bitmap: Bitmap = (bitmapPool as RealBitmapPool).get(
            dstWidth,
            dstHeight,
            bitmapConfig
        );
        // The bounds are saved and later restored because the drawable may also be shown
        // elsewhere. Stretching it to the output size is needed only for this one draw.
        val old_left: Int = bounds.left;
        val old_top: Int = bounds.top;
        val old_right: Int = bounds.right;
        val old_bottom: Int = bounds.bottom;
        drawable.setBounds(0, 0, dstWidth, dstHeight);
        drawable.draw(Canvas(bitmap));
        drawable.setBounds(old_left, old_top, old_right, old_bottom);
        return bitmap;
    }

    /**
     * Forwards to the wrapped factory and converts the returned handler into the typed boundary
     * interface.
     */
    public override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        return TuplesKt.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (bitmapPool as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface;
    }

    /**
     * Always a miss. Combined with set, which writes only to the wrapped weak cache, strong-cache
     * lookups through this object never return a value.
     */
    public override operator fun `get`(complex: MemoryCache.Key.Complex): RealMemoryCache.Value? {
        return null;
    }

    /**
     * Like createWebView, this delegates to the wrapped factory and converts the result to the
     * typed interface.
     */
    public override fun getStatics(): StaticsBoundaryInterface {
        return TuplesKt.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (bitmapPool as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface;
    }

    /**
     * A fixed list that does not depend on the wrapped object, unlike getWebViewFeatures, which
     * asks the wrapped factory.
     */
    public override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        );
    }

    /**
     * Returns the wrapped factory's own getSupportedFeatures result, so the two feature methods
     * answer from different sources.
     */
    public override fun getWebViewFeatures(): Array<String> {
        return (bitmapPool as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures();
    }

    /**
     * Forwards to the fragment manager of the wrapped host callbacks.
     */
    public fun noteStateNotSaved(): Unit {
        (bitmapPool as FragmentActivity.HostCallbacks).mFragmentManager.noteStateNotSaved();
    }

    /**
     * Cancels the wrapped fragment-state operation when the cancellation signal fires.
     */
    public override fun onCancel(): Unit {
        (bitmapPool as SpecialEffectsController.FragmentStateManagerOperation).cancel();
    }

    /**
     * Null updates are ignored. For a non-null value, the fragment's view is moved into its dialog
     * only when the fragment shows a dialog.
     */
    public override fun onChanged(t: Any?): Unit {
        if (t != null) {
          val frag: DialogFragment = bitmapPool as DialogFragment;
          if (frag.mShowsDialog) {
              val dialogContentView: View = frag.requireView();
            // A view that already has a parent cannot become dialog content, so this fails fast
            // with an exception instead of failing later in setContentView.
            if (dialogContentView.getParent() != null) {
              throw IllegalStateException("DialogFragment can not be attached to a container view");
            }

            if (frag.mDialog != null) {
              // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled
              // for this tag.
              if (Log.isLoggable("FragmentManager", 3)) {
                Log.d("FragmentManager", "DialogFragment $this setting the content view on ${frag.mDialog}");
              }

              frag.mDialog.setContentView(dialogContentView);
            }
          }
        }
    }

    /**
     * Stores the loaded form, replacing any earlier one held by the same AtomicReference.
     */
    public override fun onConsentFormLoadSuccess(consentForm: zzbb): Unit {
        (bitmapPool as AtomicReference<zzbb>).set(consentForm);
    }

    /**
     * Logs the same fixed text on every call; no diagnostic detail is passed in.
     */
    public override fun onDiagnosticReceived(): Unit {
        android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Handles a message posted from JavaScript. Only string messages carrying a JSON session
     * command change anything.
     */
    public override fun onPostMessage(
        webView: WebView,
        boundaryInterfaceMessage: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyBoundaryInterface: InvocationHandler
    ): Unit {
        val webMessage: WebMessageBoundaryInterface = TuplesKt.castToSuppLibClass(
            WebMessageBoundaryInterface::class.java,
            boundaryInterfaceMessage
        ) as WebMessageBoundaryInterface;
        val boundaryPorts: Array<InvocationHandler> = webMessage.getPorts();
        val joinedPorts: Array<DrawableDecoderService?> = arrayOfNulls<DrawableDecoderService?>(size = boundaryPorts.size);

        // Each port is wrapped in a new instance whose field holds the port's boundary interface,
        // in the same order as the incoming ports.
        for ((index, port) in boundaryPorts.withIndex()) {
          val joinedPort: DrawableDecoderService = DrawableDecoderService();
          joinedPort.bitmapPool = TuplesKt.castToSuppLibClass(
              WebMessagePortBoundaryInterface::class.java,
              port
          ) as WebMessagePortBoundaryInterface;
          joinedPorts[index] = joinedPort;
        }

        // When array buffers are supported the payload is typed: type 0 is read as a string, type
        // 1 as bytes, and any other type gives null, which ends the call silently. Otherwise the
        // plain data string is used.
        val joinedMessage: WebMessageCompat? = if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
            val payload: WebMessagePayloadBoundaryInterface = TuplesKt.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.getMessagePayload()
            ) as WebMessagePayloadBoundaryInterface;
            when (payload.getType()) {
            0 -> {
                WebMessageCompat(payload.getAsString());
            }
            1 -> {
                WebMessageCompat(payload.getAsArrayBuffer());
            }
            else -> {
                null;
            }
            }
        } else {
            WebMessageCompat(webMessage.getData());
        };

        if (joinedMessage == null) return;
        val joinedReplyProxy: IsomorphicObjectBoundaryInterface = TuplesKt.castToSuppLibClass(
            JsReplyProxyBoundaryInterface::class.java,
            replyBoundaryInterface
        ) as JsReplyProxyBoundaryInterface;
        val replyProxyImpl: JavaScriptReplyProxyImpl = joinedReplyProxy.getOrCreatePeer(zzp(
            1,
            joinedReplyProxy
        )) as JavaScriptReplyProxyImpl;
        val sessionHolder: zzji = bitmapPool as zzji;
        val messageType: Int = joinedMessage.mType;
        // Only string messages go on. An ArrayBuffer message throws IllegalStateException with
        // "ArrayBuffer" as the type name in its text.
        if (messageType != 0) {
          val typeName: String = when (messageType) {
              0 -> "String"
              1 -> "ArrayBuffer"
              else -> "Unknown"
          };
         throw java.lang.IllegalStateException(
             "Wrong data accessor type detected. $typeName expected, but got String"
        );
        }
        val message: String = joinedMessage.mString;

        try {
          // Expects a packet such as {"method":"finishSession","data":{"adSessionId":"a1"}}. A
          // missing key or malformed text throws JSONException, which is reported and then
          // swallowed, so bad packets are dropped.
          val receivedPacket: JSONObject = JSONObject(message);
          val packetType: String = receivedPacket.getString("method");
          val data: JSONObject = receivedPacket.getJSONObject("data");
          val adSessionId: String = data.getString("adSessionId");
          val sessionService: SimpleActor<*> = sessionHolder.zza as SimpleActor<*>;

            // Unknown methods are ignored. finishSession for an id that is not in the map does
            // nothing; otherwise it calls zzc on the entry and then removes it.
            when (packetType) {
                "startSession" -> {
                    SimpleActor.zzd(sessionService, adSessionId);
                }
                "finishSession" -> {
                    val sessions: HashMap<String, zzfon> = sessionService.messageQueue as HashMap<String, zzfon>;
                    val service: zzfon? = sessions.get(adSessionId);
                    if (service != null) {
                        service.zzc();
                        sessions.remove(adSessionId);
                    }
                }
            }
        } catch (e: JSONException) {
            zzez.zza("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }

    /**
     * Unmapped codes such as 9 get an empty name but are still logged and recorded.
     */
    public override fun onResultReceived(resultCode: Int, resultData: Serializable?): Unit {
        val name: String = when (resultCode) {
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
            
            1 -> "RESULT_INSTALL_SUCCESS";
            2 -> "RESULT_ALREADY_INSTALLED";
            3 -> "RESULT_UNSUPPORTED_ART_VERSION";
            4 -> "RESULT_NOT_WRITABLE";
            7 -> "RESULT_IO_EXCEPTION";
            8 -> "RESULT_PARSE_EXCEPTION";
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";

            else -> ""
        };

        // For codes 6, 7 and 8, resultData is cast to Throwable and logged as an error, so callers
        // must pass a Throwable or null for those codes. Every other code is logged at debug
        // level.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e("ProfileInstaller", name, resultData as Throwable?);
        } else {
            Log.d("ProfileInstaller", name);
        }

        (bitmapPool as ProfileInstallReceiver).setResultCode(resultCode);
    }

    /**
     * Forwards to the wrapped weak cache along with the bitmap's allocated size in bytes.
     */
    public override fun set(
        complex: MemoryCache.Key.Complex,
        bitmap: Bitmap,
        isSampled: Boolean
    ): Unit {
        (bitmapPool as WeakMemoryCache).set(
            complex,
            bitmap,
            isSampled,
            UnsignedKt.getAllocationByteCountCompat(bitmap)
        );
    }

    /**
     * Only failed tasks whose zzd is false and whose exception is an ApiException are remapped.
     * Success, any other exception and unlisted status codes return the original task unchanged.
     */
    public override fun then(task: zzw<Any?>): Any? {
        val strategy: SizeStrategy = bitmapPool as SizeStrategy;
        if (!task.isSuccessful() && !task.zzd) {
          val e: Exception? = task.getException();
          if (e is ApiException) {
            val statusCode: Int = e.mStatus.zzb;
            // For these codes the result comes from a fallback call on strategy.sizes instead of
            // the failed task.
            if (statusCode == 43001
               || statusCode == 43002
               || statusCode == 43003
               || statusCode == 17) {
              return (strategy.sizes as SizeStrategy).getAppSetIdInfo();
            }

            // Codes 43000 and 15 each become a new failed task carrying a fixed message. For
            // example, status 15 yields the "timed out" exception.
            if (statusCode == 43000) {
              val result: zzw<Any?> = zzw<Any?>();
              result.zza(Exception("Failed to get app set ID due to an internal error. Please try again later."));
              return result;
            }

            if (statusCode == 15) {
              val result: zzw<Any?> = zzw<Any?>();
              result.zza(Exception("The operation to get app set ID timed out. Please try again later."));
              return result;
            }
          }
        }

        return task;
    }

    /**
     * Does nothing, so trim requests leave no state to release here.
     */
    public override fun trimMemory(level: Int): Unit {
    }

    /**
     * Wraps the layoutNode of the wrapped NodeChain in a new zzak on every call.
     */
    public override fun zza(): Any {
        return zzak(((bitmapPool as NodeChain).layoutNode) as NodeChain);
    }

    /**
     * Elapsed time is wall-clock now minus the given start. For example, a start of 1000 and a now
     * of 1250 report 250 ms; a clock change between the two can make the value negative.
     */
    public override fun zzb(code: Int, startTimeMillis: Long, detail: String?): Unit {
        val owner: zzj = bitmapPool as zzj;
        val now: Long = System.currentTimeMillis();
        owner.zzi.zzh(
            code,
            now - startTimeMillis,
            null,
            null,
            detail
        );
    }

    /**
     * Same elapsed-time rule as the other zzb callback, without the detail string.
     */
    public override fun zza(startTimeMillis: Long, code: Int): Unit {
        val owner: zzj = bitmapPool as zzj;
        val now: Long = System.currentTimeMillis();
        owner.zzi.zzd(now - startTimeMillis, code);
    }

    /**
     * A null result is allowed by the cast. The call to target.zzq runs under the target's
     * monitor, so it cannot interleave with the zza(Throwable) callback on the same target.
     */
    public override fun zzb(result: Any?): Unit {
        val target: zzhez = bitmapPool as zzdhx;
        val signal: zzax? = result as zzax?;
        synchronized (target) {
          target.zzq(
              zzaxh(28, signal)
          );
        }

    }

    /**
     * Base64 flag 0 is Base64.DEFAULT. The size limit applies to the raw byte count, so 9999 bytes
     * are written inline and 10000 are not.
     */
    @Throws(IOException::class)
    public override fun zza(writer: JsonWriter): Unit {
        writer.name("params").beginObject();
        val body: ByteArray = bitmapPool as ByteArray;
        val length: Int = body.size;
        var encoded: String? = Base64.encodeToString(body, 0);
        // Small bodies are written inline, larger ones only as an MD5 digest.
        if (length < 10000) {
            writer.name("body").value(encoded);
        } else {
            // The digest is taken over the Base64 text, not the raw bytes. If zzA returns null, no
            // body field is written, but bodylength still is.
            encoded = zzf.zzA(encoded, "MD5");
            if (encoded != null) {
                writer.name("bodydigest").value(encoded);
            }
        }
        writer.name("bodylength").value(length.toLong());
        writer.endObject();
    }

    /**
     * Forwards the value unchanged to the wrapped zzccn.
     */
    public override fun zza(zzarn: zzarn): Unit {
        val target: zzccn = bitmapPool as zzccn;
        target.zzd(zzarn);
    }

    /**
     * First copies a non-empty outgoing message into overlay.zza, but only while the zzlx flag is
     * false. Then it maps the event code to a named event.
     */
    public fun onOverlayEvent(eventData: zzfvz): Unit {
        val overlay: zzx = bitmapPool as zzx;
        val messageToExternal: String? = eventData.zzb;
        if (!TextUtils.isEmpty(messageToExternal)) {
          val isEnabled: Boolean = zzba.zza.zzd.zza(zzbep.zzlx) as Boolean;
          if (!isEnabled) {
            overlay.zza = messageToExternal;
          }
        }

        var eventType: String? = null;
        var params: HashMap<String, String>? = null;
        // 8157 clears zza, including a message stored just above, and sends no event. Codes not
        // listed here also send nothing. For example, 8161 sends onLMDOverlayFailedToOpen with
        // {"error":"8161"}.
        when (eventData.zza) {
        8152 -> {
            eventType = "onLMDOverlayOpened";
            params = HashMap<String, String>();
        }
        8153 -> {
            eventType = "onLMDOverlayClicked";
            params = HashMap<String, String>();
        }
        8155 -> {
            eventType = "onLMDOverlayClose";
            params = HashMap<String, String>();
        }
        8157 -> {
            overlay.zza = null;
            overlay.zzb = null;
            overlay.zze = false;
        }
        8160, 8161, 8162 -> {
            eventType = "onLMDOverlayFailedToOpen";
            params = HashMap<String, String>();
            params.put("error", eventData.zza.toString());
        }
        }

        if (eventType == null) {
            return;
        }

        overlay.zze(eventType, params);
    }

    /**
     * All four arguments are ignored; the only effect is calling zzaa on the listener when one is
     * set.
     */
    public override fun zza(message: String?, code: Int, detail: String?, flag: Boolean): Unit {
        val listener: zzchd? = (bitmapPool as zzt).zzd;
        if (listener != null) {
            listener.zzaa();
        }
    }

    /**
     * A null message is passed through as is. As in zzb(result), the call runs under the target's
     * monitor.
     */
    public override fun zza(error: Throwable): Unit {
        val target: zzhez = bitmapPool as zzdhx;
        val message: String? = error.message;
        synchronized (target) {
          target.zzq(
              zzghk(message, 8)
          );
        }

    }

}
