package unnamed;

/** Shows a sample file by its name: the path's last part without its extension. */
public final class FileNameFormat {
    private FileNameFormat() {
    }

    public static String format(String path) {
        if (path == null) {
            return "";
        }
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        String name = path.substring(slash + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
