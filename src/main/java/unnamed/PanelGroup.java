package unnamed;

import com.drarovan.flt.document_view_settings.ViewSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A group of panels. One that is not expanded shows one of them at a time, each over the whole
 * group: which one is a name kept for each view settings; with none chosen it shows its default one. An expanded
 * group shows each of its panels while the panel is visible, one above the other. The panels that
 * are components are its children.
 */
public class PanelGroup extends AbstractPanelEntry
{
    protected PanelGroup(final String name)
    {
        super(name);
    }

    public static PanelGroup create(final String name)
    {
        return new PanelGroup(name);
    }

    public void addChild(final Object child)
    {
        children.add(child);
        if (child instanceof PanelEntry)
        {
            ((PanelEntry) child).setParentEntry(this);
        }
        if (child instanceof Component)
        {
            ((Component) child).setParent(this);
        }
    }

    /**
     * In a document view controller the group shows only the panel its view settings select (its
     * default panel for ""), each panel over the whole group; an expanded group shares its height among its
     * visible panels.
     */
    @Override
    protected void layoutContent()
    {
        if (expanded)
        {
            final List<Component> shown = new ArrayList<>();
            for (final Component child : getChildComponents())
            {
                if (child.isVisible())
                {
                    shown.add(child);
                }
            }
            for (int i = 0; i < shown.size(); i++)
            {
                final long top = getHeight() * i / shown.size();
                shown.get(i).setBounds(0, top, getWidth(), getHeight() * (i + 1) / shown.size() - top);
            }
            return;
        }
        Component controller = getParent();
        while (controller != null && !(controller instanceof DocumentViewController))
        {
            controller = controller.getParent();
        }
        Object shown = controller != null
                ? getSelectionProperty(((DocumentViewController) controller).getViewSettings()).getValue() : null;
        if ("".equals(shown) && activeIndex >= 0 && activeIndex < children.size() && children.get(activeIndex) instanceof PanelEntry)
        {
            // With none chosen (the shown panel switched off), the group shows its default panel.
            shown = getChild(activeIndex).getName();
        }
        for (final Component child : getChildComponents())
        {
            if (shown != null && child instanceof PanelEntry)
            {
                child.setVisible(shown.equals(((PanelEntry) child).getName()));
            }
            child.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    public int getChildCount()
    {
        return children.size();
    }

    public PanelEntry getChild(final int index)
    {
        return (PanelEntry) children.get(index);
    }

    /** The index of the child named name, or -1. */
    public int indexOf(final String name)
    {
        for (int i = 0; i < children.size(); i++)
        {
            final Object child = children.get(i);
            if (child instanceof PanelEntry && ((PanelEntry) child).getName().equals(name))
            {
                return i;
            }
        }
        return -1;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public void setExpanded(final boolean expanded)
    {
        this.expanded = expanded;
    }

    /** Whether the shown child can be switched off, leaving none shown: in a group that shows one at a time. */
    public boolean isToggleable()
    {
        return !expanded;
    }

    public int getActiveIndex()
    {
        return activeIndex;
    }

    /** The child shown by default. */
    public void setActiveIndex(final int activeIndex)
    {
        this.activeIndex = activeIndex;
    }

    /** The name of the child shown in settings ("" for none); starts as the default child. */
    public StringValue getSelectionProperty(final ViewSettings settings)
    {
        return selection.computeIfAbsent(settings, s -> {
            final StringValue value = new StringValue(
                    activeIndex >= 0 && activeIndex < children.size() && children.get(activeIndex) instanceof PanelEntry
                            ? getChild(activeIndex).getName() : "");
            value.addListener(event -> requestLayout());
            return value;
        });
    }

    private final List<Object> children = new ArrayList<>();
    private final Map<ViewSettings, StringValue> selection = new WeakHashMap<>();
    private boolean expanded;
    private int activeIndex = -1;

    @Override
    public void findAll(final Class type, final List found)
    {
        super.findAll(type, found);
        for (final Object child : children)
        {
            findIn(child, type, found);
        }
    }

    @Override
    public boolean containsNode(final PanelLayoutNode node)
    {
        if (node == this)
        {
            return true;
        }
        for (final Object child : children)
        {
            if (child instanceof PanelLayoutNode && ((PanelLayoutNode) child).containsNode(node))
            {
                return true;
            }
        }
        return false;
    }
}
