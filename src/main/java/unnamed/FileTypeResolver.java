/*
 * Picks a Loader for an extension: three specific normalized values get a plain Loader, and every
 * other value falls through to LoaderFactory.
 */
package unnamed;

public class FileTypeResolver extends LoaderFactory {

    @Override
    public Loader createLoader(String extension) {
        String normalized = TextUtil.normalize(extension);
        // The hash comparison pre-selects a candidate and equals confirms it; any value without a
        // confirmed match keeps match at -1.
        int hashCode = normalized.hashCode();
        int match;
        if (hashCode != 115312) {
            if (hashCode != 118807) {
                if (hashCode == 3271912 && normalized.equals(StringCodec.decode(""))) {
                    match = 2;
                } else {
                    match = -1;
                }
            } else if (normalized.equals(StringCodec.decode(""))) {
                match = 1;
            } else {
                match = -1;
            }
        } else if (normalized.equals(StringCodec.decode(""))) {
            match = 0;
        } else {
            match = -1;
        }
        if (match != 0 && match != 1 && match != 2) {
            // The fallback receives the original extension, not the normalized one.
            return super.createLoader(extension);
        }
        return new Loader();
    }
}
