/*
 * Log filter that hands every accept decision to a wrapped handler and reports a fixed finality
 * flag given at construction.
 */
package unnamed;

class ErrorFilter extends LogFilter
{
	ErrorFilter(final LogService owner, final String name, final boolean isFinal,
		final LogHandler delegate)
	{
		super(name);
		this.owner = owner;
		flag = isFinal;
		this.delegate = delegate;
	}

	@Override
	public boolean isFinal()
	{
		return flag;
	}

	@Override
	public boolean accept(final String message, final String extraMessage,
		final LogLevel errorLevel, final String logName, final StackTraceElement[] elements)
	{
		// Passes all five arguments through unchanged, so the filter accepts exactly what the
		// delegate accepts.
		return delegate.accept(message, extraMessage, errorLevel, logName, elements);
	}

	final boolean flag;
	final LogHandler delegate;
	final LogService owner;
}
