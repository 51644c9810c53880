package unnamed;

/**
 * Hands the changes of the source a transforming property wraps on to the property's own
 * listeners, with the values as the property shows them. Split by role (D2) from
 * ForwardingListener, the button binder of labelled containers.
 */
class ChangeForwarder implements EventListener
{
	final TransformingProperty owner;

	ChangeForwarder(final TransformingProperty owner)
	{
		this.owner = owner;
	}

	/**
	 * A change of the wrapped value (new value first, old value second) is told with both values
	 * transformed out; any other event tells the property's current value.
	 */
	@Override
	public void eventOccurred(final Object event)
	{
		if (event instanceof ValuePair3) {
			final ValuePair3 change = (ValuePair3) event;
			final Object newValue = change.getFirst();
			final Object oldValue = change.getSecond();
			owner.fireValueChanged(owner, owner.transformOut(newValue), oldValue != null ? owner.transformOut(oldValue) : null);
		} else {
			owner.fireValueChanged(owner, owner.getValue(), null);
		}
	}
}
