package unnamed;

/**
 * The model of the demo content toggle: whether demo content is shown; the toggle is shown as on
 * while it is.
 */
public class DemoContentToggleModel implements ToggleModel {
	private final DemoContentToggle toggle;
	private final BooleanSetting2 selected;

	public DemoContentToggleModel(final DemoContentToggle toggle, final boolean selected) {
		this.toggle = toggle;
		this.selected = new BooleanSetting2(selected);
	}

	public DemoContentToggle getContentToggle() {
		return toggle;
	}

	@Override
	public Listenable getToggle() {
		return selected;
	}

	@Override
	public Listenable getActiveState() {
		return selected;
	}
}
