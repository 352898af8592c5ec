/*
 * Packs many unrelated no-argument actions into one Function0 class. Each instance captures three
 * values (content, first, second) and a classId, and invoke runs the branch for that id after
 * casting the captured values to the types the branch expects. The branches cover composing a
 * content group, offset and lazy-list setup, child placement in layout, and app actions such as
 * deleting folders, opening links, pinning notes, completing tasks and enqueuing export work, plus
 * supertype reflection and protobuf parsing. Instances share no state with each other beyond the
 * captured objects.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListScopeImpl
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.saveable.`RememberSaveableKt$rememberSaveable$1$valueProvider$1$1$1`
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.`SaverKt$Saver$1`
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.InnerNodeCoordinator
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$installFor$poolingContainerListener$1`
import androidx.compose.ui.text.android.style.LetterSpacingSpanEm
import androidx.compose.ui.text.android.style.LetterSpacingSpanPx
import androidx.compose.ui.unit.Density
import androidx.core.app.NavUtils
import androidx.fragment.app.`FragmentStateManager$1`
import androidx.navigation.NavHostController
import androidx.tracing.Trace
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import coil.memory.MemoryCacheService
import com.google.accompanist.permissions.MutablePermissionState
import com.dallevia.android.jawa.widget.app.MyAppRoaita
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import com.dallevia.android.jawa.widget.domain.model.Calendar
import com.dallevia.android.jawa.widget.domain.model.NoteFolder
import com.dallevia.android.jawa.widget.presentation.bookmarks.BookmarksViewModel
import com.dallevia.android.jawa.widget.presentation.notes.NoteEvent
import com.dallevia.android.jawa.widget.presentation.notes.NotesViewModel
import com.dallevia.android.jawa.widget.presentation.tasks.TaskEvent
import com.dallevia.android.jawa.widget.presentation.tasks.`TasksScreenKt$TasksScreen$1$1`
import com.dallevia.android.jawa.widget.presentation.tasks.`TasksScreenKt$TasksScreen$2$1$1`
import com.dallevia.android.jawa.widget.presentation.tasks.TasksViewModel
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.util.Collections
import kotlin.NotImplementedError
import kotlin.TuplesKt
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.UtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.Parser
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.internal.http.StatusLine

/**
 * Shared no-argument callback; [classId] selects which body runs on the captured values.
 */
