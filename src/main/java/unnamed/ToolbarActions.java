package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions of a toolbar's play menu: the ways to start and stop the transport of the view's
 * project.
 */
public final class ToolbarActions {

    private ToolbarActions() {
    }

    /** The play menu's entries for the view's project, each running on its transport. */
    public static List<MenuBuilder.Entry> createMenu(final AbstractDocumentView view) {
        final ProjectDocument project = view.getDocument().getRootDocument();
        final TimelineEditor transport = project.getTransport();
        final List<MenuBuilder.Entry> entries = new ArrayList<>();
        entries.add(new MenuBuilder.Entry("Play", transport::play, false));
        entries.add(new MenuBuilder.Entry("Continue Play", transport::continuePlay, false));
        entries.add(new MenuBuilder.Entry("Play from Start", transport::playFromStart, false));
        entries.add(new MenuBuilder.Entry("Stop", transport::stop, false));
        return entries;
    }
}
