/*
 * A browser builder whose view is a BrowserPanel opened at the controller's current browser
 * location, created with this builder and a null third argument.
 */
package unnamed;

public class SourceBuilder extends BrowserBuilder {
	static final boolean assertionsDisabled = !SourceBuilder.class
			.desiredAssertionStatus();

	protected SourceBuilder() {
	}

	@Override
	protected ViewPanel createView(DocumentViewController controller) {
		return createParams(controller);
	}

	protected BrowserPanel createParams(DocumentViewController controller) {
		return BrowserPanel.create(this,
				controller.getBrowserState().getLocation(),
				null);
	}

}
