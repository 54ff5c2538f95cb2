package unnamed

/** StringDecoder.decode as an extension, as its Kotlin callers write it. */
fun String.decode(): String = StringDecoder.decode(this)
