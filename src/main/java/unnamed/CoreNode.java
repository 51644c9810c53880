package unnamed;

/**
 * A processing node of the core model: a component that is the source of a parameter's value,
 * with content ports of its own. Seen at the core level it is a com.drarovan.ramona.core.CoreNode.
 */
public abstract class CoreNode extends SourceAlt implements com.drarovan.ramona.core.CoreNode
{
	protected CoreNode()
	{
	}

	/** Registers the node's content ports; run while the node is built. */
	protected abstract void configure();

	/** Whether the node's content is raw, not packaged. */
	public abstract boolean isRaw();

	/** The content port of the node for the content type. */
	public abstract Content createPortFor(ContentType type);

	/** The listener that follows the project for this node. */
	public abstract ManagerListener getListener(ProjectManager projectContext);

	/** The path of the node's icon. */
	public abstract String getIconPath();

	/** The pack the node stands for: its name, file, resource folder and project manager. */
	private String packName;

	private java.io.File packFile;

	private IncludeSettings packSettings;

	/** Whether the pack ships with the program, and whether its file may be replaced by a newer one. */
	private boolean bundled;

	private boolean updatable;

	private ProjectManager projectManager;

	/** When the pack file was last seen changed; 0 before the first check. */
	private long checkedStamp;

	private boolean built;

	private ManagerListener listener;

	private final java.util.Map<ContentType, Content> ports = new java.util.LinkedHashMap<ContentType, Content>();

	/** Sets up the pack the node stands for; the subclass runs this first. */
	protected void initializeBase(String name, java.io.File file, IncludeSettings settings, boolean bundled, boolean updatable, ProjectManager projectManager)
	{
		this.packName = name;
		this.packFile = file;
		this.packSettings = settings;
		this.bundled = bundled;
		this.updatable = updatable;
		this.projectManager = projectManager;
	}

	/**
	 * Looks whether the pack file changed since the last check. A changed file of an updatable pack
	 * makes the node build its ports anew.
	 */
	protected void checkForUpdates()
	{
		final long stamp = this.packFile != null ? this.packFile.lastModified() : 0L;
		if (this.updatable && this.checkedStamp != 0L && stamp != this.checkedStamp) {
			this.built = false;
		}
		this.checkedStamp = stamp;
	}

	/** Makes the node's port for the content type and registers it with the library. */
	protected void registerPort(PackLibrary library, ContentType type)
	{
		final Content port = createPortFor(type);
		this.ports.put(type, port);
		library.add(port);
	}

	/** Builds the node: registers its ports (configure) and takes the project's listener. */
	public void build()
	{
		if (this.built) {
			return;
		}
		this.ports.clear();
		configure();
		this.listener = this.projectManager != null ? getListener(this.projectManager) : null;
		this.built = true;
	}
}
