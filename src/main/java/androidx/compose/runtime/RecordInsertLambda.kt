/*
 * Holds the bodies of several composable and change-application lambdas behind one Function3, and
 * each classId reads the three constructor values in its own way. Id 0 runs during change
 * application: it applies queued fixups to a separate slot table, then moves the anchored group
 * from that table into the live writer. Every other id runs during composition with a ComposerImpl
 * as the second argument, and all but ids 1 and 4 read an Int of changed flags from the third.
 * These branches share one remember pattern: open a replaceable group, compare keys with changed,
 * read nextSlot, and rebuild and store the value with updateValue only when a key changed or the
 * slot is still Composer.Empty, then end the group.
 */
package androidx.compose.runtime

import android.content.Context
import androidx.appcompat.app.ActionBar
import androidx.compose.foundation.`ClickableKt$clickable$4$delayPressInteraction$1$1`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.material.TypographyKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilter
import androidx.compose.ui.input.pointer.`SuspendingPointerInputFilterKt$pointerInput$4$2$1`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.`SimpleActor$1`
import androidx.navigation.`NavController$handleDeepLink$2`
import androidx.navigation.NavHostController
import androidx.work.WorkContinuation
import coil.util._Contexts
import com.google.accompanist.permissions.MutablePermissionState
import com.dallevia.android.jawa.widget.domain.model.CalendarEvent
import com.dallevia.android.jawa.widget.presentation.calendar.`CalendarDashboardWidgetKt$CalendarDashboardWidget$5$2$2$3$1$1`
import com.dallevia.android.jawa.widget.presentation.calendar.`CalendarScreenKt$CalendarScreen$3$1$5$1`
import com.dallevia.android.jawa.widget.presentation.main.`ComposableSingletons$SettingsScreenKt`
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel
import kotlin.ResultKt
import kotlin.TuplesKt
import kotlin.math.MathKt

