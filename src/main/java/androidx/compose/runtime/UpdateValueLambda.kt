/*
 * Replays one recorded slot change: id 0 passes value to the remember dispatcher as a newly
 * remembered observer, and any other id writes value into the writer's aux slot.
 */
package androidx.compose.runtime

class UpdateValueLambda(
    val classId: Int,
    val value: Any?,
) : Function3<AbstractApplier<*>, SlotWriter, `CompositionImpl$RememberEventDispatcher`, Unit> {

    override operator fun invoke (
        arg1: AbstractApplier<*>,
        arg2: SlotWriter,
        arg3: `CompositionImpl$RememberEventDispatcher`,
    ) {
        when (classId) {
            0 -> {
                arg3.remembering(value as RememberObserver)
            }
            else -> {
                val slots = arg2 as SlotWriter
                slots.updateAux(value)
            }
        }
    }
}
