package unnamed;

/** The type that the app gives its text files. */
public class AlternateLoader extends Loader {
}
