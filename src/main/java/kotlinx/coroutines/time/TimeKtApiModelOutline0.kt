/*
 * Thin wrappers that expose single platform or ical4j calls as top-level functions, each
 * forwarding its arguments unchanged and sharing no state.
 */
package kotlinx.coroutines.time

import java.time.Instant
import java.time.LocalDateTime
import java.time.zone.ZoneOffsetTransition
import java.util.Comparator
import java.util.Date
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer
import kotlinx.coroutines.internal.`ClassValueCtorCache$cache$1`
import net.fortuna.ical4j.model.ComponentList
import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.PropertyList

internal fun getCached(
  receiver: `ClassValueCtorCache$cache$1`,
  hostClass: Class<*>,
): Any? {
  return receiver.get(hostClass)
}

/**
 * Member functions win over extensions, so this calls the receiver's own toInstant rather than
 * recursing.
 */
internal fun DateTime.toInstant(): Instant {
  return toInstant()
}

internal fun ZoneOffsetTransition.getDateTimeBefore(): LocalDateTime {
  return getDateTimeBefore()
}

/**
 * Date.from throws IllegalArgumentException when the instant lies beyond the millisecond range
 * Date can hold.
 */
internal fun Instant.toIcalDate(): Date {
  return Date.from(this)
}

internal fun newCompletableFuture(): CompletableFuture<Any?> {
  return CompletableFuture()
}

internal fun ComponentList<*>.sortComponents(comparator: Comparator<Any?>) {
  sort(comparator)
}

internal fun PropertyList<*>.forEachProperty(consumer: Consumer<Any?>) {
  forEach(consumer)
}
