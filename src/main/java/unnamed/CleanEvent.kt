package unnamed

/** An event of the app's bus that the cleaning screens subscribe to. */
class CleanEvent
