package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A file type of the program's own documents, such as presets: known by its MIME types, the
 * identifiers of its format and the categories of the browser it shows in.
 */
public abstract class DocumentFileType extends FileType2 {

    protected DocumentFileType() {
    }

    public abstract String[] getMimeTypes();

    @Override
    public String[] getNames() {
        return getMimeTypes();
    }

    /** The identifiers of the document format, the most special first. */
    public List getIdentifiers() {
        final List identifiers = new ArrayList();
        addIdentifiers(identifiers);
        return identifiers;
    }

    public List getCategories() {
        final List categories = new ArrayList();
        addCategories(categories);
        return categories;
    }

    protected void addIdentifiers(List identifiers) {
        identifiers.add("document");
    }

    protected void addCategories(List categories) {
    }
}
