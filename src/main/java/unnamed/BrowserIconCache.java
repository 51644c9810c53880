package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The icons of the browser, one per file extension, read from the class path as
 * prefix + extension + suffix. An extension without an icon gets the fallback icon.
 */
public class BrowserIconCache {

    private final ClassLoader loader;
    private final ZipPath fallback;
    private final String prefix;
    private final String suffix;
    private final Map<String, byte[]> icons = new HashMap<>();
    private byte[] fallbackIcon;

    public BrowserIconCache(ClassLoader loader, ZipPath fallback, String prefix, String suffix) {
        this.loader = loader;
        this.fallback = fallback;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /** Reads the fallback icon; the others are read when first asked for. */
    public void load() {
        fallbackIcon = read(fallback.toString());
    }

    public byte[] getIcon(String extension) {
        return icons.computeIfAbsent(extension, e -> {
            final byte[] icon = read(prefix + e + suffix);
            return icon != null ? icon : fallbackIcon;
        });
    }

    private byte[] read(String path) {
        try (InputStream in = loader.getResourceAsStream(path)) {
            return in != null ? in.readAllBytes() : null;
        } catch (IOException e) {
            Assert.log.warn("Could not read icon " + path, e);
            return null;
        }
    }
}
