/*
 * Calls sync on its target once per event; the event is cast to ValuePair3 but otherwise unused.
 */
package unnamed;

class EventForwarder2 implements EventHandler {
	final Synchronizer target;

	EventForwarder2(final Synchronizer target) {
		super();
		this.target = target;
	}

	public void forwardEvent(ValuePair3 event) {
		target.sync();
	}

	@Override
	public void eventOccurred(Object event) {
		forwardEvent((ValuePair3) event);
	}

}
