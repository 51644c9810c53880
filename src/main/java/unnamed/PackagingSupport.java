package unnamed;

import java.io.File;

/**
 * Checks, before packages are handled, that the temporary folder packages are unpacked in can be
 * written; package handling fails early otherwise.
 */
public final class PackagingSupport {

    private PackagingSupport() {
    }

    public static void initialize() {
        final File temp = new File(System.getProperty("java.io.tmpdir"));
        if (!temp.isDirectory() || !temp.canWrite()) {
            throw new IllegalStateException("Cannot unpack packages: " + temp + " is not writable");
        }
    }
}
