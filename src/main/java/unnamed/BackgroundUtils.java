package unnamed;

/** Rounded backgrounds: see {@link ShapeUtils}. */
public final class BackgroundUtils extends ShapeUtils {
}
