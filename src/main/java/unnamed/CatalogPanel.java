/*
 * Turns a parsed catalog tree into a widget. loadCatalog pairs a URI with CatalogReader for
 * parsing and with CatalogWidgetFactory, which calls createPanel to build the display. Each
 * section becomes a stacked box, and each entry becomes a row. A row holds an image, a title or
 * link, a description, the listed packages that are not installed, and up to two action buttons.
 * The Open button either opens the entry's URI directly or first installs the listed packages that
 * are missing.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.packaging.core.InvalidPackageIdException;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.manager.PackageEntry;
import com.drarovan.flt.packaging.manager.PackageManager;
import com.drarovan.flt.packaging.manager.PackageState;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.io.FileUtils;

public class CatalogPanel extends AbstractWidgetBase {

    /**
     * The reader may narrow the parsed tree to the URI's fragment before the factory builds a
     * panel from the resulting CatalogNode.
     */
    public static ContentView loadCatalog(final String uri) {
        return ContentView.create(uri, new CatalogReader(), new CatalogWidgetFactory());
    }

    public static CatalogPanel createPanel(final CatalogNode root) {
        final CatalogPanel panel = new CatalogPanel();
        // Content is built before finishCreation is called. The component check below runs only
        // when Java assertions are enabled.
        panel.buildContent(root);
        panel.finishCreation();
        assert Assertions3.isTrue(panel.getComponent());
        return panel;
    }

    protected CatalogPanel() {
    }

    protected final void buildContent(final CatalogNode root) {
        // Base widget setup runs first, and the root component is set only after every section has
        // been built.
        super.initWidget();
        buildLayout();

        // Sections are stacked with a 28-unit gap; a root with no sections yields an empty box.
        final ComponentBox rootLayout = ComponentBox.withGap(28);
        for (final CatalogSection section : root.getSections()) {
            final Component sectionComponent = buildSection(section);
            rootLayout.add(sectionComponent);
        }
        setRootComponent(rootLayout);
    }

    private Component buildSection(final CatalogSection section) {
        final String title = section.getTitle();
        final ComponentBox content = ComponentBox.column();
        content.setGap(16);
        for (final CatalogEntry entry : section.getEntries()) {
            content.add(buildEntry(entry));
        }

        // A null or empty title returns the bare entry column. Otherwise the upper-cased title, in
        // the theme's accent colour with margins 0, 0, 8, 8, sits directly above the column with
        // no gap.
        if (title != null && !title.isEmpty()) {
            final ComponentBox layout = ComponentBox.column();
            layout.setGap(0);
            final TextLabel label = TextLabel.labelOf(title.toUpperCase());
            label.setColor(getTheme().getAccentColor());
            layout.add(PaddedBox.forNodeWithMargins(label, 0, 0, 8, 8));
            layout.add(content);
            return layout;
        }
        return content;
    }

    private Component buildEntry(final CatalogEntry entry) {
        final URI infoUri = entry.getUri();
        final Component image;
        // With an info URI, both the 170 by 100 image and the title link to it; without one, they
        // are a plain image and a plain label.
        if (infoUri != null) {
            image = LinkedImage.create(entry.getImage(), 170, 100, true, infoUri);
        }
        else {
            image = ImageWidget.create(entry.getImage(), 170, 100, true);
        }
        final ComponentBox row = ComponentBox.row();
        row.setGap(16);
        row.setExpanded(false);
        row.add(image);
        final ComponentBox column = ComponentBox.column();
        row.add(column);
        if (infoUri != null) {
            final TextLink link = TextLink.create(entry.getTitle(), infoUri.toString());
            link.setTooltip("Text link");
            link.setBackground(Style.defaultStyle());
            column.add(link);
        }
        else {
            final TextLabel title = TextLabel.labelOf(entry.getTitle());
            column.add(title);
        }
        final Description description = Description.create(entry.getDescription());
        description.setWrapping(true);
        description.setSelectable(true);
        description.setStyle(Style.defaultStyle());
        column.add(description);

        final String[] packageIds = entry.getPackageIds();
        // A null id array skips the package block entirely. An id that fails to parse is printed
        // and skipped. An id with no known package, or one whose package is INSTALLED, adds
        // nothing. The "Bundled packages" block appears only if at least one listed package is in
        // another state.
        if (packageIds != null) {
            boolean hasRequiredPack = false;
            final PackageManager packageManager = StudioApplication.getInstance().getPackageManager();
            final ComponentBox packColumn = ComponentBox.withAlignment(1);
            packColumn.setBackground(Backgrounds.defaultBackground());
            packColumn.setWeight(0.5f);
            for (final String packId : packageIds) {
                try {
                    final PackageEntry pack = packageManager.getPackage(PackageId.parse(packId));
                    if (pack != null) {
                        if (pack.getState() != PackageState.INSTALLED) {
                            packColumn.add(buildPackageRow(pack));
                            hasRequiredPack = true;
                        }
                    }
                }
                catch (final InvalidPackageIdException invalidId) {
                    invalidId.printStackTrace();
                }
            }
            if (hasRequiredPack) {
                column.addSpacer(10);
                final ComponentBox packSection = ComponentBox.withChildren(8,
                    TextLabel.titleOf("Bundled packages"),
                    packColumn);
                packSection.setWeight(0.5f);
                column.add(packSection);
            }
        }
        final String appVersion = AppContext.get().getCurrentVersion();
        final String minVersion = entry.getMinVersion();
        final List<Component> actions = new ArrayList<>(3);
        // True only when the entry has an open URI, its minimum version is non-empty, and
        // compareVersions(min, current) is positive. In that case the "Applies to" notice is shown
        // and Open is added but disabled.
        final boolean versionMismatch = entry.getOpenUri() != null
            && minVersion != null
            && !minVersion.isEmpty()
            && AppContext.get().compareVersions(minVersion, appVersion) > 0;
        if (versionMismatch) {
            column.add(TextLabel.titleOf("Applies to " + AppContext.get().getAppName() + " " + minVersion + " or later"));
        }
        if (entry.getOpenUri() != null) {
            final ActionButton open = ActionButton.create("Open");
            open.setKind(ButtonKind.PRIMARY);
            open.setBackground(ButtonKind.ACCENT);
            actions.add(open);
            if (versionMismatch) {
                open.setEnabled(false);
            }
            else {
                // The lambda reads the entry's open URI and package ids again when it runs, not
                // when the button is built.
                open.setAction(() -> installPackages(entry.getOpenUri(), entry.getPackageIds()));
            }
        }
        final String onlineActionId = entry.getOnlineActionId();
        // A null or empty action id adds no button. An id with no matching action logs a warning
        // and adds none. An empty or null label falls back to the action's own name.
        if (onlineActionId != null && !onlineActionId.isEmpty()) {
            final ToggleWindowAction onlineAction = StudioApplication.getInstance().findActionById(onlineActionId);
            if (onlineAction != null) {
                final String label = entry.getActionLabel();
                final ActionButton button = ActionButton.create(label == null || label.isEmpty() ? onlineAction.getName() : label);
                button.setKind(ButtonKind.SECONDARY);
                button.setBackground(ThemeHolder.getTheme());
                button.setAction(() -> runAction(onlineAction));
                actions.add(button);
            }
            else {
                Assertions3.logger.warn("Could not find action for online resource with id " + onlineActionId);
            }
        }

        // The spacer and action row are added only when at least one of the two possible buttons
        // was created.
        if (!actions.isEmpty()) {
            final ComponentBox actionRow = ComponentBox.row();
            actionRow.setGap(10);
            column.addSpacer(10);
            column.add(actionRow);
            for (final Component component : actions) {
                actionRow.add(component);
            }
        }
        return row;
    }

    private Component buildPackageRow(final PackageEntry pack) {
        // The label joins the name with a readable size from FileUtils; for example, 2,097,152
        // bytes reads "2 MB".
        final String label = pack.getName() + " " + FileUtils.byteCountToDisplaySize(pack.getSizeBytes());
        final double scale = 0.6;
        final Icon icon = Icon.create(pack.getIconPath());
        icon.setBackground(Style.defaultStyle());
        icon.setStyle(Style.defaultStyle());
        icon.setLabel(label);
        icon.setScale(scale);
        // The main icon is tied to the package's state relative to INSTALLED, and the second
        // icon's image is chosen from the state by the mapping below.
        attachOverlay(icon.getOverlayTarget(), new StateOverlay(pack.getIconId(), PackageState.INSTALLED));

        final Icon status = Icon.createOverlay();
        status.setScale(scale);
        attachOverlay(status.getImage(), new IconOverlay(pack.getIconId(),
                (Function<PackageState, String>) state -> {
                    // Any state other than INSTALLED or UPDATABLE maps to an empty path.
                    switch (state) {
                        case INSTALLED:
                            return "packs/overlay_installed.svg";
                        case UPDATABLE:
                            return "packs/overlay_update.svg";
                        default:
                            return "";
                    }
                }));
        final PanelLayout2 cell = PanelLayout2.create();
        cell.add(icon);
        cell.add(status);
        return cell;
    }

    /**
     * Gathers the listed packages that parse, are known, and are not installed. If none remain,
     * the URI opens at once. Otherwise all of them are installed in one call, and an
     * InstallCallback holding this panel and the URI is passed along.
     */
    private void installPackages(final URI packageUri, final String[] packageIds) {
        final PackageManager packageManager = StudioApplication.getInstance().getPackageManager();
        final List<PackageEntry> packages = new ArrayList<>();
        if (packageIds != null) {
            for (final String idString : packageIds) {
                try {
                    final PackageEntry pack = packageManager.getPackage(PackageId.parse(idString));
                    if (pack != null && !pack.isInstalled()) {
                        packages.add(pack);
                    }
                }
                catch (final InvalidPackageIdException invalidId) {
                    invalidId.printStackTrace();
                }
            }
        }
        if (packages.isEmpty()) {
            StudioApplication.getInstance().openUri(packageUri);
        }
        else {
            packageManager.installAll(packages, "Installing required packages", new InstallCallback(this, packageUri));
        }
    }
}
