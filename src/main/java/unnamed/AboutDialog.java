/*
 * Builds an about panel that shows help links, product and build details and legal text. The
 * static create method runs buildContent and then finish, and buildContent adds a header and four
 * sections in a fixed order: two help cells, a version section, and a spacer section titled after
 * the host window. The version section fills the shared contentLayout field with an icon, the
 * product name with revision lines, key/value rows, an empty usage table, and legal text with a
 * link. The usage table gets its content only later, in onPostCreate, and only when memory display
 * is switched on.
 */
package unnamed;

import com.drarovan.base.platform.MemoryCategory;
import com.drarovan.flt.app.ProductInfo;
import com.drarovan.flt.app.StudioApplication;

import java.util.List;

public class AboutDialog extends BasePanel {

	private final LayoutPanel contentLayout =
			LayoutPanel.withColumns(3);

	private final AbstractTimelineBase usageTable =
			AbstractTimelineBase.create();

	/**
	 * Static, so every dialog instance adds this same spacer object.
	 */
	private static final Spacer spacer = new Spacer(0);

	/**
	 * Read once when the class loads, so setting the showNativeMemoryUsage property after that
	 * changes nothing.
	 */
	private static final boolean showMemoryUsage = System
			.getProperty("showNativeMemoryUsage") != null
			|| DebugHook.isEnabled();

	public static AboutDialog create(final PanelContext context) {
		final AboutDialog dialog = new AboutDialog();
		dialog.buildContent(context);
		dialog.finish();
		// Checked only when assertions are enabled.
		assert Invariants.isValid(dialog.isInitialized());
		return dialog;
	}

	protected AboutDialog() {
	}

	protected final void buildContent(final PanelContext context) {
		super.onInit();

		addHeader();
		final MainWindow window = context.getMainWindow();
		addSection("Online Help",
				createHelpButton(window, "dash://help.json"));
		addSection("Documentation",
				createHelpButton(window, "doc://doc.json"));
		addSection("About", buildVersionSection());
		addSection(getHost().getTitle(), spacer);
	}

	private Component createHelpButton(final MainWindow window,
			final String path) {
		final ContentView onlineHelp = CatalogPanel.loadCatalog(path);
		onlineHelp.setAutoScale(true);
		// 600000 ms is ten minutes.
		onlineHelp.setTimeoutMillis(600000);
		final Cell cell = Cell.wrap(
				PaddedBox.forNodeWithMargins(onlineHelp, 0, 0, 0, 32));
		cell.setMargins(0, 32, 0, 0);
		cell.setFocusable(false);
		cell.setEnabled(true);
		// Both help cells get the same help URI from resources, whatever catalog path they loaded.
		cell.getAction().setUri(getResources().getHelpUri());
		return cell;
	}

	private Component buildVersionSection() {

		final ProductInfo info = StudioApplication.getInstance()
				.testServiceConnection();

		final Icon icon = Icon.of(info.getIcon());
		icon.setScale(0.5f);

		final PaddedBox iconBox = PaddedBox.forNodeUniform(icon, 0);
		iconBox.setClipped(true);
		contentLayout.add(iconBox);

		contentLayout.setPadding(PanelContext.ofSpacing(2));
		final TextLabel title = TextLabel.create(info.getName());
		title.setStyleClass("Title large");
		// The title sits between 15 and 11 units of spacing.
		contentLayout.addSpacing(15L);
		contentLayout.add(title);
		contentLayout.addSpacing(11L);

		addInfoRow("version", "3.0");

		addInfoRow("build_date", "2019-07-12");

		String branch = "releases";
		final String bfix = "-fixes";
		if (branch.endsWith(bfix)) {
			// Strips a trailing "-fixes" from the branch name, for example "releases-fixes"
			// (length 14) becomes substring(0, 14 - 6) = "releases". A name without that suffix is
			// left unchanged.
			branch = branch.substring(0, branch.length() - bfix.length());
		}
		final boolean showDeveloperStuff =
				"3.0".equals("none");
		// Only the first 12 characters of the revision hash are kept for display.
		final String revId = "cb0fae742695dc40ecae6ac66c7181fb738b0153"
				.substring(0, 12);
		// Adds revision and branch details after the product name in the title text.
		title.setText(info.getName() + "\n" + "revid: " + revId + "\n" + "branch: " + branch + "\n" +
				"revision: " + 80658);
		if (showDeveloperStuff) {
			addInfoRow("revisionid", revId);
			addInfoRow("branch", branch);
			addInfoRow("revision", Integer.toString(80658));
			addInfoRow("build_type", "release");
			addInfoRow("java_version", System.getProperty("java.version"));

		}
		if (!"".isEmpty()) {
			addInfoRow("license_name", "");
		}

		// Added here while still empty so that it holds its place between the info rows and the
		// legal text, and onPostCreate fills it later.
		contentLayout.add(usageTable);

		final LegalInfo legalInfo =
				LegalInfo.of(Localization.getString("about_dialog.legal.info"));
		legalInfo.setSource(getResources().getLegalUri());
		contentLayout.addSpacing(20L);
		contentLayout.add(legalInfo);
		contentLayout.addSpacing(20L);
		final LinkLabel linkText = LinkLabel
				.of(Localization.getString("about_dialog.legal.link_text"),
						"doc:///legal.html");
		contentLayout.add(linkText);

		return contentLayout;
	}

	/**
	 * Looks up the key's text under "about_dialog." plus the key, so "version" reads
	 * "about_dialog.version". The value text is used as given. The key is drawn in the palette's
	 * primary color and the value in its secondary color.
	 */
	private void addInfoRow(final String key, final String value) {
		final TextLabel keyText =
				TextLabel.of(Localization.getString("about_dialog." + key));
		keyText.setColor((TextColor) getStyleProvider().getPalette().getPrimaryColor());
		keyText.setScale(1.0f);
		final TextLabel valueText = TextLabel.of(value);
		valueText.setColor((TextColor) getStyleProvider().getPalette().getSecondaryColor());
		contentLayout.add(
				LayoutPanel.createRow(7, new Component[]{RowEditor.create(keyText, false, false),
						RowEditor.create(valueText, true, false)}));
	}

	@Override
	protected void onPostCreate() {
		super.onPostCreate();
		if (showMemoryUsage) {
			usageTable
					.setContent((Paintable) buildUsageTable());
		}
	}

	private Component buildUsageTable() {
		final GridTable table = GridTable.create();
		table.setHeaderVisible(true);
		table.getColumns().setColumnCount(5);
		int i = 0;
		// Each category takes the next row index i: its name goes in column 0 and its formatted
		// usage in column 1.
		for (final MemoryCategory cat : (List<MemoryCategory>) MemoryCategory.getAll()) {

			final TextLabel label = TextLabel.of(cat.getName());
			label.setColor((TextColor) getStyleProvider().getPalette().getPrimaryColor());
			table.setCell(label, 0, i);
			table.setCell(UsageFormatter.format(cat), 1, i);
			i += 1;
		}
		return table;
	}

	/**
	 * The window the dialog is shown over: the application's main window (the dialog is built
	 * before it has a window of its own).
	 */
	protected MainWindow getHost() {
		return StudioApplication.getInstance().getMainWindow();
	}

}
