/*
 * A dialog for managing packs, with a sidebar of sections and a collection tree next to a two-card
 * content area. Card 0 holds the pack list; card 1 is the source/destination page with the packs
 * location field. Choosing a section stores its list's hash in selectedHash. Each section compares
 * that value with its own hash to tell whether it is selected, and the pack button is shown only
 * when the value is non-zero. buildUi must run before dispose, because dispose uses the
 * locationField that buildUi creates.
 */
package unnamed;

import com.drarovan.flt.app.Application;
import com.drarovan.flt.packaging.manager.PackageEntry;
import com.drarovan.flt.packaging.manager.PackageManager;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.ramona.core.ListModel;

import java.io.File;
import java.util.function.Function;

public class PackageManagerDialog extends BaseDialog
{
	static final boolean assertionsDisabled;

	private PacksPanel packsPanel;

	private LocationField locationField;

	private EventListener pathListener;

	// Hash of the collection whose section is selected; 0 selects the location page
	private HashHolder selectedHash;

	private PackList packList;

	private SidebarContent sidebarContent;

	static
	{
		assertionsDisabled = !PackageManagerDialog.class.desiredAssertionStatus();
	}

	public static PackageManagerDialog create() {
		PackageManagerDialog dialog = new PackageManagerDialog();
		dialog.buildUi();
		dialog.finishCreate();
		if (!assertionsDisabled && !Assertions3.check(
				dialog.isValid())) {
			throw new AssertionError();
		}
		return dialog;
	}

	protected PackageManagerDialog() {
		pathListener = new PathListener(this);
		selectedHash = new HashHolder(Integer.valueOf(0));
	}

	protected final void buildUi() {
		super.initBase();
		initLayout();
		PackageManager packageManager = Application.getInstance().getPackageManager();
		packList = PackList
				.create((MessageList) packageManager.getPacks());
		packList.setListStyle(ListStyle.standard());
		// This is the same hash the Collections section is built with below, so that section
		// starts selected, matching showCard(0).
		selectedHash.setValue(packageManager.getPacks().hashCode());
		LayoutBox sidebar = LayoutBox.createVertical(7);
		sidebar.add(buildSection("Collections", packageManager.getPacks()));
		TreeView tree = TreeView.create();
		tree.setIndent(7);
		tree.setRenderer(new CollectionTreeRenderer(this));
		tree.setRoot((Object) packageManager.getPacks());
		sidebar.add(tree);
		Component updatesSection = buildSection("Package Updates", packageManager.getUpdates());
		bind(updatesSection.visibleProperty(), new NonEmptyCondition(packageManager.getUpdates()));
		sidebar.add(updatesSection);
		// A null list gives this section hash 0, so choosing it shows the location card.
		sidebar.add(buildSection("Source / Destination", (ListModel) null));
		sidebarContent = SidebarContent.create();
		sidebarContent.add(packList);
		sidebarContent.add(buildLocationRow());
		// Card 0 is the pack list and card 1 is the location row, in the order they were added.
		sidebarContent.showCard(0);
		sidebar.setBackground(Paints.sidebarBackground());
		LayoutBox body = LayoutBox.of(3, new Component[] { sidebar, sidebarContent });
		PushButton button = PushButton.create();
		button.setAction(new PackActionHandler(this));
		bind(button.enabledProperty(), packList.hasSelection());
		button.setStyle(ButtonLook.standard());
		// The button is hidden while selectedHash is 0, that is, while the Source / Destination
		// page is chosen; the function maps the stored Integer to whether it is non-zero.
		bind(button.visibleProperty(), new MappedValue(selectedHash,
				new Function() {
					@Override
					public Object apply(Object o) {
						return Boolean.valueOf(apply((Integer) o));
					}

					public boolean apply(Integer integer) {
						return integer.intValue() != 0;
					}
				}));
		setContent((View) LayoutBox.createColumn(24, body, button));
	}

	// Selecting a section shows the packs of its collection, or the location page when it has none
	private Component buildSection(final String s, final ListModel listModel) {
		// The hash is taken once, here; the selected check and the click handler both use this
		// stored value.
		final int i = listModel != null ? listModel.hashCode() : 0;
		return SidebarSection.create(this, s, new ValueEquals(selectedHash, Integer.valueOf(i)),
				new Runnable() {
					public void run() {
						if (listModel != null) {
							packList.setPacks((MessageList) listModel);
							sidebarContent.showCard(0);
						} else {
							sidebarContent.showCard(1);
						}
						// The hash is stored after the content has switched, and storing it
						// updates the selected state and the button's visibility.
						selectedHash.setValue(i);
					}
				});
	}

	private Component buildLocationRow() {
		PackageManager packageManager = Application.getInstance().getPackageManager();
		packsPanel = PacksPanel.create(packageManager);
		packsPanel.setSizing(Sizing.FILL);
		Label sourceLabel = Label.create("Source");
		sourceLabel.setAlignment(0.5F);
		Label destinationLabel = Label.create("Destination");
		destinationLabel.setAlignment(0.5F);
		Preferences preferences = Application.getInstance().getPreferences();
		locationField = LocationField.create("Select location where packs are installed (will also move existing packs)", true);
		locationField.setSizing(Sizing.FILL);
		locationField.setDirectory(preferences.getPacksLocation());
		// The location field is enabled only while the package manager is ready and not busy, and
		// it is editable only as far as the preferences allow.
		bind(locationField.enabledProperty(), new AndCondition(new NotCondition(packageManager.busyProperty()), packageManager.readyProperty()));
		locationField.addListener(pathListener);
		bind(locationField.editableProperty(), preferences.packsLocationEditable());
		return Padding.wrap(LayoutBox.createColumn(3, sourceLabel, packsPanel,
				Padding.wrap(Paints.divider(), 0, 0, 16, 8), destinationLabel,
				locationField),
				0, 32, 7, 7);
	}

	@Override
	public void dispose() {
		super.dispose();
		// Removes the listener added in buildLocationRow; if buildUi never ran, locationField is
		// null here.
		locationField.removeListener(pathListener);
	}

	/**
	 * Hands this dialog and the chosen directory to the application.
	 */
	protected void relocatePacks(File file) {
		Application.getInstance().setFileOther(this, file);
	}

	static Component access$1400(PackageManagerDialog dialog, String s, ListModel listModel) {
		return dialog.buildSection(s, listModel);
	}

	/**
	 * Shows each pack of the collection tree as a label with its name, and the tree's root (the list
	 * of the packs) as "All Packs".
	 */
	static final class CollectionTreeRenderer implements TreeNodeRenderer {
		private final PackageManagerDialog dialog;

		CollectionTreeRenderer(final PackageManagerDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public Component createCell(final Object node) {
			return TextLabel.create(node instanceof PackageEntry ? ((PackageEntry) node).getName() : "All Packs");
		}
	}

	/**
	 * The action of the dialog's pack button: installs the packs selected in the pack list.
	 */
	static final class PackActionHandler implements Runnable {
		private final PackageManagerDialog dialog;

		PackActionHandler(final PackageManagerDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void run() {
			final java.util.List packs = dialog.packList.getSelectedPacks();
			// An empty selection does nothing. Otherwise all selected packs go to the package
			// manager in one call, titled "Install packs".
			if (!packs.isEmpty()) {
				Application.getInstance().getPackageManager().installAll(packs, "Install packs", null);
			}
		}
	}
}
