package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The document of the library manager that the browser's content kinds read their content from:
 * the content of each kind the manager lists, made when first asked for and kept.
 */
public class LibraryDocument implements ContentDocument {

    private final ProjectManager manager;
    private final Map<String, LibraryContent> contents = new HashMap<>();

    public LibraryDocument(final ProjectManager manager) {
        this.manager = manager;
    }

    @Override
    public ContentRef getContent(final String kind) {
        return contents.computeIfAbsent(kind, k -> new LibraryContent(manager, k));
    }

    @Override
    public ProjectContent getProject() {
        return (ProjectContent) getContent("projects");
    }

    @Override
    public WidgetContainer getSample() {
        return (WidgetContainer) getContent("samples");
    }

    @Override
    public MultiSampleContent getMultiSample() {
        return (MultiSampleContent) getContent("multi-samples");
    }
}
