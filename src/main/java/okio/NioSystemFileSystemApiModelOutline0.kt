/*
 * One-line adapters around exception wrapping, date conversion and per-element iteration over
 * ical4j lists, with nothing shared between them.
 */
package okio

import java.io.IOException
import java.io.UncheckedIOException
import java.time.Instant
import java.util.function.Consumer
import net.fortuna.ical4j.model.ComponentList
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.NumberList
import net.fortuna.ical4j.model.WeekDayList

/**
 * The original IOException becomes the cause, reachable through getCause.
 */
internal fun IOException.toUncheckedIOException(): UncheckedIOException {
  return UncheckedIOException(this)
}

/**
 * Resolves to the member toInstant, not to this extension.
 */
internal fun Date.toInstant(): Instant {
  return toInstant()
}

internal fun doNothing() {
}

internal fun ComponentList<*>.forEachComponent(consumer: Consumer<Any?>) {
  forEach(consumer)
}

internal fun NumberList.forEachNumber(consumer: Consumer<Any?>) {
  forEach(consumer)
}

internal fun WeekDayList.forEachWeekDay(consumer: Consumer<Any?>) {
  forEach(consumer)
}
