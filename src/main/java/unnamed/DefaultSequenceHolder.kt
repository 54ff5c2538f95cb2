/*
 * Declares an empty SequenceBase subclass over Any with no members of its own.
 */
package unnamed

class DefaultSequenceHolder : SequenceBase<Any> {

}
