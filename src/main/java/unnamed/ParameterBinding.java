/*
 * The two lists are fixed at construction and carried into every derived binding. Each time
 * getSource is called, BindingCombiner joins them with whatever source the superclass yields.
 */
package unnamed;

/** A value binding whose source combines two callback lists with the
 * inherited source.
 */
class ParameterBinding extends ValueBinding
{
	public ParameterBinding(final CallbackList writer, final CallbackList N,
		final ValueSource formula, final String contextName)
	{
		// When no owner is given, the inherited source starts from ValueSources.empty().
		this(writer, N, formula, contextName, ValueSources.empty());
	}

	public ParameterBinding(final CallbackList writer, final CallbackList N,
		final ValueSource formula, final String contextName, final ValueSource owner)
	{
		super(formula, contextName, owner);
		this.remover1 = writer;
		this.remover2 = N;
	}

	protected ParameterBinding deriveBinding(final ValueSource formula,
		final String contextName, final ValueSource owner)
	{
		// Only the formula, context name and owner change; both callback lists are reused as they
		// are.
		return new ParameterBinding(remover1, remover2, formula, contextName,
			owner);
	}

	@Override
	public ValueSource getSource()
	{
		final ValueSource owner = super.getSource();
		// Combining happens on every call, so a change in the inherited source shows up at once.
		return BindingCombiner.combine(remover1, remover2, owner);
	}

	@Override
	protected ValueBinding derive(final ValueSource formula,
		final String contextName, final ValueSource owner)
	{
		// Routes the superclass hook through deriveBinding so derived bindings keep this class and
		// its lists.
		return deriveBinding(formula, contextName, owner);
	}

	private final CallbackList remover1;
	private final CallbackList remover2;
}
