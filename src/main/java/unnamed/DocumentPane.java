package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document_view_settings.WindowSettings;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The part of a main window that shows one document: its window settings, its track cursor and
 * the view made for each panel of its layout.
 */
public class DocumentPane extends ContainerWidget implements DocumentHost
{
    public DocumentPane(final ProjectDocument document, final TrackCursor trackCursor)
    {
        this.document = document;
        this.trackCursor = trackCursor;
    }

    @Override
    public ProjectDocument getDocument()
    {
        return document;
    }

    public WindowSettings getWindowSettings()
    {
        return windowSettings;
    }

    public TrackCursor getTrackCursor()
    {
        return trackCursor;
    }

    /** The view shown for panel, or null before one is set. */
    public PanelView getPanelView(final Object panel)
    {
        return views.get(panel);
    }

    public void setPanelView(final Object panel, final PanelView view)
    {
        views.put(panel, view);
    }

    /** The content shown in the pane takes its whole area. */
    @Override
    protected void layoutChildren()
    {
        for (final Component child : getChildComponents())
        {
            child.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    private final ProjectDocument document;
    private final TrackCursor trackCursor;
    private final WindowSettings windowSettings = new WindowSettings();
    private final Map<Object, PanelView> views = new IdentityHashMap<>();
}
