package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A kind of file, known by the extensions of its names. Types are registered once; a file's type
 * is asked of the registered resolvers first, then found by its extension among the registered
 * types, the latest registered first. A file type is also the spec of the search index of its
 * files (the library's scan phases match an index by its type).
 */
public abstract class FileType2 extends NativeSpecBase {

    private static final List<FileType2> types = new CopyOnWriteArrayList<>();
    private static final List<MetadataResolver> resolvers = new CopyOnWriteArrayList<>();

    public abstract String[] getExtensions();

    /** The index entry of a file of this type: its record in the index. */
    @Override
    public NativeBlockSpec createBlock(SearchIndexManager manager, com.drarovan.base.platform.NativeMemoryBlock block) {
        return new FileEntryBlock(this, manager, block);
    }

    /** The extension files of this type are saved with: the first of getExtensions(). */
    public String getExtension() {
        return getExtensions()[0];
    }

    /**
     * The MIME types of files of this type.
     */
    public String[] getNames() {
        return new String[0];
    }

    /**
     * The first extension, which names the type in messages.
     */
    public String getName() {
        final String[] extensions = getExtensions();
        return extensions.length > 0 ? extensions[0] : getClass().getSimpleName();
    }

    public String getDescription() {
        return getName();
    }

    public String getDisplayName() {
        return getDescription();
    }

    /**
     * Whether files of this type are folders, such as plug-in bundles.
     */
    public boolean isFolder() {
        return false;
    }

    /**
     * Adds the keys of the resources (icons, texts) of this type; a subclass adds to those of its
     * superclass.
     */
    protected void addResourceKeys(List result) {
    }

    /**
     * Whether a file name ends with one of the extensions of this type.
     */
    protected boolean matches(String name) {
        final String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : getExtensions()) {
            if (lower.endsWith("." + extension.toLowerCase(Locale.ROOT)))
                return true;
        }
        return false;
    }

    public static void register(FileType2 type) {
        types.remove(type);
        types.add(0, type);
    }

    public static void register(FileType2[] list) {
        for (FileType2 type : list)
            register(type);
    }

    /**
     * Replaces the registered types with those the file names, one class name a line; empty
     * lines and lines starting with '#' are skipped.
     */
    public static void register(String fileTypesFile) {
        final List<FileType2> loaded = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(fileTypesFile))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                final java.lang.reflect.Constructor<?> c = Class.forName(line).getDeclaredConstructor();
                c.setAccessible(true);
                loaded.add((FileType2) c.newInstance());
            }
        } catch (IOException | ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot read file types from " + fileTypesFile, e);
        }
        types.clear();
        for (FileType2 type : loaded)
            register(type);
    }

    public static void addResolver(MetadataResolver resolver) {
        resolvers.add(resolver);
    }

    /**
     * The registered type whose extension ends the name, else the file kind of its extension
     * (FileKinds), or null.
     */
    public static FileType2 findByNormalizedName(String name) {
        for (FileType2 type : types) {
            if (type.matches(name))
                return type;
        }
        return FileKinds.findByNormalizedName(name);
    }

    public static FileType2 findByItem(ZipPath path) {
        return findByNormalizedName(path.getPathString());
    }

    public static FileType2 findByFile(File file) {
        for (MetadataResolver resolver : resolvers) {
            final FileType2 type = resolver.lookupByFile(file);
            if (type != null)
                return type;
        }
        return findByNormalizedName(file.getName());
    }

    public static FileType2 findByResource(CacheFile file) {
        for (MetadataResolver resolver : resolvers) {
            final FileType2 type = resolver.lookup(file);
            if (type != null)
                return type;
        }
        return findByNormalizedName(file.getName());
    }

    public static FileType2 detect(CacheFile file) {
        return findByResource(file);
    }

    public static FileType2 forFile(CacheFile file) {
        return findByResource(file);
    }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
