/*
 * Supplies the comparator a sortBy call uses, ranking each pair of invalidations by passing their
 * location values to Hashing.compareValues.
 */
package androidx.compose.runtime

import com.google.common.collect.Hashing
import java.util.Comparator

/**
 * Orders invalidations by their slot table location.
 */
public class `ComposerImpl$doCompose$lambda$37$$inlined$sortBy$1` : Comparator<Invalidation> {
    public override fun compare(o1: Invalidation, o2: Invalidation): Int {
        return Hashing.compareValues(o1.location, o2.location)
    }
}
