package unnamed;

/**
 * Listens to the condition of a conditional binding: when it flips, the binding follows the
 * other value and tells its listeners.
 */
class ConditionChangeForwarder implements EventListener
{
	final ConditionalBinding binding;

	ConditionChangeForwarder(final ConditionalBinding binding)
	{
		this.binding = binding;
	}

	@Override
	public void eventOccurred(final Object event)
	{
		binding.refreshAndFire();
	}
}
