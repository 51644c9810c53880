package unnamed;

/**
 * The view of a chain selector item: it shows the model, and tells its widget listener when it is
 * attached to a display and when it leaves it.
 */
public class ChainSelectorView extends Component
{
	private final ChainSelectorModel model;
	private final WidgetListener listener;

	protected ChainSelectorView(final ChainSelectorModel model, final WidgetListener listener)
	{
		this.model = model;
		this.listener = listener;
	}

	public static ChainSelectorView create(final ChainSelectorModel model, final WidgetListener listener)
	{
		return new ChainSelectorView(model, listener);
	}

	public ChainSelectorModel getModel()
	{
		return model;
	}

	@Override
	protected void onAttach()
	{
		super.onAttach();
		if (listener != null) {
			listener.onAttached(model, this);
		}
	}

	@Override
	protected void onDetach()
	{
		if (listener != null) {
			listener.onDetached(model, this);
		}
		super.onDetach();
	}
}
