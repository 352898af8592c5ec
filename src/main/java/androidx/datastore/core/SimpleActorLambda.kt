/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. The classId given at
 * construction selects which branch of invoke runs, and captured1 to captured3 hold that branch's
 * captured values, each cast back to the type the branch expects. The branches cover several kinds
 * of work: an actor's completion handler, Compose disposable-effect setups that return their own
 * dispose objects, graphics-layer and placement blocks, an infinite-transition frame callback,
 * text-field callbacks and selection drawing, navigation-graph setup, and settings and task list
 * builders. Branches 1, 2, 5, 17, 18, 20 and 21 return a dispose object and branch 11 returns
 * true; every other branch returns Unit. The three captured slots are vals, so the only state that
 * changes across calls lives inside captured objects, such as the FloatRef values that branches 4
 * and 6 update.
 */
package androidx.datastore.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.view.View

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.`BackHandlerKt$BackHandler$backCallback$1$1`
import androidx.appcompat.app.ActionBar
import androidx.compose.animation.`AnimatedContentKt$AnimatedContent$5$1$4$1$invoke$$inlined$onDispose$1`
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.`Animation$_CC`
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.`InfiniteTransition$TransitionAnimationState`
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.`Transition$TransitionAnimationState`
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.OffsetModifier
import androidx.compose.foundation.layout.OffsetPxModifier
import androidx.compose.foundation.layout.PaddingModifier
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.PaddingValuesModifier
import androidx.compose.foundation.lazy.LazyListScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.`LazyLayoutSemanticsKt$lazyLayoutSemantics$1$scrollToIndexAction$1$2`
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.`ComposerImpl$recordInsert$2`
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.`Pending$keyMap$2`
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.`SaveableStateHolderImpl$RegistryHolder`
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.`Placeable$PlacementScope$Companion`
import androidx.compose.ui.layout.`RootMeasurePolicy$measure$4`
import androidx.compose.ui.node.DepthSortedSet
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.`NodeCoordinator$invoke$1`
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.`AndroidComposeView$addAndroidView$1`
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.`Density$_CC`
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.viewinterop.`AndroidView_androidKt$AndroidView$3$invoke$$inlined$onDispose$1`
import androidx.core.app.NavUtils
import androidx.core.view.ViewCompat
import androidx.core.view.`ViewCompat$Api16Impl`
import androidx.datastore.preferences.core.`Preferences$Key`
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NamedNavArgumentKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.`NavHostKt$NavHost$3$invoke$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$4$1$1$invoke$$inlined$onDispose$1`
import androidx.work.`JobListenableFuture$1`

import coil.ComponentRegistry
import coil.bitmap.SizeStrategy
import coil.collection.LinkedMultimap
import coil.memory.MemoryCacheService
import coil.network.HttpException
import coil.util._Requests

import com.google.android.gms.internal.ads.zzwu
import com.google.common.collect.Hashing
import com.dallevia.android.jawa.widget.app.`SettingAppKt$SettingsStartScreen$1$1$1`
import com.dallevia.android.jawa.widget.app.startApp
import com.dallevia.android.jawa.widget.presentation.calendar.`CalendarScreenKt$CalendarScreen$1$1$1$1`
import com.dallevia.android.jawa.widget.presentation.calendar.`CalendarViewModel$UiState`
import com.dallevia.android.jawa.widget.presentation.main.`ComposableSingletons$MainActivityKt`
import com.dallevia.android.jawa.widget.presentation.main.`ComposableSingletons$SettingsScreenKt`
import com.dallevia.android.jawa.widget.presentation.main.DashboardScreenKt
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import com.dallevia.android.jawa.widget.presentation.main.`MainActivity$onCreate$2$4$1$1$2`
import com.dallevia.android.jawa.widget.presentation.main.`SettingsScreenKt$SettingsScreen$1$1$7`
import com.dallevia.android.jawa.widget.presentation.main.`SpacesScreenKt$SpacesScreen$1`
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel
import com.dallevia.android.jawa.widget.presentation.tasks.`ComposableSingletons$TasksDashboardWidgetKt`
import com.dallevia.android.jawa.widget.presentation.tasks.`TasksScreenKt$TasksScreen$3$2$3$invoke$$inlined$items$default$3`
import com.dallevia.android.jawa.widget.presentation.tasks.`TasksScreenKt$TasksScreen$3$2$3$invoke$$inlined$items$default$4`
import com.dallevia.android.jawa.widget.presentation.tasks.TasksViewModel
import com.dallevia.android.jawa.widget.presentation.tasks.`TasksViewModel$UiState`

import kotlin.ResultKt
import kotlin.TuplesKt
import kotlin.UnsignedKt
import kotlin.collections.CollectionsKt__CollectionsKt
import kotlin.collections.SetsKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KProperty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.internal.AtomicKt
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.Symbol

/**
 * One lambda class shared by many call sites; [classId] selects which body [invoke] runs.
 */
