package unnamed;

import com.drarovan.flt.document_view_settings.ViewSettings;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The base of the entries of a window layout: a named panel or group, a node of the layout tree
 * that can fill a display slot. A panel in a group is shown by selecting it in its group;
 * a panel on its own has a visibility of its own for each view settings.
 */
public abstract class AbstractPanelEntry extends PanelLayoutNode implements PanelEntry
{
    protected AbstractPanelEntry(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public PanelEntry getParentEntry()
    {
        return parent;
    }

    public void setParentEntry(final PanelEntry parent)
    {
        this.parent = parent;
    }

    /** The nearest enclosing entry (or this) of the given type, or null. */
    public Object findAncestor(final Class type)
    {
        for (PanelEntry e = this; e != null; e = e.getParentEntry())
        {
            if (type.isInstance(e))
            {
                return e;
            }
        }
        return null;
    }

    /**
     * The visibility of the panel in settings; null for a panel of a group that shows one panel at
     * a time (not expanded), which its group shows.
     */
    public HasValue getVisibleProperty(final ViewSettings settings)
    {
        if (parent instanceof PanelGroup && !((PanelGroup) parent).isExpanded())
        {
            return null;
        }
        return visible.computeIfAbsent(settings, s -> new Visibility());
    }

    /**
     * Shows the panel in settings, selecting it in its group (or, in an expanded group, showing it)
     * and showing the groups around it.
     */
    public void show(final ViewSettings settings)
    {
        final HasValue visible = getVisibleProperty(settings);
        if (visible == null)
        {
            ((PanelGroup) parent).getSelectionProperty(settings).setValue(getName());
        } else
        {
            visible.setBoolValue(true);
        }
        if (parent != null)
        {
            parent.show(settings);
        }
    }

    public boolean isCollapsible()
    {
        return collapsible;
    }

    public void setCollapsible(final boolean collapsible)
    {
        this.collapsible = collapsible;
    }

    public boolean isPinned()
    {
        return pinned;
    }

    public void setPinned(final boolean pinned)
    {
        this.pinned = pinned;
    }

    /** A settable visibility flag. */
    static final class Visibility extends ValueCell implements HasValue
    {
        Visibility()
        {
            super(Boolean.TRUE);
        }
    }

    private final String name;
    private final Map<ViewSettings, HasValue> visible = new WeakHashMap<>();
    private PanelEntry parent;
    private boolean collapsible;
    private boolean pinned;
}