// Several unrelated lambda bodies share this class; classId selects which one runs.
class RecordInsertLambda(
    val insertTable: Any?,
    val anchor: Any?,
    val fixups: Any?,
    val classId: Int
): Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the id 3 body: header goes to insertTable, navController to anchor and events to
     * fixups, which matches the casts in branch 3.
     */
    constructor(header: String, events: List<*>, navController: NavHostController) : this(
        header,
        navController,
        events,
        3
    )

    /**
     * Builds the body taken by the else branch (id 6): onFirstItem, expandedState and onSecondItem
     * go to insertTable, anchor and fixups, in that order.
     */
    constructor(onFirstItem: Function0<*>, expandedState: MutableState<*>, marker: Int, onSecondItem: Function0<*>) : this(
        onFirstItem,
        expandedState,
        onSecondItem,
        6
    )

    /**
     * Builds the id 2 body: onPermissionResult, permissionState and context go to insertTable,
     * anchor and fixups, in that order.
     */
    constructor(onPermissionResult: Function1<*, *>, marker: Int, permissionState: MutablePermissionState, context: Context) : this(
        onPermissionResult,
        permissionState,
        context,
        2
    )

    /**
     * The arguments are untyped so that one signature serves every body, and each branch casts
     * them, so a classId paired with the wrong constructor values fails with ClassCastException.
     * Branch 1 returns the pointer input filter it remembers, and every other branch returns Unit.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Composer.Empty marks a slot that has never been written, so an identity match with it
        // below means the value has to be created for the first time.
        val empty = `Composer$Companion`.Empty
        when(classId) {
            0 -> {
                val applier = arg1 as AbstractApplier<Any?>
                val slots = arg2 as SlotWriter
                val rememberManager = arg3 as `CompositionImpl$RememberEventDispatcher`
                val fixups = fixups as List<Function3<AbstractApplier<Any?>, SlotWriter, `CompositionImpl$RememberEventDispatcher`, Unit>>
                val composition = insertTable as SlotTable
                // The fixups run through a writer on the insert table, not on slots, so they edit
                // the detached group before it moves. The finally closes that writer even if a
                // fixup throws, and in that case no move happens.
                val applyWriter = composition.openWriter()
                try {
                    for (index in fixups.indices) {
                        fixups[index].invoke(applier, applyWriter, rememberManager)
                    }
                } finally {
                    applyWriter.close()
                }
                // Moving the group between beginInsert and endInsert places it, with everything
                // the fixups wrote, at the live writer's insertion point. anchorIndex turns the
                // anchor into its index in the insert table.
                slots.beginInsert()
                val anchor = anchor as Anchor
                slots.moveFrom(composition, composition.anchorIndex(anchor))
                slots.endInsert()
                return Unit
            }
            1 -> {
                val composer = arg2 as ComposerImpl
                // Opens the outer group, which the last of the three ends at the bottom closes,
                // because groups must close in reverse order of opening.
                composer.startReplaceableGroup(1175567217)
                val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                val viewConfiguration = composer.consume(CompositionLocalsKt.LocalViewConfiguration) as ViewConfiguration
                // The filter is remembered keyed on density only, so a density change rebuilds it,
                // while a new viewConfiguration on its own reuses the old filter.
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(density)
                var suspendingPointerInputFilter = composer.nextSlot()

                if (changed || suspendingPointerInputFilter === empty) {
                    suspendingPointerInputFilter =
                        SuspendingPointerInputFilter(viewConfiguration, density)
                    composer.updateValue(suspendingPointerInputFilter)
                }
                composer.end(false)
                val pointerInputFilter = suspendingPointerInputFilter as SuspendingPointerInputFilter
                // The coroutine body pairs the filter with the handler held in fixups. It is
                // rebuilt on every pass but stored only when the effect is replaced.
                val pointerInputBlock =
                    `SuspendingPointerInputFilterKt$pointerInput$4$2$1`(
                        pointerInputFilter,
                        fixups as Function2<*, *, *>,
                        null
                    )
                composer.startReplaceableGroup(-54093371)
                // Effects are created in the parent composition's effect coroutine context.
                val context = composer.parentContext.`getEffectCoroutineContext$runtime_release`()
                composer.startReplaceableGroup(1618982084)
                // The non-short-circuit or calls changed for all three keys on every pass, because
                // skipping a call would leave the composer's key slots out of step. A change to
                // the filter, insertTable or anchor replaces the stored LaunchedEffectImpl.
                val invalid = composer.changed(pointerInputFilter) or composer.changed(insertTable) or composer.changed(anchor)
                val it = composer.nextSlot()

                if (invalid || it === empty) {
                    composer.updateValue(LaunchedEffectImpl(context, pointerInputBlock))
                }
                // These three ends close the groups opened with keys 1618982084, -54093371 and
                // 1175567217, in that order.
                composer.end(false)
                composer.end(false)
                composer.end(false)
                return pointerInputFilter
            }
            2 -> {
                val composer = arg2 as ComposerImpl
                val changedFlags = (arg3 as Number).toInt()
                // When the flag test passes and the composer may skip, the whole body is skipped
                // and its earlier output is kept. The same test guards branch 5 and the else
                // branch.
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The effect lambda is remembered per onPermissionResult instance, so a new
                    // callback object gives a new lambda.
                    composer.startReplaceableGroup(1157296644)
                    val onPermissionResult = insertTable as Function1<*, *>
                    val changed = composer.changed(onPermissionResult)
                    var effect = composer.nextSlot()
                    if (changed || effect === empty) {
                        effect = `CalendarDashboardWidgetKt$CalendarDashboardWidget$5$2$2$3$1$1`(onPermissionResult, null)
                        composer.updateValue(effect)
                    }
                    composer.end(false)
                    Updater.LaunchedEffect(composer, true, effect as Function2<*, *, *>)

                    val permissionState = anchor as MutablePermissionState
                    val shouldShowRationale = permissionState.`shouldShowRationale$delegate`.value as Boolean
                    // The request callback is remembered per permissionState instance, so it is
                    // rebuilt only when a different state object arrives.
                    composer.startReplaceableGroup(1157296644)
                    val stateChanged = composer.changed(permissionState)
                    var onRequest = composer.nextSlot()
                    if (stateChanged || onRequest === empty) {
                        onRequest = `CalendarScreenKt$CalendarScreen$3$1$5$1`(permissionState, 1)
                        composer.updateValue(onRequest)
                    }
                    composer.end(false)

                    // fixups supplies the Context here, as set by the id 2 constructor.
                    _Contexts.NoReadCalendarPermissionMessage(
                        shouldShowRationale,
                        fixups as Context,
                        onRequest as Function0<*>,
                        composer,
                        0x40
                    )
                }
                return Unit
            }
            3 -> {
                val scope = arg1 as LazyItemScopeImpl
                val composer = arg2 as ComposerImpl
                // dirty starts from the caller's flags and picks up information about scope below.
                // It then drives both the skip test and the flags passed to each event item.
                val changedFlags = (arg3 as Number).toInt()
                var dirty = changedFlags

                // When the caller left the 0xE bits clear, scope's state is unknown, so the
                // composer compares scope itself and records 4 if it changed and 2 if not. For
                // example, flags 0 with an unchanged scope give dirty 2.
                if ((changedFlags and 0xE) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                // For example, dirty 18 on a skipping composer skips, while dirty 2 masks to 2,
                // fails the test and composes.
                if ((dirty and 0x5B) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val space = `Arrangement$SpacedAligned`(12)
                    composer.startReplaceableGroup(-483455358)
                    val policy = ColumnKt.columnMeasurePolicy(space, `Alignment$Companion`.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // Density, layout direction and view configuration are read from composition
                    // locals and written onto the layout node by the setters below.
                    val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                    val layoutDirection = composer.consume(CompositionLocalsKt.LocalLayoutDirection) as LayoutDirection
                    val viewConfiguration = composer.consume(CompositionLocalsKt.LocalViewConfiguration) as ViewConfiguration
                    val factory = `ComposeUiNode$Companion`.Constructor
                    val materializer = MathKt.materializerOf(`Modifier$Companion`.`$$INSTANCE`)

                    // Creating a node needs an AbstractApplier. Otherwise invalidApplier is
                    // called, and the throw stops composition if that call returns.
                    if (composer.applier !is AbstractApplier<*>) {
                        Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // While inserting, a new node is created from the factory, and on
                    // recomposition the existing node at this position is used instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    Updater.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, density, `ComposeUiNode$Companion`.SetDensity)
                    Updater.set_impl(composer, layoutDirection, `ComposeUiNode$Companion`.SetLayoutDirection)
                    `Modifier$_CC`.m(
                        0,
                        materializer,
                        `Modifier$_CC`.m(composer, viewConfiguration, `ComposeUiNode$Companion`.SetViewConfiguration, composer),
                        composer,
                        2058660585
                    )
                    composer.startReplaceableGroup(-1163856341)
                    val header = insertTable as String
                    // The title is header up to its first comma, so "Today, 3 events" gives
                    // "Today". header must contain a comma, because otherwise indexOf returns -1
                    // and substring throws.
                    val title = header.substring(0, header.indexOf(","))
                    TextKt.Text_fLXpl1I(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        (composer.consume(TypographyKt.LocalTypography) as Typography).h5,
                        composer,
                        0,
                        0,
                        32766
                    )
                    // Adds one item per event in list order, and an empty list shows only the
                    // title. Each item's click handler is built from its event and the nav
                    // controller, and dirty and 0xE passes on what is known about scope.
                    for (event in fixups as List<CalendarEvent>) {
                        ResultKt.CalendarEventItem(
                            scope,
                            event,
                            null,
                            `NavController$handleDeepLink$2`(event, 12, anchor as NavHostController),
                            composer,
                            dirty and 0xE
                        )
                    }
                    `Modifier$_CC`.m(composer, false, false, true, false)
                    composer.end(false)
                }
                return Unit
            }
            4 -> {
                val composer = arg2 as ComposerImpl
                // This branch has no skip test, so the main screen call is made on every
                // invocation, with the string, activity and nav controller taken straight from the
                // constructor values.
                ActionBar.MainScreen(
                    insertTable as String,
                    anchor as MainActivity,
                    fixups as NavHostController,
                    composer,
                    576
                )
                return Unit
            }
            5 -> {
                val composer = arg2 as ComposerImpl
                val changedFlags = (arg3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows a full-width list whose content lambda is built fresh on each pass
                    // from the view model, nav controller and context held in insertTable, anchor
                    // and fixups.
                    TuplesKt.LazyColumn(
                        SizeKt.`fillMaxWidth$default`(`Modifier$Companion`.`$$INSTANCE`),
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        `SimpleActor$1`(
                            insertTable as SettingsViewModel,
                            anchor as NavHostController,
                            fixups as Context,
                            26
                        ),
                        composer,
                        6,
                        254
                    )
                }
                return Unit
            }
            else -> {
                val composer = arg2 as ComposerImpl
                val changedFlags = (arg3 as Number).toInt()

                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first item's click handler is remembered on both onFirstItem and
                    // expandedState, so replacing either one builds a new handler.
                    composer.startReplaceableGroup(511388516)
                    val onFirstItem = insertTable as Function0<*>
                    val changed = composer.changed(onFirstItem)
                    val expandedState = anchor as MutableState<*>
                    // changed has already been evaluated, so this or still calls changed for
                    // expandedState on every pass, which keeps the key slots aligned.
                    val firstChanged = changed or composer.changed(expandedState)
                    var onFirstClick = composer.nextSlot()
                    if (firstChanged || onFirstClick === empty) {
                        onFirstClick = `ClickableKt$clickable$4$delayPressInteraction$1$1`(onFirstItem, expandedState, 1)
                        composer.updateValue(onFirstClick)
                    }
                    composer.end(false)
                    WorkContinuation.DropdownMenuItem(
                        onFirstClick as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        `ComposableSingletons$SettingsScreenKt`.lambda_13,
                        composer,
                        196608,
                        30
                    )

                    // The second item repeats the pattern in its own group with fixups as the
                    // callback. Both handlers share expandedState, and apart from the callback
                    // only the 1 and 2 passed to their constructors differ.
                    composer.startReplaceableGroup(511388516)
                    val onSecondItem = fixups as Function0<*>
                    // The non-short-circuit or again makes sure both keys are checked on every
                    // pass.
                    val secondChanged = composer.changed(onSecondItem) or composer.changed(expandedState)
                    var onSecondClick = composer.nextSlot()
                    if (secondChanged || onSecondClick === empty) {
                        onSecondClick = `ClickableKt$clickable$4$delayPressInteraction$1$1`(onSecondItem, expandedState, 2)
                        composer.updateValue(onSecondClick)
                    }
                    composer.end(false)
                    WorkContinuation.DropdownMenuItem(
                        onSecondClick as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        `ComposableSingletons$SettingsScreenKt`.lambda_14,
                        composer,
                        196608,
                        30
                    )
                }
                return Unit
            }
        }
    }
}
