/*
 * Adapts the host panel's toWidget to ComponentModel by casting each data item to WidgetItem and
 * delegating the call to the panel.
 */
package unnamed;

class TestRunnerWidgetFactory implements ComponentModel {
	final TestRunnerPanel host;

	TestRunnerWidgetFactory(TestRunnerPanel host) {
		super();
		this.host = host;
	}

	public Component toWidget(WidgetItem item) {
		return host.toWidget(item);
	}
	/**
	 * @see unnamed.ComponentModel#createWidget(java.lang.Object)
	 */
	@Override
	public Component createWidget(Object data) {
		// Data that is not a WidgetItem throws ClassCastException here.
		return toWidget((WidgetItem)data);
	}
	
	
}
