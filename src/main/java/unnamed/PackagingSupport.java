package unnamed;

/**
 * Sets up what package handling needs: the file types of packages are known from then on.
 */
public final class PackagingSupport {

    private static boolean initialized;

    private PackagingSupport() {
    }

    public static void initialize() {
        if (!initialized) {
            initialized = true;
            FileType2.register(com.drarovan.flt.packaging.core.PackageFormat.getFileTypes());
        }
    }
}
