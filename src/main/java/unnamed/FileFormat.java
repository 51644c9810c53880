package unnamed;

import java.util.List;

/**
 * A file type described by its extensions, MIME types and display name, with the traits and
 * labels a subclass adds to those of its superclass.
 */
public abstract class FileFormat extends FileType2 {

    public abstract String[] getFileExtensions();

    public abstract String[] getMimeTypes();

    @Override
    public abstract String getDisplayName();

    protected void addTraits(List traits) {
    }

    protected void addLabels(List labels) {
    }

    @Override
    public String[] getExtensions() {
        return getFileExtensions();
    }

    @Override
    public String[] getNames() {
        return getMimeTypes();
    }

    @Override
    public String getDescription() {
        return getDisplayName();
    }

    /**
     * Traits come before the inherited keys, labels after them.
     */
    @Override
    protected void addResourceKeys(List result) {
        addTraits(result);
        super.addResourceKeys(result);
        addLabels(result);
    }
}
