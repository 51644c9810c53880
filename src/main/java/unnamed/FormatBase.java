package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A file type of plug-in formats, named by MIME types, that may be shown in the browser or kept
 * out of it and that describes its files for packaging.
 */
public abstract class FormatBase extends PluginFileType {

    public abstract String[] getMimeTypes();

    @Override
    public String[] getNames() {
        return getMimeTypes();
    }

    /**
     * Whether files of this type are listed as files.
     */
    public boolean isVisible() {
        return true;
    }

    /**
     * Adds the extensions that name files of this type.
     */
    protected void addExtensionsTo(List list) {
        for (String extension : getExtensions())
            list.add(extension);
    }

    /**
     * Every extension that files of this type may have.
     */
    private List getAllExtensions() {
        final List list = new ArrayList();
        addExtensionsTo(list);
        return list;
    }

    @Override
    protected boolean matches(String name) {
        final String lower = name.toLowerCase(java.util.Locale.ROOT);
        for (Object extension : getAllExtensions()) {
            if (lower.endsWith("." + extension))
                return true;
        }
        return false;
    }

    /**
     * The file that describes a file of this type: the file itself.
     */
    public com.drarovan.base.io.FileDescriptor createDescriptor(CacheFile file) {
        return com.drarovan.base.io.FileDescriptor.of(file);
    }

    /**
     * The file that stands for file; flag is set when the file is about to be written.
     */
    public CacheFile adjustFile(CacheFile file, boolean flag) {
        return file;
    }

    /**
     * Adds the keywords that describe files of this type (such as "32" for 32-bit plug-ins); a
     * subclass adds to those of its superclass, which here are none.
     */
    protected void collectKeywords(List list) {
    }
}
