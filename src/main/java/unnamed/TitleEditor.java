/*
 * Property editor for module devices that shows and edits the title shared by the selected
 * devices. Refreshing recomputes the displayed title, and differing titles show as the placeholder
 * (mixed). An edit applies the new title to every selected device inside one transaction.
 */
package unnamed;

import java.util.List;

import com.drarovan.flt.document.core.master.device.ModuleDevice;

public class TitleEditor extends DevicePropertyEditor {

	public static TitleEditor create(EditorRegistry registry, Project project) {
		final TitleEditor result = new TitleEditor();
		result.initialize(registry, project);
		result.finishInitialization();
		assert Asserts.checkObject(result.isValid());
		return result;
	}

	protected TitleEditor() {
	}

	protected final void initialize(EditorRegistry registry, Project project) {
		super.initializeEditor(registry, project);
		createControls();
	}

	@Override
	public DeviceType getDeviceType() {
		return ModuleDeviceType.getInstance();
	}

	@Override
	public void refresh() {
		super.refresh();
		updateCommonTitle();
		getFlagControl().update();
		getColorControl().update();
	}

	/**
	 * Example: titles A, A, B show (mixed) as soon as B is reached; A, A shows A; an empty
	 * selection passes null.
	 */
	private void updateCommonTitle() {
		@SuppressWarnings("unchecked")
		final List<ModuleDevice> moduleDevices = getSelectedDevices();
		String commonTitle = null;
		for (final ModuleDevice moduleDevice : moduleDevices) {
			final String deviceTitle = moduleDevice.getTitle();
			if (commonTitle == null) {
				commonTitle = deviceTitle;
			} else {
				if (!commonTitle.equals(deviceTitle)) {
					setDisplayedTitle("(mixed)");
					return;
				}
			}
		}
		setDisplayedTitle(commonTitle);
	}

	@Override
	protected void onTitleEdited(String title) {
		super.onTitleEdited(title);
		// Committing the placeholder unchanged would rename every device to (mixed), so that text
		// is skipped.
		if (!title.equals("(mixed)")) {
			startTransaction("Change title", getTransactionTarget(getOwner().getOwner()));
			@SuppressWarnings("unchecked")
			final List<ModuleDevice> moduleDevices = getSelectedDevices();
			for (final ModuleDevice moduleDevice : moduleDevices) {
				moduleDevice.setTitle(title);
			}
			commitTransaction();
			// Recomputed after the commit so the field shows the titles now stored.
			updateCommonTitle();
		}
	}

	@Override
	protected FlagSelector createFlagSelector() {
		return FlagSelector.create(this, new DeviceFlagAdapter(this));
	}

	@Override
	protected ColorSelector createColorSelector() {
		return ColorSelector.create(this, ColorOption.values(), new ColorChangeHandler(this));
	}
}