public class `ComposerImpl$doCompose$2$5`(
    @JvmField public val content: Any?,
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val classId: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Builds the bottom-sheet factory for branch 4, fixing the initial value to
     * ModalBottomSheetValue.Hidden so only the animation spec and the confirmation callback vary.
     */
    public constructor(
        spec: AnimationSpec<Float>,
        confirmStateChange: Function1<ModalBottomSheetValue, Boolean>
    ) : this(ModalBottomSheetValue.Hidden, spec, confirmStateChange, 4)

    /**
     * classId is fixed at construction and selects the body. A captured value of another type
     * throws ClassCastException at its cast. Any id outside 0 to 22 falls through to the protobuf
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? {
        when (this.classId) {
            // Composes content inside a group with key 200. When content is null, the group is
            // skipped unless providers are invalid and second holds content other than null or
            // Composer.Empty, in which case second is composed instead.
            0 -> {
                val invocation = Updater.invocation
                val composer = first as ComposerImpl
                val composable = content as Function2<Composer, Int, Unit>?
                if (composable == null) {
                    if (composer.providersInvalid) {
                        val invalidContent = this.second
                        if (invalidContent != null && invalidContent != Composer.Empty) {
                            composer.startGroup(200, invocation)
                            Updater.invokeComposable(composer, invalidContent as Function2<Composer, Int, Unit>)
                            composer.end(false)
                        } else {
                            composer.skipCurrentGroup()
                        }
                    } else {
                        composer.skipCurrentGroup()
                    }
                } else {
                    composer.startGroup(200, invocation)
                    Updater.invokeComposable(composer, composable)
                    composer.end(false)
                }
                return Unit
            }
            // Adds the offset produced by the density-based function in first to the offset stored
            // in second. If either is unspecified the result is Offset.Unspecified, so an
            // unspecified value propagates instead of being summed.
            1 -> {
                val delta = ((first as State<*>).value as Function1<Density, Offset>).invoke(content as Density).packedValue
                val current = this.second as MutableState<*>
                return Offset(
                    if (NavUtils.isSpecified_k_4lQ0M((current.value as Offset).packedValue)
                        && NavUtils.isSpecified_k_4lQ0M(delta)
                    ) {
                        Offset.plus_MK_Hz9U((current.value as Offset).packedValue, delta)
                    } else {
                        Offset.Unspecified
                    }
                )
            }
            // Runs the list content lambda against a fresh scope to collect its intervals. It then
            // builds an item provider from those intervals, the index range in first and the item
            // scope in second. A new scope per call keeps intervals from earlier runs out.
            2 -> {
                val scope = LazyListScopeImpl()
                ((content as State<*>).value as Function1<LazyListScopeImpl, Unit>).invoke(scope)
                val intervals: StatusLine = scope.intervals
                return LazyListItemProviderImpl(
                    intervals,
                    (first as State<*>).value as IntRange,
                    second as LazyItemScopeImpl
                )
            }
            // Computes the index window around the current position. Example: scrollOffset 47,
            // visibleItems 10 and extraItems 5 give delta 40 and the range 35 until 55. With
            // scrollOffset 3, delta is 0 and the range is 0 until 15, because the lower bound is
            // clamped at zero.
            3 -> {
                val scrollOffset = ((content as Function0<*>).invoke() as Number).toInt()
                val visibleItems = ((first as Function0<*>).invoke() as Number).toInt()
                val extraItems = ((second as Function0<*>).invoke() as Number).toInt()
                // Integer division rounds scrollOffset down to a multiple of visibleItems, so the
                // window moves in whole pages. A visibleItems of zero throws ArithmeticException.
                val delta = scrollOffset / visibleItems * visibleItems
                val firstItemIndex = Math.max(delta - extraItems, 0)
                val lastItemIndex = delta + visibleItems + extraItems
                return firstItemIndex until lastItemIndex
            }
            4 -> {
                return ModalBottomSheetState(
                    content as ModalBottomSheetValue,
                    first as AnimationSpec<Float>,
                    second as Function1<ModalBottomSheetValue, Boolean>
                )
            }
            // Saves the current value held in first with the saver from content, passing a scope
            // built on the registry in second. The saver's result is returned unchanged.
            5 -> {
                return ((content as State<*>).value as `SaverKt$Saver$1`)
                    .`$save`.invoke(
                        `RememberSaveableKt$rememberSaveable$1$valueProvider$1$1$1`(second as SaveableStateRegistry),
                        (first as State<*>).value
                    )
            }
            // Places a node's children while tracking which ones moved or were left unplaced. Each
            // child's order is saved and then reset to Int.MAX_VALUE, so after placeChildren any
            // child still at Int.MAX_VALUE was not placed in this pass.
            6 -> {
                val layoutDelegate = content as LayoutNodeLayoutDelegate
                val layoutNode = layoutDelegate.layoutNode
                layoutNode.nextChildPlaceOrder = 0
                val children: MutableVector<LayoutNode> = layoutNode.`get_children$ui_release`()
                val size = children.size
                if (size > 0) {
                    val array = children.content
                    var index = 0
                    do {
                        val child = array[index] as LayoutNode
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.measuredByParent == 2) {
                            child.measuredByParent = 3
                        }
                    } while (++index < size)
                }
                val measurePassDelegate = first as LayoutNodeLayoutDelegate.MeasurePassDelegate
                val childList = measurePassDelegate.`this$0`.layoutNode.`getChildren$ui_release`()
                // Clearing usedDuringParentLayout first means that the value copied at the end
                // reflects only what changed it during this placement.
                for (index in 0 until childList.size) {
                    val owner: AlignmentLinesOwner = (childList[index] as LayoutNode).layoutDelegate.measurePassDelegate
                    owner.alignmentLines.usedDuringParentLayout = false
                }
                ((second as LayoutNode).nodes.innerCoordinator as InnerNodeCoordinator)
                    .`getMeasureResult$ui_release`()
                    .placeChildren()
                // Compares each child's order before and after placement. Any change invalidates
                // the parent's z-sorted child list and layer. A child that kept the Int.MAX_VALUE
                // marker has its subtree marked as not placed. The invalidation calls repeat once
                // per changed child.
                val parent = layoutDelegate.layoutNode
                val placedChildren: MutableVector<LayoutNode> = parent.`get_children$ui_release`()
                val placedSize = placedChildren.size
                if (placedSize > 0) {
                    val array = placedChildren.content
                    var index = 0
                    do {
                        val child = array[index] as LayoutNode
                        if (child.previousPlaceOrder != child.placeOrder) {
                            parent.`onZSortedChildrenInvalidated$ui_release`()
                            parent.`invalidateLayer$ui_release`()
                            if (child.placeOrder == Int.MAX_VALUE) {
                                child.markSubtreeAsNotPlaced()
                            }
                        }
                    } while (++index < placedSize)
                }
                // Copies each child's usedDuringParentLayout into previousUsedDuringParentLayout
                // after placement, so this pass's value survives the clearing at the start of the
                // next run.
                val updatedList = measurePassDelegate.`this$0`.layoutNode.`getChildren$ui_release`()
                for (index in 0 until updatedList.size) {
                    val owner: AlignmentLinesOwner = (updatedList[index] as LayoutNode).layoutDelegate.measurePassDelegate
                    owner.alignmentLines.previousUsedDuringParentLayout = owner.alignmentLines.usedDuringParentLayout
                }
                return Unit
            }
            // Removes the attach-state listener in first from the view, and the listener in second
            // from the holder returned by Trace.getPoolingContainerListenerHolder.
            7 -> {
                val view: View = content as AbstractComposeView
                view.removeOnAttachStateChangeListener(first as `FragmentStateManager$1`)
                val listener =
                    second as `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$installFor$poolingContainerListener$1`
                Trace.getPoolingContainerListenerHolder(view).listeners.remove(listener)
                return Unit
            }
            // Returns the text width: the metrics width when metrics exist, otherwise the desired
            // width rounded up. Example: a desired width of 120.3 gives 121. For Spanned text with
            // a non-zero width, 0.5 is added, giving 121.5, unless paint letter spacing is zero
            // and no LetterSpacingSpanPx or LetterSpacingSpanEm span is present.
            8 -> {
                val metrics = ((content as MemoryCacheService).referenceCounter as Lazy<*>).value as BoringLayout.Metrics?
                val paint = second as TextPaint
                val text = first as CharSequence
                var width: Float = metrics?.width?.toFloat()
                    ?: Math.ceil(Layout.getDesiredWidth(text, 0, text.length, paint).toDouble()).toFloat()
                if (width != 0f && text is Spanned) {
                    if (paint.letterSpacing == 0f) {
                        // No letter spacing spans present, the measured width is already exact
                        if (text.nextSpanTransition(-1, text.length, LetterSpacingSpanPx::class.java) == text.length
                            && text.nextSpanTransition(-1, text.length, LetterSpacingSpanEm::class.java) == text.length
                        ) {
                            return width
                        }
                    }
                    width += 0.5f
                }
                return width
            }
            // Sends the delete event for the folder in first, then clears the Boolean state in
            // second. A null folder throws NullPointerException at folder!! before either step
            // happens.
            9 -> {
                val folder = first as NoteFolder?
                (content as NotesViewModel)
                    .onEvent(NoteEvent.DeleteFolder(folder!!))
                (second as MutableState<Boolean>).value = false
                return Unit
            }
            // When the UI state holds a bookmark, its URL is copied into the string state. With no
            // bookmark, navigation pops back to the bookmarks_screen route.
            10 -> {
                val bookmark = (content as BookmarksViewModel.UiState).bookmark
                if (bookmark != null) {
                    (second as MutableState<String>).value = bookmark.url
                } else {
                    NavHostController.`popBackStack$default`(first as NavHostController, "bookmarks_screen")
                }
                return Unit
            }
            11 -> {
                val bookmark = content as Bookmark
                if (Operation.State.isValidUrl(bookmark.url)) {
                    val intent = Intent("android.intent.action.VIEW")
                    val url = bookmark.url
                    intent.data = Uri.parse(
                        if (!url.startsWith("http://") && !url.startsWith("https://")) "http://$url" else url
                    )
                    (first as Context).startActivity(intent)
                } else {
                    (second as Function0<*>).invoke()
                }
                return Unit
            }
            // Clears the Boolean state before passing the calendar to the callback, whereas branch
            // 13 calls its callback first and clears the state afterwards.
            12 -> {
                (second as MutableState<Boolean>).value = false
                (content as Function1<Calendar, Unit>).invoke(first as Calendar)
                return Unit
            }
            13 -> {
                (content as Function1<String, Unit>).invoke(first as String)
                (second as MutableState<Boolean>).value = false
                return Unit
            }
            // The pinned flag flips on every call, but PinNote is sent only when the UI state has
            // a note, so with no note the flag changes and no event is sent.
            14 -> {
                val pinned = second as MutableState<Boolean>
                pinned.value = !pinned.value
                if ((content as NotesViewModel.UiState).note != null) {
                    (first as NotesViewModel).onEvent(NoteEvent.PinNote)
                }
                return Unit
            }
            15 -> {
                (first as MutableState<NoteFolder>).value = content as NoteFolder
                (second as MutableState<Boolean>).value = false
                return Unit
            }
            // When TuplesKt.`_access$NotesScreen$lambda_4` returns 0 for the state in first, this
            // navigates to note_detail_screen/-1?folder_id=-1 after both placeholders are
            // replaced. Any other result sets the Boolean state in second to true.
            16 -> {
                if (TuplesKt.`_access$NotesScreen$lambda_4`(first as MutableState<*>) == 0) {
                    val route = "note_detail_screen/{note_id}?folder_id={folder_id}"
                        .replace("{note_id}", "-1")
                        .replace("{folder_id}", "-1")
                    (content as NavHostController).navigate(route)
                } else {
                    (second as MutableState<Boolean>).value = true
                }
                return Unit
            }
            17 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val permissionState = content as MutablePermissionState
                // Below API 29 without permission, a request is launched, or the app's settings open
                // once the request was denied for good. On API 29 and above the work is enqueued
                // with no permission check.
                if (sdkInt < 29 && !permissionState.hasPermission &&
                    (permissionState.shouldShowRationale || !permissionState.permissionRequested)) {
                    permissionState.launchPermissionRequest()
                } else if (sdkInt < 29 && !permissionState.hasPermission && !permissionState.shouldShowRationale) {
                    // Reached only below API 29 without permission when permissionRequested is
                    // true and shouldShowRationale is false, since every other such case takes the
                    // request branch. The settings screen opens for the package of
                    // MyAppRoaita.appContext.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.fromParts("package", MyAppRoaita.appContext.packageName, null)
                    MyAppRoaita.appContext.startActivity(intent)
                } else {
                    // Enqueues the current request from the state in second as a one-item
                    // continuation named export. Casting first to WorkManagerImpl throws
                    // ClassCastException for any other WorkManager type.
                    val request = (second as State<*>).value as OneTimeWorkRequest
                    val workManager = first as WorkManager
                    WorkContinuationImpl(workManager as WorkManagerImpl, "export", Collections.singletonList(request))
                        .enqueue()
                }
                return Unit
            }
            // Opens a non-blank link as given, without adding a scheme as branch 11 does. A blank
            // or whitespace-only link runs the callback in second.
            18 -> {
                val link = content as String
                if (!link.isBlank()) {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(link)
                    (first as Context).startActivity(intent)
                } else {
                    (second as Function0<*>).invoke()
                }
                return Unit
            }
            // Flips the completion state first so that the CompleteTask event carries the new
            // value; reversing the two steps would send the old value.
            19 -> {
                val completed = second as MutableState<Boolean>
                completed.value = !completed.value
                (content as TasksViewModel).onEvent(
                    TaskEvent.CompleteTask((first as TasksViewModel.TaskUiState).task, completed.value)
                )
                return Unit
            }
            // When the sheet is not hidden, this launches a coroutine in the scope from first with
            // the sheet state. Only a hidden sheet leads to popping the navigation back stack.
            20 -> {
                val sheetState = content as ModalBottomSheetState
                if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
                    (first as CoroutineScope).launch(
                        block = `TasksScreenKt$TasksScreen$1$1`(sheetState, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    (second as NavHostController).popBackStack()
                }
                return Unit
            }
            // Launches a coroutine in the scope from content with the sheet state and focus
            // requester, and returns right after launching without waiting.
            21 -> {
                val sheetState = first as ModalBottomSheetState
                val focusRequester = second as FocusRequester
                (content as CoroutineScope).launch(
                    block = `TasksScreenKt$TasksScreen$2$1$1`(sheetState, focusRequester, null)
                        as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            // Resolves the Java reflection type of a Kotlin supertype of the class in second. A
            // direct superclass yields genericSuperclass, which keeps type arguments. Otherwise
            // the entry in genericInterfaces at the same index as the class in interfaces is
            // returned, relying on both arrays listing interfaces in declaration order.
            22 -> {
                val declarationDescriptor: ClassifierDescriptor? =
                    (content as KotlinType).constructor.declarationDescriptor
                // Only class supertypes can be mapped; any other classifier, or a null descriptor,
                // throws NotImplementedError.
                if (declarationDescriptor !is ClassDescriptor) {
                    throw NotImplementedError("Supertype not a class: $declarationDescriptor", 3)
                }
                val superJavaClass = UtilKt.toJavaClass(declarationDescriptor)
                    ?: throw NotImplementedError("Unsupported superclass of ${first}: $declarationDescriptor", 3)
                val jClass = (second as KClassImpl<*>).jClass
                val superType: Type = if (jClass.superclass == superJavaClass) {
                    jClass.genericSuperclass
                } else {
                    val interfaceIndex = jClass.interfaces.indexOf(superJavaClass)
                    // A supertype that is neither the direct superclass nor a directly declared
                    // interface is reported as missing.
                    if (interfaceIndex < 0) {
                        throw NotImplementedError(
                            "No superclass of $first in Java reflection for $declarationDescriptor",
                            3
                        )
                    }
                    jClass.genericInterfaces[interfaceIndex]
                }
                return superType
            }
            else -> {
                // Any unmatched classId reads one length-delimited message from the byte stream
                // with the parser in content. It uses the extension registry from the
                // deserialization components of the scope in second.
                val extensionRegistry: ExtensionRegistryLite =
                    ((second as DeserializedMemberScope).c.__db as DeserializationComponents).extensionRegistryLite
                return ((content as Parser<*>) as AbstractParser<*>)
                    .parseDelimitedFrom(first as ByteArrayInputStream, extensionRegistry)
            }
        }
    }
}
