package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * What a pane is shown in: the document it shows, and the style and minimum pane size of its
 * window.
 */
public interface PaneHost extends ComponentWindow {
    ProjectDocument getDocument();

    Object getStyle();

    float getMinimumPaneSize();
}
