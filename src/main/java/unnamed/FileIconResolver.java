package unnamed;

import java.io.File;

/**
 * Names the browser icon of a file after its kind: "browser/" + the kind's primary extension +
 * ".svg", the same names the browser's icon cache reads; a file of no known kind gets the
 * unknown-file icon.
 */
public final class FileIconResolver {

    private static final FileIconResolver INSTANCE = new FileIconResolver();

    private static final String UNKNOWN_ICON = "browser/unknown_file.svg";

    public static FileIconResolver getInstance() {
        return INSTANCE;
    }

    private FileIconResolver() {
    }

    /** The icon name of the file, as an observable text. */
    public SvgIcon getIconName(final File file) {
        final FileKinds kind = FileKinds.findByFile(file);
        if (kind == null || kind.getExtensions().length == 0) {
            return new SvgIcon(UNKNOWN_ICON);
        }
        return new SvgIcon("browser/" + kind.getPrimaryExtension() + ".svg");
    }
}
