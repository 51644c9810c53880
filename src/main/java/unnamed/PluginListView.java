/*
 * Lists the items of an ItemSource with plug-in specific extras, built through create(), which
 * must run init before build. init installs the filter and an ItemKeyAdapter and registers two
 * change handlers, which dispose removes again. buildContent places a list of option toggle rows
 * under the base content. Each row's action writes to a Setting chosen by its option type. The
 * view's lifecycle hooks start, stop, activate and release the source. Item widgets may get drag
 * support, dimming and a favourite toggle, and the context menu adds stretch and rescan actions
 * for single plug-in entries.
 */
package unnamed;

import com.drarovan.flt.app.App;
import java.io.File;
import java.util.List;

public class PluginListView extends BrowserListView
{
    private PluginBrowser pluginBrowser;
    /**
     * Any app-wide change refreshes the whole list.
     */
    private final ChangeListener clearHandler = data -> itemList.refresh();
    /**
     * Always invalidates, but refreshes the list only for events marked as full updates; the event
     * must be a ChangeEvent or the cast fails.
     */
    private final ChangeListener updateHandler = event -> {
        invalidate();
        if (((ChangeEvent) event).isFullUpdate())
            itemList.refresh();
    };

    public static PluginListView create(final ItemSource context)
    {
        // init must come before build, since building reads the source, the adapter and the filter
        // that init prepares.
        final PluginListView view = new PluginListView();
        view.init(context);
        view.build();
        assert view.isBuilt();
        return view;
    }

    protected PluginListView()
    {
    }

    protected final void init(final ItemSource context)
    {
        super.initialize(context, true);

        setUp();
        itemList.setFilter(context.getItemFilter());
        // The adapter wraps this same source, so deletions made through the list go through
        // source.deleteItem.
        itemList.setAdapter(new ItemKeyAdapter(source));

        // Both handlers are removed in dispose; each must come off the same object it was added
        // to.
        source.addListener(updateHandler);
        App.getInstance().getChangeNotifier().addListener(clearHandler);
    }

    @Override
    public void dispose()
    {
        App.getInstance().getChangeNotifier().removeListener(clearHandler);
        source.removeListener(updateHandler);
        super.dispose();
    }

    @Override
    protected Widget buildContent(final Widget root,
                                final boolean groupingEnabled)
    {
        // The box stacks the base content first and the options list after it.
        final BoxWidget box = BoxWidget.create(0);

        final Widget core = super.buildContent(root, groupingEnabled);

        final ListWidget list = ListWidget.create();
        list.setSpacing(0);
        list.setItemBuilder(entry -> {
            return buildItem((OptionEntry) entry);
        });
        list.setItems(source.getOptionEntries());

        box.add(core);
        box.add(list);
        return box;
    }

    private Widget buildItem(final OptionEntry entry)
    {
        final ToggleRowWidget row = ToggleRowWidget.create();

        row.setStyle((RowStyle) ((com.drarovan.flt.widget.theme.BrowserTheme) getTheme()).getOptionStyles().getRowStyle());

        bind(row.getTitleSlot(), entry.getTitle());
        bind(row.getDescriptionSlot(), entry.getDescription());

        final OptionType r = entry.getType();

        /*
         * Optional property
         */
        final Setting opt = resolveOptionalTarget(r);
        if (opt != null) {
            bind(row.getEnabledSlot(), opt);
        }

        // Resolved once when the row is built, and throws IllegalStateException for any type other
        // than the two handled; the action reads entry.getValue() each time it runs.
        final Setting prop = resolveTarget(r);
        row.setAction(() -> prop.setBoolValue(entry.getValue()));

        return row;
    }

    private Setting resolveTarget(final OptionType type)
    {
        switch (type) {
            case DEMO_CONTENT: return App.getInstance().getPreferences().getBrowserPreferences().getDemoContentSetting();
            // Assumes the controller is a PluginBrowserController, otherwise ClassCastException.
            case REDUNDANT_PLUGINS: return ((PluginBrowserController) getController()).getRedundantPluginsFilter();
        }
        throw new IllegalStateException();
    }

    private static Setting resolveOptionalTarget(final OptionType type)
    {
        switch (type) {
            case REDUNDANT_PLUGINS: return App.getInstance().getPreferences().getBrowserPreferences().getPluginPreferences().getRedundantPluginsSetting();
        }
        return null;
    }

    @Override
    protected void applyConfig(final ViewConfig config)
    {
        super.applyConfig(config);
        // The source is activated only after the superclass has applied the config.
        source.activate();
    }

    @Override
    protected void onActivate()
    {
        // The source starts before the superclass activates and stops before it deactivates;
        // closing releases it.
        source.start();
        super.onActivate();
    }

