package unnamed;

/**
 * The plug-in state repository of a project: every state of a plug-in is loaded ("all"), and a
 * plug-in may be loaded later only while the project is still loading its plug-ins.
 */
public class ProjectPluginStateRepository implements PluginStateRepository
{
	private final Project project;

	public ProjectPluginStateRepository(final Project project)
	{
		this.project = project;
	}

	@Override
	public String getScope(final Object pluginInfo, final Object pluginState, final Object device)
	{
		return "all";
	}

	@Override
	public boolean allowsDeferredLoad(final Object pluginInfo)
	{
		return pluginInfo != null && project.isLoadingPlugins();
	}
}
