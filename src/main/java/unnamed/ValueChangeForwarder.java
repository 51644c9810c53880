package unnamed;

/**
 * Listens to the two values of a conditional binding: a change of either makes the binding read
 * its value again and tell its listeners when it changed.
 */
class ValueChangeForwarder implements EventListener
{
	final ConditionalBinding binding;

	ValueChangeForwarder(final ConditionalBinding binding)
	{
		this.binding = binding;
	}

	@Override
	public void eventOccurred(final Object event)
	{
		binding.refreshAndFire();
	}
}
