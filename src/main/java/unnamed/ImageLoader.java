package unnamed;

/** A file type with a picture of its own. */
public abstract class ImageLoader extends Loader {
}
