package unnamed;

/**
 * The menu bar of a window: the titles of its menus, side by side; each menu lists the ids of the
 * owner window's actions.
 */
public class MenuBar extends Component {
    private final java.util.Map<String, java.util.List<Object>> menus = new java.util.LinkedHashMap<>();
    private AbstractWindow owner;
    private AbstractDocumentView project;

    /** The recent documents the Open Recent menu lists. */
    private java.util.List recents = java.util.Collections.emptyList();

    public MenuBar() {
    }

    /** A menu bar whose Open Recent menu lists the recent documents. */
    public static MenuBar create(java.util.List recents) {
        final MenuBar bar = new MenuBar();
        bar.recents = recents;
        return bar;
    }

    /**
     * Adds (or extends) the menu with the given title: the ids of the owner window's actions, in
     * order. The title is a button of the bar that opens the menu.
     */
    public void addMenu(String title, AbstractWindow owner, Object... actionIds) {
        this.owner = owner;
        if (!menus.containsKey(title)) {
            final TextButton button = TextButton.withText(title);
            button.setAction(() -> openMenu(title, button));
            button.setParent(this);
        }
        menus.computeIfAbsent(title, t -> new java.util.ArrayList<>()).addAll(java.util.Arrays.asList(actionIds));
        requestLayout();
    }

    /** Opens the menu below its title: an item for each of its actions the owner window binds, which runs it. */
    private void openMenu(String title, Component at) {
        final MenuBuilder items = new MenuBuilder();
        addItems(title, items);
        final ContentBuilder content = ContentBuilder.create(this);
        for (final MenuBuilder.Entry item : items.getEntries()) {
            content.addItem(item.getLabel(), item.getAction());
        }
        MenuPopup.show(at, content);
    }

    private void addItems(String title, MenuBuilder menu) {
        for (final Object id : menus.get(title)) {
            for (final ItemBinding binding : owner.getBindings()) {
                if (id.equals(binding.getId())) {
                    menu.addItem(Localization.get(binding.getDescription()), MenuActionIds.OPEN_RECENT.equals(id)
                        ? () -> { if (binding.isEnabled()) openRecents(); } : binding::run);
                }
            }
        }
    }

    /** Opens the Open Recent menu below the bar: an item for each recent document, which opens it. */
    private void openRecents() {
        final ContentBuilder content = ContentBuilder.create(this);
        for (final Object recent : recents) {
            final java.io.File file = ((com.drarovan.flt.prefs.Preferences.RecentDocument) recent).getLocation().getFile();
            content.addItem(file.getName(), () -> com.drarovan.flt.app.StudioApplication.getInstance().openFileWithSelection(file.getAbsolutePath(), true));
        }
        MenuPopup.show(this, content);
    }

    /** As wide as the titles of its menus, a space apart, and as high as a line of them. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(getChildComponents(), false, measureText(" ").getWidth());
    }

    /** The titles side by side, a space apart. */
    @Override
    protected void layoutContent() {
        layoutInLine(getChildComponents(), false, measureText(" ").getWidth(), 0, -1, 0, 0, getWidth(), getHeight());
    }

    /** The document view whose project the menus act on; null while there is none. */
    public void setProject(AbstractDocumentView project) {
        this.project = project;
        repaint();
    }

    /**
     * The display profile the menu commands lay new document controllers out in: the track list the
     * set of the bar's window is laid out from, else the active window set's (null without one).
     */
    public TrackList getCommandTarget() {
        if (owner != null && owner.getWindowGroup() != null) {
            return owner.getWindowGroup().getOwner();
        }
        return DocumentController.getCurrentView();
    }

    /**
     * A button that opens the menus of the bar in a popup, each menu's items under its title: it
     * shows the label, or the icon when compact.
     */
    public Component createButton(String label, String icon, boolean compact) {
        final boolean useIcon = compact && icon != null && !icon.isEmpty();
        final Component content = useIcon ? Icon.fromSvg(icon) : TextLabel.create(label);
        final PopupButton button = PopupButton.create(content, null);
        button.getButton().setTooltip(label);
        button.setMenuBuilder(menu -> {
            for (final String title : menus.keySet()) {
                menu.addHeader(title);
                addItems(title, menu);
            }
        });
        return button;
    }
}
