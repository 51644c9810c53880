package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * A device with pages of remote controls: its display settings hold the page selectors, and it
 * tells when its pages change.
 */
public interface RemoteControlsTarget {

    Display getDisplay();

    ProjectDocument getDocument();

    void addPagesChangedListener(EventListener listener);

    void removePagesChangedListener(EventListener listener);
}