class SimpleActorLambda private constructor(
    val classId: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the classId 0 body. onComplete is called first, actor is the one whose message queue
     * is closed and drained, and captured3 is fixed to the SingleProcessDataStore$actor$2
     * INSTANCE, which branch 0 calls once with each leftover message and the completion cause.
     */
    constructor(onComplete: `JobListenableFuture$1`, actor: SimpleActor<*>) : this(
        0,
        onComplete,
        actor,
        `SingleProcessDataStore$actor$2`.INSTANCE
    )

    /**
     * Takes the same four values as the primary constructor, but captured2 comes first and
     * captured1 must be a Function1. Branches 0, 12, 14 and 27 and the else branch all use
     * captured1 as a function.
     */
    constructor(captured2: Any?, captured1: Function1<*, *>, captured3: Any?, classId: Int) : this(
        classId,
        captured1,
        captured2,
        captured3,
    )

    /**
     * Positional form: the values land in captured1 to captured3 in argument order, and classId
     * comes last instead of first.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, classId: Int) : this(
        classId,
        captured1,
        captured2,
        captured3,
    )

    /**
     * Dispatches on classId, and p1 is cast to whatever the chosen branch expects. Calling an
     * instance with an argument of the wrong type therefore throws ClassCastException at that
     * branch's first cast, before any side effect runs.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                // p1 may be null for normal completion. The same value is forwarded to onComplete,
                // used as the close cause for the queue and passed alongside every drained
                // message.
                val throwable = p1 as Throwable?
                (captured1 as Function1<Any?, Any?>).invoke(throwable)
                // onComplete is called before this branch closes the queue, so any work it does
                // happens while the queue is still open as far as this code is concerned.
                val actor = captured2 as SimpleActor<*>
                (actor.messageQueue as BufferedChannel<*>).closeOrCancelImpl(throwable, false)
                // Hand every message still queued to the undelivered-element handler.
                var message: Any?
                do {
                    // tryReceive never suspends, and getOrNull turns an empty or closed result
                    // into null, which ends the loop. For example, two buffered messages produce
                    // two handler calls, and the third attempt yields null and exits.
                    message = ChannelResult.getOrNull_impl((actor.messageQueue as BufferedChannel<*>).tryReceive_PtdJZtk())
                    if (message != null) {
                        (captured3 as Function2<Any?, Any?, Any?>).invoke(message, throwable)
                    }
                } while (message != null)
                return Unit
            }
            1 -> {
                p1 as DisposableEffectScope
                val onBackPressedDispatcher = captured1 as OnBackPressedDispatcher
                val lifecycleOwner = captured2 as LifecycleOwner
                val newCallback = captured3 as `BackHandlerKt$BackHandler$backCallback$1$1`
                // Registers the back callback against lifecycleOwner, so the dispatcher ties the
                // callback to that owner's lifecycle instead of keeping it until it is removed by
                // hand.
                onBackPressedDispatcher.addCallback(lifecycleOwner, newCallback)
                // The returned object is the effect's dispose handle. It is built with 2 and the
                // same newCallback instance that was just added, so disposal works on exactly that
                // callback.
                return `NavHostKt$NavHost$3$invoke$$inlined$onDispose$1`(2, newCallback)
            }
            2 -> {
                p1 as DisposableEffectScope
                val contentScope = captured3 as AnimatedContentScope
                val snapshotList = captured1 as SnapshotStateList<*>
                // Setup does no work of its own. It only builds the dispose handle from the list,
                // captured2 and the content scope, with 0 as its tag argument.
                return `AnimatedContentKt$AnimatedContent$5$1$4$1$invoke$$inlined$onDispose$1`(snapshotList, captured2, contentScope, 0)
            }
            3 -> {
                val graphicsLayerScope = p1 as ReusableGraphicsLayerScope
                // Alpha is read from captured1's State, scale from the transition's current value
                // on both axes so the layer scales uniformly, and the pivot from captured3's
                // packed TransformOrigin.
                graphicsLayerScope.alpha = ((captured1 as State<*>).value as Number).toFloat()
                val transitionAnimationState = captured2 as `Transition$TransitionAnimationState`
                graphicsLayerScope.scaleX = (transitionAnimationState.`value$delegate`.value as Number).toFloat()
                graphicsLayerScope.scaleY = (transitionAnimationState.`value$delegate`.value as Number).toFloat()
                graphicsLayerScope.transformOrigin = ((captured3 as State<*>).value as TransformOrigin).packedValue
                return Unit
            }
            4 -> {
                // p1 is the frame time in nanoseconds. It is used as the new start time on a
                // restart and as the end point for elapsed play time.
                val frameTimeNanos = (p1 as Number).toLong()
                val infiniteTransition = captured1 as InfiniteTransition
                val startTimeNanos = infiniteTransition.startTimeNanos
                val vector: MutableVector<*> = infiniteTransition.animations
                val coroutineScope = captured3 as CoroutineScope
                val floatRef = captured2 as FloatRef
                // Restarts the clock in two cases: when the transition has never run
                // (startTimeNanos is Long.MIN_VALUE), or when the duration scale cached in
                // floatRef differs from the one in the coroutine context. Elapsed time is
                // therefore never divided by a scale other than the one in force since the current
                // start.
                if (startTimeNanos == Long.MIN_VALUE || floatRef.element != ActionBar.getDurationScale(
                        coroutineScope.coroutineContext
                    )
                ) {
                    // The new zero point is this frame, and every animation is flagged so that it
                    // takes a fresh play-time offset below.
                    infiniteTransition.startTimeNanos = frameTimeNanos
                    val size = vector.size
                    if (size > 0) {
                        val content = vector.content
                        var i = 0
                        do {
                            (content[i] as `InfiniteTransition$TransitionAnimationState`).startOnTheNextFrame = true
                        } while (++i < size)
                    }
                    // Caches the current scale, so the restart test above only fires again after
                    // the scale actually changes.
                    floatRef.element = ActionBar.getDurationScale(
                        coroutineScope.coroutineContext
                    )
                }
                val durationScale = floatRef.element
                if (durationScale == 0.0f) {
                    // Animations are disabled: jump straight to the target values.
                    val size2 = vector.size
                    if (size2 > 0) {
                        val content = vector.content
                        var j = 0
                        do {
                            val transitionAnimationState3 = content[j] as `InfiniteTransition$TransitionAnimationState`
                            // With animations off, each value jumps to its animation's
                            // targetValue. The animation is also flagged to restart, so a later
                            // nonzero scale begins from a fresh offset.
                            transitionAnimationState3.`value$delegate`.value = transitionAnimationState3.animation.targetValue
                            transitionAnimationState3.startOnTheNextFrame = true
                        } while (++j < size2)
                    }
                } else {
                    // Play time is wall time divided by the duration scale. For example, 1,000,000
                    // ns elapsed at scale 2.0 gives 500,000 ns, so animations run at half speed.
                    // The Float result is truncated back to Long.
                    val playTimeNanos = ((frameTimeNanos - infiniteTransition.startTimeNanos) / durationScale).toLong()
                    val size3 = vector.size
                    // z starts true and is cleared by any animation still unfinished after this
                    // frame. It ends true only when all animations are finished or the vector is
                    // empty.
                    var z = true
                    if (size3 > 0) {
                        val content = vector.content
                        var k = 0
                        do {
                            val transitionAnimationState4 = content[k] as `InfiniteTransition$TransitionAnimationState`
                            // Finished animations are skipped entirely: they are neither advanced
                            // nor used to clear the owning transition's refreshChildNeeded flag.
                            if (!transitionAnimationState4.isFinished) {
                                transitionAnimationState4.`this$0`.`refreshChildNeeded$delegate`.value = false
                                // An animation flagged to start takes the current play time as its
                                // offset, so its elapsed time is 0 on this frame.
                                if (transitionAnimationState4.startOnTheNextFrame) {
                                    transitionAnimationState4.startOnTheNextFrame = false
                                    transitionAnimationState4.playTimeNanosOffset = playTimeNanos
                                }
                                // Elapsed time is measured from the animation's own offset. For
                                // example, play time 800,000 with offset 300,000 gives 500,000 ns.
                                val elapsedNanos = playTimeNanos - transitionAnimationState4.playTimeNanosOffset
                                transitionAnimationState4.`value$delegate`.value =
                                    transitionAnimationState4.animation.getValueFromNanos(elapsedNanos)
                                val animation: TargetBasedAnimation = transitionAnimationState4.animation
                                // Finished state is computed from the same elapsed time that
                                // produced the value, so the value and the flag agree on this
                                // frame.
                                transitionAnimationState4.isFinished =
                                    `Animation$_CC`.`$default$isFinishedFromNanos`(animation, elapsedNanos)
                            }
                            // Checked after the update, so an animation that finishes on this
                            // frame no longer keeps the transition running.
                            if (!transitionAnimationState4.isFinished) {
                                z = false
                            }
                        } while (++k < size3)
                    }
                    // isRunning becomes false when every animation has finished, and also when
                    // there are none.
                    infiniteTransition.`isRunning$delegate`.value = !z
                }
                return Unit
            }
            5 -> {
                p1 as DisposableEffectScope
                val map = captured2 as Map<*, *>
                val interactionSource = captured3 as MutableInteractionSourceImpl
                val state = captured1 as MutableState<*>
                // Setup only builds the dispose handle from the state, the map and the interaction
                // source, with 1 as its tag argument.
                return `AnimatedContentKt$AnimatedContent$5$1$4$1$invoke$$inlined$onDispose$1`(state, map, interactionSource, 1)
            }
            6 -> {
                // p1 is one frame of a running animation. Its value is an absolute position, so
                // the amount to scroll is the difference from the previous value kept in
                // captured1.
                val animationScope = p1 as AnimationScope<*, *>
                val animationState: ParcelableSnapshotMutableState = animationScope.`value$delegate`
                val floatValue = (animationState.value as Number).toFloat()
                val floatRef = captured1 as FloatRef
                // Example: a previous value of 10 and a current value of 30 request a scroll of
                // 20.
                val scrollByOffset = floatValue - floatRef.element
                val consumed = (captured2 as ScrollScope).scrollBy(scrollByOffset)
                // Stores the animation's new absolute value rather than the consumed amount, so
                // the next delta is measured from the animation position.
                floatRef.element = (animationState.value as Number).toFloat()
                val floatRef2 = captured3 as FloatRef
                // The latest velocity is written to captured3 on every frame, so it holds the last
                // frame's velocity after the animation stops.
                floatRef2.element = (animationScope.velocity as Number).toFloat()
                // If the scroll consumed differs from the amount requested by more than 0.5 px,
                // the animation is cancelled. For example, asking for 20 and consuming 15 leaves a
                // gap of 5, which cancels it.
                if (Math.abs(scrollByOffset - consumed) > 0.5f) {
                    animationScope.cancelAnimation()
                }
                return Unit
            }
            7 -> {
                val placementScope = p1 as `Placeable$PlacementScope$Companion`
                val offsetModifier = captured1 as OffsetModifier
                val rtlAware = offsetModifier.rtlAware
                val placeable = captured2 as Placeable
                val yVal = offsetModifier.y
                val xVal = offsetModifier.x
                val density: Density = captured3 as MeasureScope
                // rtlAware uses placeRelative, which mirrors x in right-to-left layouts, while
                // place uses x exactly as given. The Dp offsets are rounded to whole pixels with
                // the measure scope's density, so 4.6 dp at density 2 becomes 9 px.
                if (rtlAware) {
                    `Placeable$PlacementScope$Companion`.`placeRelative$default`(
                        placementScope, placeable,
                        density.roundToPx_0680j_4(xVal), density.roundToPx_0680j_4(yVal)
                    )
                } else {
                    // The final argument is a zIndex of 0.
                    `Placeable$PlacementScope$Companion`.place(
                        placeable, density.roundToPx_0680j_4(xVal),
                        density.roundToPx_0680j_4(yVal), 0.0f
                    )
                }
                return Unit
            }
            8 -> {
                val placementScope = p1 as `Placeable$PlacementScope$Companion`
                // The offset lambda is evaluated at placement time with the measure scope as its
                // argument, and it yields a packed IntOffset.
                val packedValue = ((captured1 as OffsetPxModifier).offset.invoke(captured2 as MeasureScope) as IntOffset).packedValue
                // IntOffset keeps x in the high 32 bits and y in the low 32 bits. A packed value
                // of (10 shl 32) or 20 places the content at x 10, y 20. toInt keeps the sign, so
                // low bits of 0xFFFFFFFF give y -1.
                `Placeable$PlacementScope$Companion`.`placeRelativeWithLayer$default`(
                    placementScope, captured3 as Placeable,
                    (packedValue shr 32).toInt(), (packedValue and 0xffffffffL).toInt()
                )
                return Unit
            }
            9 -> {
                val placementScope = p1 as `Placeable$PlacementScope$Companion`
                val paddingModifier = captured1 as PaddingModifier
                val rtlAware = paddingModifier.rtlAware
                val placeable = captured2 as Placeable
                val top = paddingModifier.top
                val start = paddingModifier.start
                val density: Density = captured3 as MeasureScope
                // Content is placed at the start and top padding, converted to whole pixels. End
                // and bottom padding do not move the placement.
                if (rtlAware) {
                    `Placeable$PlacementScope$Companion`.`placeRelative$default`(
                        placementScope, placeable,
                        density.roundToPx_0680j_4(start), density.roundToPx_0680j_4(top)
                    )
                } else {
                    `Placeable$PlacementScope$Companion`.place(
                        placeable, density.roundToPx_0680j_4(start),
                        density.roundToPx_0680j_4(top), 0.0f
                    )
                }
                return Unit
            }
            10 -> {
                p1 as `Placeable$PlacementScope$Companion`
                val paddingValuesModifier = captured3 as PaddingValuesModifier
                val paddingValues: PaddingValuesImpl = paddingValuesModifier.paddingValues
                val measureScope = captured2 as MeasureScope
                // Left padding is resolved for the measure scope's layout direction before
                // rounding, so start or end values map to the correct physical side.
                val startPx = measureScope.roundToPx_0680j_4(paddingValues.calculateLeftPadding_u2uoSUM(measureScope.layoutDirection))
                val topPx = measureScope.roundToPx_0680j_4(paddingValuesModifier.paddingValues.top)
                // place is used here rather than placeRelative, because the left value has already
                // been resolved for the layout direction.
                `Placeable$PlacementScope$Companion`.place(captured1 as Placeable, startPx, topPx, 0.0f)
                return Unit
            }
            11 -> {
                val index = (p1 as Number).toInt()
                val lazyLayoutItemProvider = captured1 as LazyLayoutItemProvider
                // Valid indexes run from 0 to itemCount - 1. With 5 items, index 5 or index -1
                // throws IllegalArgumentException before any scrolling starts.
                if (index < 0 || index >= lazyLayoutItemProvider.itemCount) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${lazyLayoutItemProvider.itemCount})"
                    )
                }
                val semanticState = captured3 as LazyLayoutSemanticState
                val lambda = `LazyLayoutSemanticsKt$lazyLayoutSemantics$1$scrollToIndexAction$1$2`(semanticState, index, null)
                // The scroll runs in a coroutine launched on captured2, so this call returns
                // before the scroll finishes.
                JobKt.`launch$default`(captured2 as CoroutineScope, null, 0, lambda, 3)
                // Returns true as soon as the coroutine is launched, whatever the outcome of the
                // scroll.
                return true
            }
            12 -> {
                val newValue = p1 as TextFieldValue
                val state = captured2 as MutableState<Any?>
                // The whole value, including selection and composition, is stored in captured2 on
                // every call.
                state.value = newValue
                val currentText = captured3 as MutableState<Any?>
                val oldText = currentText.value as String?
                val annotatedString: AnnotatedString = newValue.annotatedString
                // Only text changes reach the callback. Moving the cursor within "abc" stores the
                // new value but skips captured1, while typing so the text becomes "abcd" calls
                // captured1 with "abcd".
                val changed = oldText != annotatedString.text
                val newText = annotatedString.text
                // The stored text in captured3 is updated before the callback runs, so a callback
                // that reads it already sees the new text.
                currentText.value = newText
                if (changed) {
                    (captured1 as Function1<Any?, Any?>).invoke(newText)
                }
                return Unit
            }
            13 -> {
                val drawScope = p1 as DrawScope
                val state = captured1 as TextFieldState
                val valueProvider: TextLayoutResultProxy? = state.layoutResult
                // Nothing is drawn, neither highlight nor text, until the text field state holds a
                // layout result.
                if (valueProvider != null) {
                    val drawContextCanvas: Canvas = drawScope.drawContext.canvas
                    val fieldValue = captured2 as TextFieldValue
                    val offsetMapping = captured3 as OffsetMapping
                    val layoutResult: TextLayoutResult = valueProvider.value
                    val paint: zzwu = state.selectionPaint

                    val selection = fieldValue.selection
                    // A collapsed selection, which is only a cursor, draws no highlight, but the
                    // text itself is still painted below.
                    if (!TextRange.getCollapsed_impl(selection)) {
                        // Selection bounds are positions in the original text. offsetMapping
                        // converts them to positions in the transformed text, so a transformation
                        // that inserts characters moves the highlight accordingly.
                        val start = offsetMapping.originalToTransformed(TextRange.getMin_impl(selection))
                        val end = offsetMapping.originalToTransformed(TextRange.getMax_impl(selection))
                        if (start != end) {
                            val multiParagraph: MultiParagraph = layoutResult.multiParagraph
                            val intrinsics: ComponentRegistry = multiParagraph.intrinsics
                            // Checks the range against the full text length. For example, start 2
                            // and end 7 in a text of 5 characters throws IllegalArgumentException.
                            if (start < 0 || start > end || end > (intrinsics.mappers as AnnotatedString).text.length) {
                                throw IllegalArgumentException(
                                    "Start(" + start + ") or End(" + end + ") is out of range [0.." + (intrinsics.mappers as AnnotatedString).text.length + "), or start > end!"
                                )
                            }

                            val selectionPath: AndroidPath = if (start != end) {
                                val paragraphInfoList: ArrayList<*> = multiParagraph.paragraphInfoList
                                // Begins at the paragraph containing start and walks forward,
                                // stopping at the first paragraph that begins at or after end.
                                val paragraphIndex = ResultKt.findParagraphByIndex(start, paragraphInfoList)
                                val path = Matrix.Path()
                                for (i in paragraphIndex until paragraphInfoList.size) {
                                    val paragraphInfo = paragraphInfoList[i] as ParagraphInfo
                                    if (paragraphInfo.startIndex >= end) break
                                    // Empty paragraphs, whose start equals their end, add nothing
                                    // to the path.
                                    if (paragraphInfo.startIndex != paragraphInfo.endIndex) {
                                        // Global indexes are converted to positions inside this
                                        // paragraph and then checked against the paragraph's own
                                        // text length. A failure here throws AssertionError.
                                        val localStart = paragraphInfo.toLocalIndex(start)
                                        val localEnd = paragraphInfo.toLocalIndex(end)
                                        val paragraph: AndroidParagraph = paragraphInfo.paragraph
                                        val textLen = (paragraph.charSequence as CharSequence).length
                                        if (localStart < 0 || localStart > localEnd || localEnd > textLen) {
                                            throw AssertionError("Start(" + localStart + ") or End(" + localEnd + ") is out of Range(0.." + textLen + "), or start > end!")
                                        }
                                        val localPath = Path()
                                        val textLayout = paragraph.layout as TextLayout
                                        textLayout.layout.getSelectionPath(localStart, localEnd, localPath)
                                        val topPadding = textLayout.topPadding
                                        // Shifts the platform path down by the layout's top
                                        // padding. This is skipped when the padding is zero or the
                                        // path is empty.
                                        if (topPadding != 0 && !localPath.isEmpty()) {
                                            localPath.offset(0.0f, topPadding.toFloat())
                                        }
                                        val drawPath = AndroidPath(localPath)
                                        // Each paragraph's path is moved down by the paragraph's
                                        // top, so all paragraphs share one coordinate space. The
                                        // matrix is reset and then set to a pure translation by
                                        // (0, top).
                                        val offset = NavUtils.Offset(0.0f, paragraphInfo.top)
                                        val matrix: android.graphics.Matrix = drawPath.mMatrix
                                        matrix.reset()
                                        matrix.setTranslate(Offset.getX_impl(offset), Offset.getY_impl(offset))
                                        localPath.transform(matrix)
                                        // Appends this paragraph's translated path to the combined
                                        // selection path.
                                        `Density$_CC`.`addPath_Uv8p0NA$default`(path, drawPath)
                                    }
                                }
                                path
                            } else {
                                Matrix.Path()
                            }

                            // The highlight is drawn first, and UnsignedKt.paint then runs with
                            // the layout result, so anything that call draws lands above the
                            // highlight.
                            drawContextCanvas.drawPath(selectionPath, paint)
                        }
                    }
                    UnsignedKt.paint(drawContextCanvas, layoutResult)
                }
                return Unit
            }
            14 -> {
                val editCommands = p1 as List<*>
                val session = (captured3 as ObjectRef<*>).element as TextInputSession?
                val newValue: TextFieldValue = (captured2 as SizeStrategy).apply(editCommands)
                if (session != null) {
                    // The input session is updated before the callback runs, passing null as the
                    // old value. With no session, only the callback runs.
                    session.updateState(null, newValue)
                }
                (captured1 as Function1<Any?, Any?>).invoke(newValue)
                return Unit
            }
            15 -> {
                val configuration = p1 as SemanticsConfiguration
                val paneTitle = captured1 as String
                val property: KProperty<*> = SemanticsPropertiesKt.`$$delegatedProperties`[2]
                // Sets the pane title on the semantics configuration through the delegate at index
                // 2 of SemanticsPropertiesKt's delegated-properties array.
                SemanticsPropertiesKt.`paneTitle$delegate`.setValue(configuration, property, paneTitle)
                val state = captured2 as DrawerState
                // A dismiss action is added only while the drawer's current value is Open, so a
                // drawer in any other state exposes no dismiss action.
                if (state.swipeableState.`currentValue$delegate`.value as DrawerValue === DrawerValue.Open) {
                    val scope = captured3 as ContextScope
                    SemanticsPropertiesKt.`dismiss$default`(
                        configuration,
                        `NodeCoordinator$invoke$1`(state, 9, scope)
                    )
                }
                return Unit
            }
            16 -> {
                // Performs the same layer update as id 3, but reads alpha from captured3 and the
                // pivot from captured1's MutableState.
                val graphicsLayerScope = p1 as ReusableGraphicsLayerScope
                val state = captured2 as `Transition$TransitionAnimationState`
                graphicsLayerScope.scaleX = (state.`value$delegate`.value as Number).toFloat()
                graphicsLayerScope.scaleY = (state.`value$delegate`.value as Number).toFloat()
                graphicsLayerScope.alpha = ((captured3 as State<*>).value as Number).toFloat()
                graphicsLayerScope.transformOrigin = ((captured1 as MutableState<*>).value as TransformOrigin).packedValue
                return Unit
            }
            17 -> {
                p1 as DisposableEffectScope
                val state = captured3 as MutableState<*>
                // The observer is a DepthSortedSet built with 17 and captured3's state.
                val observer = DepthSortedSet(17, state)
                val owner = captured2 as LifecycleOwner
                val liveData = captured1 as LiveData<Any?>
                // Observation is scoped to owner's lifecycle.
                liveData.observe(owner, observer)
                val mediatorLiveData = liveData as MediatorLiveData<*>
                // The dispose handle receives the same observer instance, together with the
                // LiveData cast to MediatorLiveData, so disposal refers to the observer added
                // here.
                return `NavHostKt$NavHost$4$1$1$invoke$$inlined$onDispose$1`(mediatorLiveData, 7, observer)
            }
            18 -> {
                p1 as DisposableEffectScope
                val holderImpl = captured1 as SaveableStateHolderImpl
                val key = captured2
                // Each key may have at most one registered holder at a time. A second use of the
                // same key while the first is still registered throws IllegalArgumentException
                // before anything changes.
                if (holderImpl.registryHolders.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // The key's entry in savedStates is removed before its holder is added to
                // registryHolders.
                holderImpl.savedStates.remove(key)
                val registryHolder = captured3 as `SaveableStateHolderImpl$RegistryHolder`
                holderImpl.registryHolders.put(key, registryHolder)
                // The dispose handle keeps the holder, the owning holderImpl and the key.
                return `AnimatedContentKt$AnimatedContent$5$1$4$1$invoke$$inlined$onDispose$1`(registryHolder, holderImpl, key)
            }
            19 -> {
                val owner = p1 as Owner
                // Only an AndroidComposeView owner gets the view registered with its handler. Any
                // other Owner skips straight to setting the view.
                val composeView = if (owner is AndroidComposeView) owner else null
                val holder = captured1 as AndroidViewHolder
                if (composeView != null) {
                    val layoutNode = captured2 as LayoutNode
                    // Both maps are filled, holder to node before addView and node to holder after
                    // it, so lookups work in either direction.
                    composeView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.put(holder, layoutNode)
                    composeView.`getAndroidViewsHandler$ui_release`().addView(holder)
                    composeView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder.put(layoutNode, holder)
                    // 1 is the platform constant meaning the view is important for accessibility.
                    `ViewCompat$Api16Impl`.setImportantForAccessibility(holder, 1)
                    ViewCompat.setAccessibilityDelegate(
                        holder,
                        `AndroidComposeView$addAndroidView$1`(layoutNode, composeView, composeView)
                    )
                }
                // The view is read from the ObjectRef at call time and set on the holder only when
                // it is non-null.
                val element = (captured3 as ObjectRef<*>).element
                if (element != null) {
                    holder.`setView$ui_release`(element as View)
                }
                return Unit
            }
            20 -> {
                p1 as DisposableEffectScope
                val valueRef = captured3 as Ref<*>
                val pendingKeyMap = `Pending$keyMap$2`(27, valueRef)
                val registerProvider: MemoryCacheService =
                    (captured1 as SaveableStateRegistry).registerProvider(captured2 as String, pendingKeyMap)
                return `AndroidView_androidKt$AndroidView$3$invoke$$inlined$onDispose$1`(registerProvider, 0)
            }
            21 -> {
                p1 as DisposableEffectScope
                val state = captured1 as MutableState<Any?>
                val booleanValue = state.value as Boolean
                val composeNavigator = captured3 as ComposeNavigator
                val state2 = captured2 as State<*>
                // When the flag is set, every back-stack entry in captured2's list is marked
                // transition-complete, and then the flag is cleared. A single set of the flag
                // therefore marks the list once.
                if (booleanValue) {
                    for (navBackStackEntry in state2.value as List<*>) {
                        composeNavigator.state.markTransitionComplete(navBackStackEntry as NavBackStackEntry)
                    }
                    state.value = false
                }
                // captured2 is cast to MutableState for the dispose handle, so it must be a
                // MutableState and not only a State.
                return `NavHostKt$NavHost$4$1$1$invoke$$inlined$onDispose$1`(state2 as MutableState<*>, 0, composeNavigator)
            }
            22 -> {
                val selected = p1 as String
                val state = captured2 as LazyListState
                val uiState = captured3 as `CalendarViewModel$UiState`
                val lambda = `CalendarScreenKt$CalendarScreen$1$1$1$1`(state, uiState, selected, null)
                // Launches a coroutine on captured1 with the list state, the UI state and the
                // selected string, and returns at once.
                JobKt.`launch$default`(captured1 as CoroutineScope, null, 0, lambda, 3)
                return Unit
            }
            23 -> {
                // Collapsing header: interpolate the title's position and scale by scroll progress.
                val graphicsLayerScope = p1 as ReusableGraphicsLayerScope
                val headerHeight = DashboardScreenKt.headerHeight
                // Header and toolbar heights are dp values, and multiplying by density gives
                // pixels. For example, density 2 with header 200 and toolbar 56 gives 400 px and a
                // collapse range of 288 px.
                val headerHeightPx = graphicsLayerScope.graphicsDensity.density * headerHeight
                val toolbarHeight = DashboardScreenKt.toolbarHeight
                val collapseRangePx = headerHeightPx - graphicsLayerScope.graphicsDensity.density * toolbarHeight
                // Progress is the scroll position divided by the collapse range, passed through
                // TuplesKt.coerceIn with bounds 0.0f and 1.0f. For example, scroll 144 with a
                // range of 288 gives 0.5.
                val fraction = TuplesKt.coerceIn((captured1 as ScrollState).value / collapseRangePx, 0.0f, 1.0f)
                // Scale is obtained from SetsKt.lerp with endpoints 1.0f and 0.66f at the current
                // fraction.
                val scale = SetsKt.lerp(1.0f, 0.66f, fraction)
                // Computes (1 - scale) times captured2's value in dp, halved. For example, scale
                // 0.66 with a value of 300 px at density 2 gives 0.34 × 150 / 2 = 25.5.
                val scaleOffset = (1 - scale) * (((captured2 as MutableState<*>).value as Number).toFloat()
                        / graphicsLayerScope.graphicsDensity.density) / 2.0f
                val titleState = captured3 as MutableState<*>
                // Expanded y is the header height minus captured3's value in dp, minus
                // paddingMedium.
                val expandedY = headerHeight -
                        (titleState.value as Number).toFloat() / graphicsLayerScope.graphicsDensity.density -
                        DashboardScreenKt.paddingMedium
                val two = 2f
                val halfHeader = headerHeight / two
                val firstY = SetsKt.lerp(expandedY, halfHeader, fraction)
                val titlePaddingStart = DashboardScreenKt.titlePaddingStart
                val endPadding = DashboardScreenKt.titlePaddingEnd - scaleOffset
                // The middle x is five quarters of the end padding, so an end padding of 20 gives
                // 25.
                val middlePadding = 5 * endPadding / 4
                val firstX = SetsKt.lerp(titlePaddingStart, middlePadding, fraction)
                val secondY = SetsKt.lerp(
                    halfHeader,
                    toolbarHeight / two -
                            (titleState.value as Number).toFloat() / graphicsLayerScope.graphicsDensity.density / two,
                    fraction
                )
                val secondX = SetsKt.lerp(middlePadding, endPadding, fraction)
                // Each axis goes through three SetsKt.lerp calls. The first point and the second
                // point are each computed from fraction, and the final value is then computed
                // between them using the same fraction.
                val translationY = SetsKt.lerp(firstY, secondY, fraction)
                val translationX = SetsKt.lerp(firstX, secondX, fraction)
                // Translations are kept in dp throughout and are converted to pixels only here.
                graphicsLayerScope.translationY = graphicsLayerScope.graphicsDensity.density * translationY
                graphicsLayerScope.translationX = graphicsLayerScope.graphicsDensity.density * translationX
                graphicsLayerScope.scaleX = scale
                graphicsLayerScope.scaleY = scale
                return Unit
            }
            24 -> {
                val builder = p1 as NavGraphBuilder
                val mainArgument = captured1 as String?
                val activity = captured2 as MainActivity
                val controller = captured3 as NavHostController

                // Every destination is added to builder through a Hashing call that takes a route
                // string and a content lambda from SetsKt.composableLambdaInstance. The main
                // screen's lambda captures the optional argument, the activity and the controller,
                // and most other destinations capture only the controller.
                Hashing.`composable$default`(
                    builder, "main_screen", null, null,
                    SetsKt.composableLambdaInstance(
                        -971056682,
                        `ComposerImpl$recordInsert$2`(mainArgument, activity, controller, 4), true
                    ), 6
                )
                // Routes that take an argument declare it with navArgument, paired with a
                // MainActivity$onCreate$2$4$1$1$2 instance.
                val listOf = _Requests.listOf(
                    NamedNavArgumentKt.navArgument("add_task", `MainActivity$onCreate$2$4$1$1$2`.INSTANCE)
                )
                // The deep-link pattern is written into a LinkedMultimap's entries, read back and
                // checked for null, and then copied into its head Symbol. The NavDeepLink is built
                // from that Symbol. The same steps repeat for the task-details, calendar and
                // calendar-event links.
                val base = LinkedMultimap(13)
                base.entries = "app://com.dallevia.android.jawa.widget/tasks/{add_task}"
                val pattern = base.entries as String?
                if (pattern == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val symbol = base.head as Symbol
                symbol.symbol = pattern
                // tasks_screen declares add_task as an optional query argument and also carries a
                // deep link.
                Hashing.composable(
                    builder, "tasks_screen?add_task={add_task}", listOf,
                    _Requests.listOf(NavDeepLink(symbol.symbol, null, null)),
                    SetsKt.composableLambdaInstance(-466595379, `SpacesScreenKt$SpacesScreen$1`(controller, 13), true)
                )
                val list = _Requests.listOf(
                    NamedNavArgumentKt.navArgument("task_id", `MainActivity$onCreate$2$4$1$1$2`.`INSTANCE$7`)
                )
                val destDeepLinks = LinkedMultimap(13)
                destDeepLinks.entries = "app://com.dallevia.android.jawa.widget/task_details/{task_id}"
                val pattern2 = destDeepLinks.entries as String?
                if (pattern2 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val symbol2 = destDeepLinks.head as Symbol
                symbol2.symbol = pattern2
                // task_detail_screen takes task_id as a path argument and carries its own deep
                // link.
                Hashing.composable(
                    builder, "task_detail_screen/{task_id}", list,
                    _Requests.listOf(NavDeepLink(symbol2.symbol, null, null)),
                    SetsKt.composableLambdaInstance(1359040398, `SpacesScreenKt$SpacesScreen$1`(controller, 14), true)
                )
                Hashing.`composable$default`(
                    builder, "task_search_screen", null, null,
                    SetsKt.composableLambdaInstance(-1110291121, `SpacesScreenKt$SpacesScreen$1`(controller, 15), true), 6
                )
                Hashing.`composable$default`(
                    builder, "notes_screen", null, null,
                    SetsKt.composableLambdaInstance(715344656, `SpacesScreenKt$SpacesScreen$1`(controller, 16), true), 6
                )
                // note_detail_screen takes note_id in the path and folder_id as a query argument,
                // both declared in one list.
                Hashing.`composable$default`(
                    builder, "note_detail_screen/{note_id}?folder_id={folder_id}",
                    CollectionsKt__CollectionsKt.listOf(
                        NamedNavArgumentKt.navArgument("note_id", `MainActivity$onCreate$2$4$1$1$2`.`INSTANCE$1`),
                        NamedNavArgumentKt.navArgument("folder_id", `MainActivity$onCreate$2$4$1$1$2`.`INSTANCE$2`)
                    ),
                    null,
                    SetsKt.composableLambdaInstance(-1753986863, `SpacesScreenKt$SpacesScreen$1`(controller, 2), true), 4
                )
                Hashing.`composable$default`(
                    builder, "note_search_screen", null, null,
                    SetsKt.composableLambdaInstance(71648914, `SpacesScreenKt$SpacesScreen$1`(controller, 3), true), 6
                )
                Hashing.`composable$default`(
                    builder, "diary_screen", null, null,
                    SetsKt.composableLambdaInstance(1897284691, `SpacesScreenKt$SpacesScreen$1`(controller, 4), true), 6
                )
                // diary_chart_screen uses a fixed lambda from ComposableSingletons$MainActivityKt,
                // which captures nothing from this call.
                Hashing.`composable$default`(
                    builder, "diary_chart_screen", null, null,
                    `ComposableSingletons$MainActivityKt`.lambda_1, 6
                )
                Hashing.`composable$default`(
                    builder, "diary_search_screen", null, null,
                    SetsKt.composableLambdaInstance(1253588949, `SpacesScreenKt$SpacesScreen$1`(controller, 5), true), 6
                )
                Hashing.`composable$default`(
                    builder, "diary_detail_screen/{diary_id}",
                    _Requests.listOf(
                        NamedNavArgumentKt.navArgument("diary_id", `MainActivity$onCreate$2$4$1$1$2`.`INSTANCE$3`)
                    ), null,
                    SetsKt.composableLambdaInstance(161335891, `SpacesScreenKt$SpacesScreen$1`(controller, 6), true), 4
                )
                Hashing.`composable$default`(
                    builder, "bookmarks_screen", null, null,
                    SetsKt.composableLambdaInstance(1986971668, `SpacesScreenKt$SpacesScreen$1`(controller, 7), true), 6
                )
                Hashing.`composable$default`(
                    builder, "bookmark_detail_screen/{bookmark_id}",
                    _Requests.listOf(
                        NamedNavArgumentKt.navArgument("bookmark_id", `MainActivity$onCreate$2$4$1$1$2`.`INSTANCE$4`)
                    ), null,
                    SetsKt.composableLambdaInstance(-482359851, `SpacesScreenKt$SpacesScreen$1`(controller, 8), true), 4
                )
                Hashing.`composable$default`(
                    builder, "bookmark_search_screen", null, null,
                    SetsKt.composableLambdaInstance(1343275926, `SpacesScreenKt$SpacesScreen$1`(controller, 9), true), 6
                )
                val base2 = LinkedMultimap(13)
                base2.entries = "app://com.dallevia.android.jawa.widget/calendar"
                val pattern3 = base2.entries as String?
                if (pattern3 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val symbol3 = base2.head as Symbol
                symbol3.symbol = pattern3
                // calendar_screen carries a deep link but declares no arguments.
                Hashing.`composable$default`(
                    builder, "calendar_screen", null,
                    _Requests.listOf(NavDeepLink(symbol3.symbol, null, null)),
                    SetsKt.composableLambdaInstance(-1126055593, `SpacesScreenKt$SpacesScreen$1`(controller, 10), true), 2
                )
                val listOf5 = _Requests.listOf(
                    NamedNavArgumentKt.navArgument("calendar_event", `MainActivity$onCreate$2$4$1$1$2`.`INSTANCE$5`)
                )
                val destDeepLinks4 = LinkedMultimap(13)
                destDeepLinks4.entries = "app://com.dallevia.android.jawa.widget/calendar_event_details/{calendar_event}"
                val pattern4 = destDeepLinks4.entries as String?
                if (pattern4 == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val symbol4 = destDeepLinks4.head as Symbol
                symbol4.symbol = pattern4
                // calendar_event_details_screen takes calendar_event as a path argument and
                // carries its own deep link.
                Hashing.composable(
                    builder, "calendar_event_details_screen/{calendar_event}", listOf5,
                    _Requests.listOf(NavDeepLink(symbol4.symbol, null, null)),
                    SetsKt.composableLambdaInstance(699580184, `SpacesScreenKt$SpacesScreen$1`(controller, 11), true)
                )
                Hashing.`composable$default`(
                    builder, "note_folder_details_screen/{folder_id}",
                    _Requests.listOf(
                        NamedNavArgumentKt.navArgument("folder_id", `MainActivity$onCreate$2$4$1$1$2`.`INSTANCE$6`)
                    ), null,
                    SetsKt.composableLambdaInstance(-1769751335, `SpacesScreenKt$SpacesScreen$1`(controller, 12), true), 4
                )
                // import_export_screen, like diary_chart_screen, uses a fixed lambda that captures
                // no controller.
                Hashing.`composable$default`(
                    builder, "import_export_screen", null, null,
                    `ComposableSingletons$MainActivityKt`.lambda_2, 6
                )
                return Unit
            }
            25 -> {
                val enabled = p1 as Boolean
                val key = `Preferences$Key`<Boolean>("ui_dislpay")
                val settingsViewModel = captured1 as SettingsViewModel
                // Saves the toggle under the ui_dislpay key, and on every call also writes false
                // under startapp_dislpay.
                settingsViewModel.saveSettings(key, enabled)
                settingsViewModel.saveSettings(`Preferences$Key`<Boolean>("startapp_dislpay"), false)
                // Only when captured2's State is true does this branch start startApp and then
                // finish the activity held in _Requests.activity, if one is set.
                if ((captured2 as State<*>).value as Boolean) {
                    val context = captured3 as Context
                    context.startActivity(Intent(context, startApp::class.java))
                    val activity: Activity? = _Requests.activity
                    if (activity != null) {
                        activity.finish()
                    }
                }
                return Unit
            }
            26 -> {
                val listScope = p1 as LazyListScopeImpl
                val viewModel = captured1 as SettingsViewModel
                // Items appear in the order they are added. The first five capture the view model,
                // followed by a fixed lambda, a row that captures the controller, two rows that
                // capture the view model and context, and then fixed lambdas to the end.
                `Modifier$_CC`.`item$default`(
                    listScope,
                    SetsKt.composableLambdaInstance(939480337, `SettingAppKt$SettingsStartScreen$1$1$1`(viewModel, 3), true)
                )
                `Modifier$_CC`.`item$default`(
                    listScope,
                    SetsKt.composableLambdaInstance(-822305592, `SettingAppKt$SettingsStartScreen$1$1$1`(viewModel, 4), true)
                )
                `Modifier$_CC`.`item$default`(
                    listScope,
                    SetsKt.composableLambdaInstance(-2053598135, `SettingAppKt$SettingsStartScreen$1$1$1`(viewModel, 5), true)
                )
                `Modifier$_CC`.`item$default`(
                    listScope,
                    SetsKt.composableLambdaInstance(1010076618, `SettingAppKt$SettingsStartScreen$1$1$1`(viewModel, 6), true)
                )
                `Modifier$_CC`.`item$default`(
                    listScope,
                    SetsKt.composableLambdaInstance(-221215925, `SettingAppKt$SettingsStartScreen$1$1$1`(viewModel, 7), true)
                )
                `Modifier$_CC`.`item$default`(listScope, `ComposableSingletons$SettingsScreenKt`.lambda_3)
                val controller = captured2 as NavHostController
                `Modifier$_CC`.`item$default`(
                    listScope,
                    SetsKt.composableLambdaInstance(1611166285, `SpacesScreenKt$SpacesScreen$1`(controller, 17), true)
                )
                val context = captured3 as Context
                `Modifier$_CC`.`item$default`(
                    listScope,
                    SetsKt.composableLambdaInstance(379873742, `SettingsScreenKt$SettingsScreen$1$1$7`(viewModel, context, 0), true)
                )
                `Modifier$_CC`.`item$default`(
                    listScope,
                    SetsKt.composableLambdaInstance(-851418801, `SettingsScreenKt$SettingsScreen$1$1$7`(viewModel, context, 1), true)
                )
                `Modifier$_CC`.`item$default`(listScope, `ComposableSingletons$SettingsScreenKt`.lambda_5)
                `Modifier$_CC`.`item$default`(listScope, `ComposableSingletons$SettingsScreenKt`.lambda_6)
                `Modifier$_CC`.`item$default`(listScope, `ComposableSingletons$SettingsScreenKt`.lambda_7)
                `Modifier$_CC`.`item$default`(listScope, `ComposableSingletons$SettingsScreenKt`.lambda_8)
                `Modifier$_CC`.`item$default`(listScope, `ComposableSingletons$SettingsScreenKt`.lambda_9)
                `Modifier$_CC`.`item$default`(listScope, `ComposableSingletons$SettingsScreenKt`.lambda_10)
                `Modifier$_CC`.`item$default`(listScope, `ComposableSingletons$SettingsScreenKt`.lambda_11)
                `Modifier$_CC`.`item$default`(listScope, `ComposableSingletons$SettingsScreenKt`.lambda_12)
                return Unit
            }
            27 -> {
                val listScope = p1 as LazyListScopeImpl
                val mList = captured2 as List<*>

                // An empty task list shows a single placeholder item instead of no rows at all.
                if (mList.isEmpty()) {
                    `Modifier$_CC`.`item$default`(listScope, `ComposableSingletons$TasksDashboardWidgetKt`.lambda_1)
                } else {
                    val size = mList.size
                    val contentTypeProvider = `RootMeasurePolicy$measure$4`(27, mList)
                    val action1 = captured1 as Function1<*, *>
                    val action2 = captured3 as Function1<*, *>
                    // The key function is null and content types come from captured2's list. Each
                    // row's content receives the list and the two actions from captured1 and
                    // captured3.
                    listScope.items(
                        size, null, contentTypeProvider,
                        SetsKt.composableLambdaInstance(
                            -632812321,
                            `TasksScreenKt$TasksScreen$3$2$3$invoke$$inlined$items$default$4`(mList, action1, action2, 2),
                            true
                        )
                    )
                }
                return Unit
            }
            28 -> {
                val listScope = p1 as LazyListScopeImpl
                val searchTasks = (captured1 as `TasksViewModel$UiState`).searchTasks
                val size = searchTasks.size
                // Keys and content types are both derived from searchTasks, and the row content
                // captures the view model and the navigation controller.
                val itemKeys = `TasksScreenKt$TasksScreen$3$2$3$invoke$$inlined$items$default$3`(1, searchTasks)
                val itemContentTypes = `TasksScreenKt$TasksScreen$3$2$3$invoke$$inlined$items$default$3`(2, searchTasks)
                val tasksViewModel = captured2 as TasksViewModel
                val navController = captured3 as NavHostController
                listScope.items(
                    size, itemKeys, itemContentTypes,
                    SetsKt.composableLambdaInstance(
                        -632812321,
                        `TasksScreenKt$TasksScreen$3$2$3$invoke$$inlined$items$default$4`(searchTasks, tasksViewModel, navController, 1),
                        true
                    )
                )
                return Unit
            }
            else -> {
                // Applies to every classId not listed above, and p1 is ignored. captured2 is
                // passed with the handler in captured1 to callUndeliveredElementCatchingException,
                // and a non-null result is reported through handleCoroutineException with
                // captured3 as the context.
                p1 as Throwable?
                val undeliveredException: HttpException? = AtomicKt.callUndeliveredElementCatchingException(
                    captured1 as Function1<Any?, Any?>, captured2, null
                )
                if (undeliveredException != null) {
                    JobKt.handleCoroutineException(undeliveredException, captured3 as CoroutineContext)
                }
                return Unit
            }
        }
    }
}
