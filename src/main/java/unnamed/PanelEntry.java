package unnamed;

import com.drarovan.flt.document_view_settings.ViewSettings;

/**
 * An entry of a window layout: a panel, or a group of panels. A panel in a group is shown by
 * selecting it in its group; a panel on its own has a visibility of its own for each view settings.
 */
public interface PanelEntry
{
    String getName();

    PanelEntry getParentEntry();

    void setParentEntry(PanelEntry parent);

    /** The nearest enclosing entry (or this) of the given type, or null. */
    Object findAncestor(Class type);

    /** The visibility of the panel in settings; null for a panel of a group, which its group shows. */
    HasValue getVisibleProperty(ViewSettings settings);

    /** Shows the panel in settings, selecting it in its group and showing the groups around it. */
    void show(ViewSettings settings);

    boolean isCollapsible();

    void setCollapsible(boolean collapsible);

    boolean isPinned();

    void setPinned(boolean pinned);
}
