package unnamed;

import com.drarovan.base.geom.Orientation;

import java.util.ArrayList;
import java.util.List;

/**
 * The window layouts the user can switch between, the layout model of each layout descriptor,
 * and the widgets of a document view controller that show and switch them.
 */
public final class LayoutWidgets
{
    private static final List<TrackItem> layouts = new ArrayList<>();

    private LayoutWidgets()
    {
    }

    /** Adds a layout the user can switch to. */
    public static synchronized void addLayout(final TrackItem layout)
    {
        layouts.add(layout);
    }

    public static synchronized int getLayoutCount()
    {
        return layouts.size();
    }

    /** The layout at index, 0 to getLayoutCount() - 1. */
    public static synchronized TrackItem getLayout(final int index)
    {
        return layouts.get(index);
    }

    /** The layout model of descriptor: the descriptor itself (a display profile is one), or null. */
    public static LayoutModel getModel(final Object descriptor)
    {
        return descriptor instanceof LayoutModel ? (LayoutModel) descriptor : null;
    }

    /** The content of the track editor: the controller's layout panel, which fills it. */
    public static EditorStyle createTrackEditor(final DocumentViewController controller)
    {
        final EditorStyle editor = new EditorStyle();
        editor.setContent(controller.createLayoutPanel());
        editor.setFill(true);
        return editor;
    }

    /** One tab per layout; clicking a tab selects its layout. */
    public static Widget createLayoutSwitcher(final DocumentViewController controller, final Orientation orientation)
    {
        final StackLayout row = StackLayout.create(orientation);
        for (int i = 0; i < getLayoutCount(); i++)
        {
            final int index = i + 1;
            final TabButton tab = TabButton.create(getLayout(i).getName());
            tab.setOnClick(() -> controller.selectLayout(index));
            row.add(tab);
        }
        return row;
    }

    /**
     * One tab for each panel of the controller's layout that has a toggle action
     * (DocumentViewController.panelAction), named after the panel; clicking one runs the controller's
     * binding of that action, which shows or hides its panel.
     */
    public static Widget createPanelToggles(final DocumentViewController controller, final Orientation orientation)
    {
        final StackLayout row = StackLayout.create(orientation);
        final List panels = new ArrayList();
        PanelLayoutNode.findIn(controller.getTrackList().getSlot(controller.getAreaIndex()).getContent(), PanelItem.class, panels);
        final List<ActionDef> actions = new ArrayList<>();
        for (final Object panel : panels)
        {
            final ActionDef action = DocumentViewController.panelAction((PanelItem) panel);
            if (action != null && !actions.contains(action))
            {
                actions.add(action);
                final TabButton toggle = toggle(TextUtils.capitalize(((PanelItem) panel).getName()), () -> ActionMenu.run(controller, action));
                bindSelectedWhileShown(toggle, (PanelItem) panel, controller);
                row.add(toggle);
            }
        }
        return row;
    }

    /** The transport buttons of the status bar, or null when the controller has no document. */
    public static Widget createButtonArea(final DocumentViewController controller)
    {
        if (controller.getDocument() == null)
        {
            return null;
        }
        final StackLayout row = StackLayout.createRow();
        row.add(toggle("Play", controller::play));
        row.add(toggle("Stop", controller::stop));
        return row;
    }

    /** The search field of the status bar, which opens the browser's search. */
    public static Widget createSearchBar(final DocumentViewController controller)
    {
        final StackLayout row = StackLayout.createRow();
        row.add(toggle("Search", () -> controller.toggleBrowserPanel(true)));
        return row;
    }

    /**
     * The toggle is selected while its panel is shown in the settings: while the panel and each
     * entry it lies in is shown, by its visibility or, in a group that shows one panel at a time,
     * by the group's choice of it (so the arranger's is not while the mixer stands in its place);
     * the arranger's while its area is shown too (its toggle action hides and shows the area). It
     * is bound to them as the layout tabs are, so it follows them whatever changes them.
     */
    private static void bindSelectedWhileShown(final TabButton toggle, final PanelItem panel, final DocumentViewController controller)
    {
        Listenable shown = null;
        for (Component node = (Component) panel; node != null; node = node.getParent())
        {
            if (node instanceof PanelEntry)
            {
                final PanelEntry entry = (PanelEntry) node;
                final HasValue visible = entry.getVisibleProperty(controller.getViewSettings());
                final Listenable entryShown = visible != null ? new EqualsBinding(visible, Boolean.TRUE)
                    : new EqualsBinding(shownIn((PanelGroup) entry.getParentEntry(), controller.getViewSettings()), entry.getName());
                shown = shown == null ? entryShown : new AndSource(shown, entryShown);
            }
        }
        if (panel instanceof ArrangerView && controller.getDocumentWindow() != null)
        {
            shown = new AndSource(shown, controller.getArrangerView().getArrangerArea().getVisibleProperty());
        }
        Component.bind(toggle.getSelectedState(), shown);
    }

    /** The name of the panel the group shows in the settings: the one chosen, else (none chosen) its default one. */
    private static Listenable shownIn(final PanelGroup group, final com.drarovan.flt.document_view_settings.ViewSettings settings)
    {
        return new MappedValue(group.getSelectionProperty(settings), selected -> "".equals(selected) && group.getActiveIndex() >= 0
            && group.getActiveIndex() < group.getChildCount() ? group.getChild(group.getActiveIndex()).getName() : selected);
    }

    private static TabButton toggle(final String text, final Runnable action)
    {
        final TabButton button = TabButton.create(text);
        button.setOnClick(action);
        return button;
    }
}