    @Override
    protected void onDeactivate()
    {
        source.stop();
        super.onDeactivate();
    }
    @Override
    protected void onClose()
    {
        source.release();
        super.onClose();
    }

    @Override
    public boolean supportsGrouping()
    {
        return false;
    }

    @Override
    protected Widget createItemWidget(final ItemKey key)
    {
        Widget node = super.createItemWidget(key);
        // The key's item must be a BrowserItem.
        final BrowserItem file = (BrowserItem) key.getItem();
        // Drag support is added only after setPluginBrowser was given a non-null browser, and only
        // for plug-in content; the wrapper then replaces the node.
        if (pluginBrowser != null && ContentTypes.isPlugin(file.getContentType())) {
            node = PluginDragSupport.wrap(key, node, pluginBrowser, itemList);
        }
        final PluginStatus stat = file.getStatus();
        // A null status keeps full opacity; only a status that is present and invalid dims the
        // item to half.
        if (stat !=null && !stat.isValid()) {
            node.setOpacity(0.5);
        }
        return node;
    }

    @Override
    protected boolean isLocked(final BrowserEntry item)
    {
        // An item is locked only when editing is disallowed and the item is protected.
        return !App.getInstance().isEditingAllowed()
            && ((BrowserItem) item).isProtected();
    }

    @Override
    protected void decorateItem(final BrowserEntry item, final BoxWidget left)
    {
        super.decorateItem(item, left);
        final BrowserItem file = (BrowserItem) item;

        // Looked up for every item, even ones that get no button, so every item here must be a
        // FavoriteTarget.
        final Setting pathProperty = source.getFavoriteSetting((FavoriteTarget) file);

        if (!this.isLocked(item) && item.canBeFavorite()) {
            final ToggleButtonWidget button = ToggleButtonWidget.create();
            // The tooltip follows the button's value slot, switching between the add and remove
            // texts.
            bind(button.getValueSlot(), pathProperty);
            button.setLayout(ButtonLayout.compact());
            button.setIcon((Icon) getTheme().getIcons().get("Favorites"));

            bind(button.getTooltipSlot(), new ToggleTooltip(
                button.getValueSlot(),
                AppContext.translate("mouse.collections.add.desc"),
                AppContext.translate("mouse.collections.remove.desc")));
            left.add(button);
            left.setGap(4L);
        }
    }

    public void setPluginBrowser(final PluginBrowser pluginBrowser)
    {
        this.pluginBrowser = pluginBrowser;
    }

    @Override
    public void fillContextMenu(final ContextMenu menu,
                          final List items
                         )
    {
        super.fillContextMenu(menu, items);
        // The extra entries appear only when exactly one item is selected, and only for plug-in
        // entries.
        if (items.size() == 1) {
            final BrowserEntry item = (BrowserEntry) items.get(0);
            if (item instanceof PluginEntry) {
                menu.addSeparator();
                final PluginSettings pluginManager = App.getInstance().getPreferences().getPluginSettings();
                // The stretch entry needs both platform support and availability in the plug-in
                // settings.
                if (PluginScanners.isDpiStretchSupported() && pluginManager.isStretchAvailable()) {
                    final PluginEntry entry = (PluginEntry) item;
                    menu.addItem("Stretch Plug-in Window to Match DPI",
                        pluginManager.getStretchToDpiSetting(
                            entry.getKey(),
                            entry.getName(),
                            entry.getFormat()));

                }
                // File and bundle entries pick different scanners; after a rescan the status takes
                // the entry's new scan state.
                if (item instanceof PluginFileEntry) {
                    final PluginEntry entry = (PluginEntry) item;
                    final PluginStatus stat = entry.getStatus();
                    final File file = entry.getFile();
                    menu.addItem("Rescan Plug-in", () -> {
                        PluginScanners.getFileScanner()
                            .rescan(file);
                        stat.setState(entry.getScanState());
                    });
                }
                else if (item instanceof PluginBundleEntry) {
                    final PluginEntry entry = (PluginEntry) item;
                    final PluginStatus stat = entry.getStatus();
                    final File file = entry.getFile();
                    menu.addItem("Rescan Plug-in", () -> {
                        PluginScanners.getBundleScanner()
                            .rescan(file);
                        stat.setState(entry.getScanState());
                    });
                }
            }
        }

    }

    /** The device the listed plug-ins go to. */
    private Device targetDevice;

    /** Makes the device the one the listed plug-ins go to, and lists them again for it. */
    public void resolveTarget(final Device device)
    {
        // Overloads the private resolveTarget(OptionType); the argument type decides which one
        // runs. invalidate makes the view redraw for the new device.
        targetDevice = device;
        invalidate();
    }
}
