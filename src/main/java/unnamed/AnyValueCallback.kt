/*
 * Declares an open, internal subclass of ResultCallback that adds no members of its own.
 */
package unnamed

internal open class AnyValueCallback : ResultCallback()
