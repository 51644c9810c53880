package unnamed;

/**
 * Bridges an endpoint slot and keeps a boolean that is on between enable and disable.
 */
public class BoolSwitchController extends DeviceChainBridge implements com.drarovan.ramona.core.ContextRef, SlideTarget
{

	public BoolSwitchController(final EndpointSlot target)
	{
		super(target);
		boolValue = new BooleanSetting2(false);
	}

	@Override
	public boolean isActivatable()
	{
		return true;
	}

	@Override
	public void activate(final Component c)
	{
		final ContainerNode2 group = getTarget().getContainer();
		// Only a Scene2 container triggers an action; any other container makes activation do
		// nothing.
		if (group instanceof Scene2)
		{
			// Prefer the enclosing view that shows this container, else use the component itself
			ContainerView targetView = (ContainerView)HitTester.findMatching(c, new ReferenceFilter(this, group));
			ActionDispatcher.perform(targetView != null ? targetView : c, new SceneAction((Scene2) group));
		}
	}

	public void enable(final InteractionContext context)
	{
		boolValue.setBoolValue(true);
	}

	public void disable()
	{
		boolValue.setBoolValue(false);
	}

	/**
	 * Hands each component below the given one to the handler whenever the switch turns on or off,
	 * so that they follow it.
	 */
	public void observe(final Component component, final java.util.function.Consumer<Object> handler)
	{
		boolValue.addListener(event -> {
			for (final Object child : component.findChildren(Component.class))
			{
				handler.accept(child);
			}
		});
	}

	public EndpointSlot getTarget()
	{
		// The bridged model is the slot passed to the constructor; the two overrides below expose
		// it.
		return (EndpointSlot) super.getMenuModel();
	}

	@Override
	public MenuModel getMenuModel()
	{
		return getTarget();
	}

	/** The bridged slot: its selected slot's clip is what a slide-content drag slides. */
	@Override
	public EndpointSlot getSession()
	{
		return getTarget();
	}

	private ChangeTracker tracker;

	/** The switch's own change tracker, made when first asked for. */
	@Override
	public ChangeTracker getTracker()
	{
		if (tracker == null)
		{
			tracker = ChangeTracker.newInstance();
		}
		return tracker;
	}

	@Override
	public ClipItem getClipItem()
	{
		return getTarget();
	}

	private BooleanSetting2 boolValue;

	// The navigator's selection (ClipLauncherSlotProxy, ClipLauncherSlotBankProxy): the slot of the
	// bridged endpoint is selected directly, or a target is staged by select and taken by commit.

	public MeterSource getSelectedValue()
	{
		return getTarget().getSelectedValue();
	}

	public void selectSlot(final Scene2 slot)
	{
		getTarget().selectSlot(slot);
	}

	public void refresh()
	{
		getTarget().refresh();
	}

	public void select(final ContainerNode2 target)
	{
		staged = target;
	}

	/** Selects the staged target when it is a slot, and tells the selection's listeners. */
	public void commit()
	{
		final ContainerNode2 target = staged;
		staged = null;
		if (target instanceof Scene2)
		{
			selectSlot((Scene2) target);
		}
		refresh();
	}

	private ContainerNode2 staged;

	/** The scene whose clips the navigator's drags edit, or null. */
	private SceneObject activeScene;

	/** Whether the scene is the one the navigator works on. */
	public boolean isActiveFor(final SceneObject scene)
	{
		return scene != null && activeScene == scene;
	}

	/** Makes the scene the one the navigator works on; commit then tells the listeners. */
	public void activateFor(final SceneObject scene)
	{
		activeScene = scene;
	}
}
