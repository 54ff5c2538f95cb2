package unnamed

/** Photos that look alike. */
class PhotoGroup(val photos: MutableList<Photo>)
