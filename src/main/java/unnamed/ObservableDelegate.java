package unnamed;

/** An abstract implementation of the {@link MeterSource} interface
 * which delegates to, but does <em>not</em> extend, a passed-in
 * {@link MeterSource}.
 */
public abstract class ObservableDelegate implements MeterSource
{
	/**
	 * The null check is an assertion only; with assertions off, a null delegate fails on first
	 * use.
	 */
	public ObservableDelegate(final MeterSource delegate)
	{
		assert ValueModelsChecks.verify(delegate != null);
		this.delegate = delegate;
	}

	/**
	 * Listeners are registered on the delegate, so events come from it and not from this wrapper.
	 */
	@Override
	public void addListener(final EventListener listener)
	{
		delegate.addListener(listener);
	}

	@Override
	public void removeListener(final EventListener listener)
	{
		delegate.removeListener(listener);
	}

	@Override
	public Object getValue()
	{
		return delegate.getValue();
	}

	@Override
	public boolean isObservable()
	{
		return delegate.isObservable();
	}

	@Override
	public boolean isSettable()
	{
		return delegate.isSettable();
	}

	@Override
	public void setValue(final Object value)
	{
		delegate.setValue(value);
	}

	public MeterSource getDelegate()
	{
		return delegate;
	}

	private final MeterSource delegate;
}
