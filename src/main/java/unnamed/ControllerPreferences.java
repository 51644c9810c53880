/*
 * Builds the controller preferences page: a takeover-mode switch row, then a Controllers block
 * with an auto-add item, a loading indicator and a manual-add button, then the device groups and
 * per-device settings. The two lists are ObjectBase components fed from the DeviceSlotStore.
 * ControllerSectionFactory turns each group into a section through buildSection, and
 * PreferenceItemFactory turns each switch item into a settings panel. The button builds a fresh
 * sorted device list through buildDeviceList on every press, and choosing an entry, like the Add
 * buttons, writes back to the store.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.DeviceSlotStore;
import com.drarovan.ramona.core.SwitchState;

import java.util.Collections;
import java.util.List;

public class ControllerPreferences extends AbstractControllerPreferences {

    /**
     * buildPage has to run before finishInit; the assertion checks the root only when assertions
     * are enabled.
     */
    public static ControllerPreferences createInitialized() {
        final ControllerPreferences instance = new ControllerPreferences();
        instance.buildPage();
        instance.finishInit();
        assert WidgetChecks.isValid(instance.getRoot());
        return instance;
    }

    protected ControllerPreferences() {
    }

    /**
     * Must follow buildLayout, because addWidget at the end appends into the content layout it
     * creates.
     */
    protected final void buildPage() {
        super.buildLayout();
        initPage();

        final DeviceSlotStore store = StudioApplication.getInstance().getPreferences().getDeviceSlotStore();

        // The switch is bound to the store's toggle, and its row becomes the first item of the
        // page's column.
        SwitchModel on = SwitchModel.of(store.getToggle());
        on.setPalette(Themes.INSTANCE);
        Component onOff = horizontalRow("Takeover mode", on);

        ControlPainter p = ControlPainter.create();
        p.setIcon("autoupdate.svg");

        horizontalRow(p.getTitle(), store.getToggleWidget());
        p.setColors(Themes.INSTANCE);
        p.setPalette(Themes.INSTANCE);
        p.setText("Add detected controllers automatically");


        // Holds the auto-add row and then the manual-add panel, 7 apart.
        Layout controllerLayout = Layout.create();
        controllerLayout.setSpacing(7);
        controllerLayout.setWeight(0.5f);

        PanelRow topRow = PanelRow.create();
        topRow.setBackground(getBackground());
        PainterList itemList = PainterList.create();
        itemList.add(p);

        controllerLayout.add(topRow);
        topRow.add(itemList);

        LoadingWidget spinny = LoadingWidget.create();

        horizontalRow(spinny.getIndicator(), store.getEnabledWidget());


        // The loading indicator gets a margin of 4 on one side only and is anchored right in the
        // top row.
        PaddedBox loaderBox = PaddedBox.forNodeWithMargins(spinny, 4, 0, 0, 0);
        loaderBox.setAnchor(Anchor.RIGHT);
        topRow.add(loaderBox);

        ActionButton button = ActionButton.withLabel(AppContext.getString("preferences.controllers.add_manually"));
        button.setEnabled(true);
        button.setPalette(this.getBackground());
        // Each press builds a new device list from the device service's current entries and adds a
        // manual AddAction to it.
        button.setAction(() -> buildDeviceList(store)
                .addAction(new AddAction(button, AddMode.MANUAL, AddMode.DEFAULT, 1L, 0L), true)

        );

        PanelRow panelLayout = PanelRow.create();
        Icon arrow = Icon.load("sub_menu_arrow.svg");
        arrow.setColor((ForegroundColor) getPanelHost().getPanel());
        final PaddedBox arrowPadding = PaddedBox.forNodeUniform(arrow, 1);
        arrowPadding.setScale(1.0f);
        arrowPadding.setOffset(0.5f);

        panelLayout.add(button);
        panelLayout.add(arrowPadding);
        panelLayout.setBackground(getBackground());
        controllerLayout.add(panelLayout);

        Component panelWithSpinny = controllerLayout;


        Component horizRow = horizontalRow("Controllers", panelWithSpinny);

        // Device groups first, then the per-device settings panels, 7 apart.
        Layout categoryItemsListsLayout = Layout.withSize(7);
        final ObjectBase items = ObjectBase.create();
        items.setKind(8);
        items.setFactory(new ControllerSectionFactory(this));
        items.setSource(store.getGroups());
        categoryItemsListsLayout.add(items);
        final Component switchComponent = buildSwitchWidget(store.getSwitches());
        categoryItemsListsLayout.add(switchComponent);

        // columnWithDividers puts a spacer between the takeover row and the controllers block.
        addWidget(columnWithDividers(
                onOff,
                Layout.sized(12, horizRow, categoryItemsListsLayout)
        ));
    }


    /**
     * Called by ControllerSectionFactory for each group. A group with exactly one part gets a
     * single Add button on its title row that adds that part. Any other size, zero included, gets
     * the title row above an indented list with one Add row per part; for example, parts A and B
     * give the title and two rows, each adding its own part.
     */
    Component buildSection(PathKey group) {

        TextLabel label = TextLabel.withTitle(group.getName());
        TextLabel subLabel = TextLabel.withSubtitle(group.getDisplayName());

        Layout layout = Layout.withKind(3);
        layout.setWeight(0.5f);
        layout.add(label);
        layout.add(subLabel);

        Layout sectionLayout = layout;
        if (group.size() == 1) {
            final PathPart deviceItem = group.getPart(0);


            ActionButton button = ActionButton.withLabel("Add");
            button.setPalette(Themes.INSTANCE);
            button.setColors(Themes.SECONDARY);
            button.setAction(() -> getSettings().getDeviceSlotStore().addDevice(deviceItem));

            layout.pack();
            layout.add(button);
        } else {
            Layout column = Layout.empty();
            column.add(layout);
            final Layout content = Layout.empty();
            // Indented by 20 on one side, so the part rows sit under the title.
            column.add(PaddedBox.forNodeWithMargins(content, 20, 0, 0, 0));
            for (PathPart part : (List<? extends PathPart>) group.getParts()) {
                content.add(buildItemWidget(part));
            }
            sectionLayout = column;
        }


        // The padding from the theme metrics, reached through getBrush, is applied after the box
        // is made with 7.
        PaddedBox sectionLeftPadding = PaddedBox.forNodeUniform(sectionLayout, 7);
        sectionLeftPadding.setPadding(getBrush().getMetrics().getPadding());
        return sectionLeftPadding;
    }

    /**
     * Each row shows the text from the part name's getStyle as a subtitle, with an Add button that
     * adds this part to the store's device slots.
     */
    private Component buildItemWidget(PathPart deviceItem) {
        ActionButton button = ActionButton.withLabel("Add");
        button.setPalette(Themes.INSTANCE);
        button.setColors(Themes.SECONDARY);
        button.setAction(() -> getSettings().getDeviceSlotStore().addDevice(deviceItem));

        TextLabel label = TextLabel.withSubtitle(deviceItem.getName().getStyle());

        Layout layout = Layout.withKind(3);
        layout.setWeight(0.5f);
        layout.add(label);
        layout.pack();
        layout.add(button);


        return layout;
    }

    /**
     * Items come from the switch state and are turned into ControllerSettingsPanel components by
     * PreferenceItemFactory.
     */
    private Component buildSwitchWidget(SwitchState switches) {
        final ObjectBase boxes = ObjectBase.create();
        boxes.setFactory(new PreferenceItemFactory(this));
        boxes.setKind(7);
        boxes.setSource((Object) switches);
        return boxes;
    }

    /**
     * Returns an empty builder when the service gives no entry list. Otherwise it sorts that list
     * in place and walks it, opening a new GroupHeader section each time the category changes.
     * Each entry's widget adds that entry as a store slot when chosen.
     */
    public ContentBuilder buildDeviceList(DeviceSlotStore store) {
        final ContentBuilder contentBuilder = ContentBuilder.create(this);
        List<DeviceEntry> entries = StudioApplication.getInstance().getDeviceService().getEntries();
        if (entries != null) {
            Collections.sort(entries, new ControllerEntryComparator(this));


            // The first section is opened by the null check, not by this value, so an entry with
            // an empty category still gets its own header.
            String currentCat = "";
            ContentBuilder categorySection = null;
            for (DeviceEntry entry : entries) {
                final String cat = entry.getCategory();

                // entries are sorted, so a new section starts whenever the category changes
                if (categorySection == null || !cat.equals(currentCat)) {
                    categorySection = ContentBuilder.create(this);
                    contentBuilder.addSection(GroupHeader.create(cat, categorySection));
                    // Because the comparator sorts Generic first, this flush happens at most once,
                    // right after the first header.
                    if (cat.equals("Generic")) {
                        contentBuilder.flush();
                    }

                }

                categorySection.add(entry.toWidget(false, true), () -> {
                            store.addSlot(entry);

                        }
                );
                // Kept for the next entry's category comparison.
                currentCat = cat;
            }

        }
        return contentBuilder;
    }
}
