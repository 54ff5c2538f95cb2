/*
 * Wraps File creation, length and existence checks in instance methods, so callers go through one
 * object.
 */
package unnamed;

import java.io.File;

class FileHelper {

    public File createFile(String filePath) {
        return new File(filePath);
    }

    public long fileLength(File file) {
        return file.length();
    }

    public boolean fileExists(File file) {
        return file.exists();
    }

}
