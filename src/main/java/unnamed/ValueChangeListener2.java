/*
 * Listener that stores a change's first value on its owner and then fires the change. When the
 * owner's priority is at or above its threshold, both steps are scheduled instead, with the
 * priority passed to the scheduler.
 */
package unnamed;

class ValueChangeListener2 implements EventListener {
	final ValueOwnerBase owner;

	ValueChangeListener2(ValueOwnerBase owner) {
		this.owner = owner;
	}

	public void handleChange(ValuePair3 pair) {
		int i = owner.getPriority();
		if (i >= owner.THRESHOLD)
			AppContext.getScheduler().schedule(() -> {
				owner.value = pair.getFirst();
				owner.fireEvent(pair);
			}, i);
		else {
			owner.value = pair.getFirst();
			owner.fireEvent(pair);
		}
	}

	@Override
	public void eventOccurred(Object evt) {
		handleChange((ValuePair3) evt);
	}

}
