/*
 * Replays a recorded node move: the applier moves count nodes from index from to index to, while
 * the slot writer and remember events are left untouched.
 */
package androidx.compose.runtime

class RealizeMovementAction(
    val from: Int,
    val to: Int,
    val count: Int,
) :
    Function3<AbstractApplier<*>, SlotWriter, `CompositionImpl$RememberEventDispatcher`, Unit> {
    override fun invoke(
        applier: AbstractApplier<*>,
        writer: SlotWriter,
        rememberManager: `CompositionImpl$RememberEventDispatcher`
    ) {
        applier.move(from, to, count)
    }
}
