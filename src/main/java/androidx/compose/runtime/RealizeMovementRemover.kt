/*
 * Holds a pending node removal: when invoked with an applier, slot writer and remember dispatcher,
 * it calls applier.remove(removeIndex, count) and leaves the other two untouched.
 */
package androidx.compose.runtime

import kotlin.jvm.internal.Lambda

class `ComposerImpl$realizeMovement$1`(@JvmField val removeIndex: Int, @JvmField val count: Int) :
    Lambda<Unit>(3), Function3<AbstractApplier<*>, SlotWriter, CompositionImpl.RememberEventDispatcher, Unit> {

    override operator fun invoke(
        applier:     AbstractApplier<*>,
        slots:       SlotWriter,
        rememberManager: CompositionImpl.RememberEventDispatcher
    ) = applier.remove(removeIndex, count)
}
