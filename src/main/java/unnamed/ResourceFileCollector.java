package unnamed;

import java.util.List;

/**
 * Collects the resource files of one base name while an include folder is walked: the base file
 * (base.properties) and its localized variants (base_xx.properties, base_xx_YY.properties, ...),
 * each added as a file of the include settings. Only the top folder of the include is searched.
 */
final class ResourceFileCollector implements DirectoryVisitor {
    private static final String EXTENSION = ".properties";

    private final String baseFileName;
    private final List found;
    private final IncludeSettings includeSettings;

    ResourceFileCollector(final String baseFileName, final List found, final IncludeSettings includeSettings) {
        this.baseFileName = baseFileName;
        this.found = found;
        this.includeSettings = includeSettings;
    }

    @Override
    public TraversalResult visitPath(final ZipPath path) {
        return path.isRoot() ? TraversalResult.CONTINUE : TraversalResult.SKIP_SUBTREE;
    }

    @Override
    public TraversalResult visitEntry(final ZipPath path, final FileInfo attributes) {
        final String name = path.getPath();
        if (isResourceFile(name)) {
            found.add(new CacheFile(includeSettings, name));
        }
        return TraversalResult.CONTINUE;
    }

    @Override
    public TraversalResult afterVisit(final ZipPath path, final TraversalResult result) {
        return result;
    }

    private boolean isResourceFile(final String name) {
        if (!name.endsWith(EXTENSION)) {
            return false;
        }
        final String stem = name.substring(0, name.length() - EXTENSION.length());
        return stem.equals(baseFileName) || stem.startsWith(baseFileName + "_");
    }
}
