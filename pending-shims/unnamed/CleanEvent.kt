package unnamed

/** Placeholder while the real class is written (apps). */
class CleanEvent
