package unnamed;

/**
 * The selector of a routing destination: an input selector over the destinations that its input
 * tree offers.
 */
public class DestinationSelectorPanel extends EnumFilterDevice {

	public static DestinationSelectorPanel create(InputTree tree) {
		DestinationSelectorPanel panel = new DestinationSelectorPanel();
		panel.initialize(tree);
		panel.finishConstruction();
		assert InputAssertions.verify(panel.isConstructed());
		return panel;
	}

	protected DestinationSelectorPanel() {
	}
}
