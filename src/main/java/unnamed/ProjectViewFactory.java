package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * What a document's views are made with: the view settings its timelines share, kept once per
 * document for as long as the document is in use.
 */
public class ProjectViewFactory {

    private static final Map<Object, ProjectViewFactory> FACTORIES = new WeakHashMap<>();

    private final TimelineViewSettings viewSettings = new TimelineViewSettings();

    /** The factory of the document, made on first use. */
    public static synchronized ProjectViewFactory of(final Object document) {
        return FACTORIES.computeIfAbsent(document, d -> new ProjectViewFactory());
    }

    /** The view settings of the document's timelines (how they fit their content). */
    public TimelineViewSettings getViewSettings() {
        return viewSettings;
    }
}
