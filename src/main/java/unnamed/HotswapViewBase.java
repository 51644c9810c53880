package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the hotswap header views (MultisampleHotswapView): it keeps the zone group the header shows,
 * the laid-out content, the objects of its session (messages, tasks, popup state) and the hooks a
 * header overrides for drops and its context menu. Written as the second role of the name ViewBase
 * (D2 split): ViewBase keeps its folder-view role.
 */
public abstract class HotswapViewBase
{
	/** The objects a view's session offers: its messages and the objects registered by type. */
	public static final class Session
	{
		private final ArrayMessageList messages = new ArrayMessageList();
		private final Map<Class<?>, Object> objects = new LinkedHashMap<Class<?>, Object>();

		public MessageList getMessages()
		{
			return this.messages;
		}

		/** The registered object of the type (or one assignable to it), or null. */
		public Object getObjectOf(final Class<?> type)
		{
			final Object direct = this.objects.get(type);
			if (direct != null)
			{
				return direct;
			}
			for (final Object object : this.objects.values())
			{
				if (type.isInstance(object))
				{
					return object;
				}
			}
			return null;
		}

		public <T> void register(final Class<T> type, final T object)
		{
			if (object == null)
			{
				this.objects.remove(type);
			}
			else
			{
				this.objects.put(type, object);
			}
		}
	}

	private final Session session = new Session();
	private MultisampleZoneGroup group;
	private LayoutNode content;
	private boolean laidOut;
	private boolean listening;
	private boolean disposed;

	protected HotswapViewBase()
	{
	}

	/** Sets the zone group the view shows; its drag helper and layout read from it. */
	protected void setGroup(final MultisampleZoneGroup group)
	{
		this.group = group;
	}

	public MultisampleZoneGroup getGroup()
	{
		return this.group;
	}

	protected void setContent(final LayoutNode content)
	{
		this.content = content;
	}

	public Component getContent()
	{
		return (Component) this.content;
	}

	/** The root widget of the view: its laid-out content (null before initialize). */
	public Component getRootView()
	{
		return (Component) this.content;
	}

	/** Marks the layout built; the content must be set by then. */
	protected void finishLayout()
	{
		assert Assertions3.check(this.content != null, "content not set before finishLayout");
		this.laidOut = true;
	}

	public boolean isLaidOut()
	{
		return this.laidOut;
	}

	/** Starts listening, once the layout is built; the session then offers the group's objects too. */
	protected void attachListeners()
	{
		assert Assertions3.check(this.laidOut, "listeners attached before the layout was built");
		this.listening = true;
	}

	public boolean isListening()
	{
		return this.listening && !this.disposed;
	}

	protected void dispose()
	{
		this.listening = false;
		this.disposed = true;
	}

	public boolean isDisposed()
	{
		return this.disposed;
	}

	public Palette getPalette()
	{
		return Palette.standard();
	}

	public Session getSessionObject()
	{
		return this.session;
	}

	/** The nearest object of the type: this view, a session object, or one the group's holders offer. */
	public Object findObject(final Class<?> type)
	{
		if (type.isInstance(this))
		{
			return this;
		}
		final Object object = this.session.getObjectOf(type);
		if (object != null)
		{
			return object;
		}
		return this.group != null ? this.group.findInstance(type) : null;
	}

	/** Shows the view in a popup zone. */
	protected void bind(final BrowserPopup.Zone zone, final Object view)
	{
		zone.setView(view);
	}

	/** Opens the browser popup of the view. */
	public abstract void showPopup();

	/** The hotswap icon was clicked: the browser popup opens. */
	protected void onHotswapClick()
	{
		showPopup();
	}

	public abstract HotswapSlot getLeftSlot();

	public abstract HotswapSlot getCenterSlot();

	public abstract HotswapSlot getRightSlot();

	protected Object getLeftView()
	{
		return getLeftSlot();
	}

	protected Object getCenterView()
	{
		return getCenterSlot();
	}

	protected Object getRightView()
	{
		return getRightSlot();
	}

	/** What a drag out of the popup carries: the group the view shows. */
	protected Object getDragView()
	{
		return this.group;
	}

	/** Whether content may be dropped on the view; off unless a header accepts drops. */
	protected boolean isDropAllowed()
	{
		return false;
	}

	/** Adds the view's context-menu items; the base view has none of its own. */
	protected void buildMenu(final ContentBuilder menu, final double x, final double y, final InputModifiers modifiers)
	{
	}

	/** The drop target for content at x, y; the base view accepts no drop. */
	public DragPositionSource createDropTarget(final double x, final double y, final ClipboardContent content)
	{
		return null;
	}
}
