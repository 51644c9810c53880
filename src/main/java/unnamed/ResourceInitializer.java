package unnamed;

/**
 * Makes sure the application's resources can be found before the first one is read: the
 * resourceLocation property must name a folder that exists.
 */
public final class ResourceInitializer {

    private ResourceInitializer() {
    }

    public static void initialize() {
        final String location = System.getProperty("resourceLocation");
        if (location == null) {
            throw new IllegalStateException("resourceLocation property not set");
        }
        final String first = location.split(";")[0];
        if (!new java.io.File(first).isDirectory()) {
            throw new IllegalStateException("Resource location does not exist: " + first);
        }
    }
}
