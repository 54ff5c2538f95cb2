package unnamed

// Glide's transcoding types under the names that IdentityTranscoder gives them.

/** A resource that Glide loads. */
interface Resource<Z>

/** The options a load is made with. */
class Options

/** Glide's ResourceTranscoder: turns a resource of one type into one of another. */
interface Transcoder<Z, R> {
    fun transcode(toTranscode: Resource<Z>, options: Options): Resource<R>?
}
