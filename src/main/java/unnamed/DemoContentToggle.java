/*
 * Singleton toggle that shows or hides demo content, builds its label from the shared model, and
 * creates DemoContentToggleModel models.
 */
package unnamed;

public class DemoContentToggle extends ContentFilterToggle {

	private static final DemoContentToggle INSTANCE = new DemoContentToggle();

	public static DemoContentToggle getInstance() {
		return INSTANCE;
	}

	private DemoContentToggle() {
		super(HiddenContentOption.DEMO_CONTENT);
	}

	@Override
	public String getToggleLabel(SharedRef modelRef) {
		// For a count of 3 the label reads "Show 3 demo files" when the target is not owned, and
		// "Hide 3 demo files" otherwise.
		return (!modelRef.isOwnsTarget() ? "Show " : "Hide ") + modelRef.getCount() + " demo files";
	}

	@Override
	public String getTooltip(SharedRef modelRef) {
		return "Demo content is content that you currently don't own the licence to and saving is disabled if this content is used";
	}

	@Override
	protected ToggleModel createModel(boolean selected) {
		return new DemoContentToggleModel(this, selected);
	}

}
