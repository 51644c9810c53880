package unnamed;

/**
 * Event handler that casts each event to ValuePair3 and shows its first element, as a String, in
 * the owner's label.
 */
class StatusListener implements EventHandler
{
	final StatusView owner;

	StatusListener(StatusView owner){
		this.owner = owner;
	}

	public void onMessage(final ValuePair3 valuePair3){
		this.owner.label.setText((String)valuePair3.getFirst());
	}

	@Override
	public void eventOccurred(Object event) {
		onMessage((ValuePair3)event);
	}
}
