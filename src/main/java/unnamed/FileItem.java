package unnamed;

/** A folder of the file browser's path bar: its label and path. */
public class FileItem {

    private final String label;
    private final String path;

    public FileItem(String label, String path) {
        this.label = label;
        this.path = path;
    }

    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }
}
