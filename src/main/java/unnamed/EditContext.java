package unnamed;

/**
 * What an editor of a document is working on: the module it shows, and where its scroll pane and
 * viewport stand.
 */
public class EditContext
{
	private final ScrollState scrollState = new ScrollState();
	private final ScrollState viewportState = new ScrollState();
	private ModuleNode currentModule;

	public ScrollState getScrollState()
	{
		return scrollState;
	}

	public ScrollState getViewportState()
	{
		return viewportState;
	}

	/** The module the editor shows, or null. */
	public ModuleNode getCurrentModule()
	{
		return currentModule;
	}

	public void setCurrentModule(final ModuleNode module)
	{
		this.currentModule = module;
	}
}
