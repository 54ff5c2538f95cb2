/*
 * Accepts or rejects a file by its name alone. With extensionMode false, a file passes when its
 * name matches any of the given patterns through ContentIds.matches. With extensionMode true, the
 * pattern list is ignored and a file passes only when its name matches none of a fixed set of
 * decoded patterns.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.file.organize.content.ContentIds;

import java.io.File;
import java.io.FileFilter;

public final class ExtensionFileFilter implements FileFilter {

    private String[] extensions;
    private boolean extensionMode;

    public ExtensionFileFilter(@NonNull String[] extensions, boolean extensionMode) {
        this.extensions = extensions;
        this.extensionMode = extensionMode;
    }

    /**
     * Returns true only when the name matches none of the thirteen decoded patterns.
     */
    private final boolean matchesSkipPattern(String path) {
        final boolean skipped;

        // every pattern is checked, without short-circuiting
        skipped = ContentIds.matches(path, StringCodec.decode(""))
                | ContentIds.matches(path, StringCodec.decode(""))
                | ContentIds.matches(path, StringCodec.decode(""))
                | ContentIds.matches(path, StringCodec.decode(""))

                | ContentIds.matches(path, StringCodec.decode(""))
                | ContentIds.matches(path, StringCodec.decode(""))
                | ContentIds.matches(path, StringCodec.decode(""))
                | ContentIds.matches(path, StringCodec.decode(""))
                | ContentIds.matches(path, StringCodec.decode(""))

                | ContentIds.matches(path, StringCodec.decode(""))
                | ContentIds.matches(path, StringCodec.decode(""))
                | ContentIds.matches(path, StringCodec.decode(""))
                | ContentIds.matches(path, StringCodec.decode(""));

        return !skipped;
    }

    @Override
    public boolean accept(@NonNull File file) {
        int i;
        if (!this.extensionMode) {

            i = 0;
            String extension;
            // Scans the patterns in order and returns true on the first match. An empty array
            // returns false, so no file is accepted.
            while (true) {
                if (i >= this.extensions.length) {
                    return false;
                }
                extension = this.extensions[i];
                if (ContentIds.matches(file.getName(), extension)) {
                    return true;
                }

                ++i;
            }
        } else {
            // Here matchesSkipPattern returning true means no pattern hit, so the file is
            // accepted.
            if (this.matchesSkipPattern(file.getName())) {
                return true;
            }
            return false;
        }

    }
}
