/*
 * Describes the channel display settings type to a property-based object model. One shared
 * singleton declares two properties: an int scroll position with id 46 and a
 * visible-device-chain-changed event with id 6423. Each is built lazily into a static field.
 * Methods keyed by property id handle those two ids by calling the matching DisplaySettings field
 * or method, and pass any other id to the superclass. Overloads taking Group or Context2 cast to
 * DisplaySettings and forward, so an object of another type throws ClassCastException. A last
 * group of TrackEntity overloads reads and writes values through the inherited store, intValue,
 * valueOf, listen and unlisten helpers.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Class descriptor for the channel display settings objects.
 */
public class ChannelDisplaySettings<T> extends TextContext
{
	/**
	 * The argument checks below run only when assertions are enabled for this class; with them
	 * off, each method goes straight to its switch.
	 */
	static final boolean assertionsDisabled = !ChannelDisplaySettings.class.desiredAssertionStatus();
	/**
	 * The singleton that both property constructors receive as their owning type.
	 */
	public static final ChannelDisplaySettings INSTANCE = new ChannelDisplaySettings();

	private ChannelDisplaySettings()
	{
		super("channel_display_settings", 662);
	}

	/**
	 * Lets a subclass register under its own name and id while reusing this class's property
	 * dispatch.
	 */
	protected ChannelDisplaySettings(String name, int dynamicId)
	{
		super(name, dynamicId);
	}

	@Override
	public void initSuperClass()
	{
		// The parent is the schema's base class, not another display-settings type.
		setSuperClass(getSchema().getDefinitions().getBaseClass());
	}

	@Override
	protected void collectProperties(List list)
	{
		super.collectProperties(list);
		// Properties are added after the superclass's, in this order: scroll position, then the
		// visibility event.
		addProperty(getScrollPositionParam(), list);
		addProperty(getVisibleChangedParam(), list);
	}

	@Override
	public void initialize()
	{
		super.initialize();
	}

	@Override
	public Class getInstanceClass()
	{
		return DisplaySettings.class;
	}

	protected DisplaySettings createSettings()
	{
		return new DisplaySettings();
	}

	@Override
	public boolean hasDefaultInstance()
	{
		return true;
	}

	/**
	 * getDefaultInstance returns this, so the default comes from DisplaySettings.getShared, while
	 * createInstance builds a new DisplaySettings through createSettings on each call.
	 */
	public DisplaySettings createDefaultSettings()
	{
		return DisplaySettings.getShared();
	}

	@Override
	public boolean isAbstractClass()
	{
		return false;
	}

	@Override
	public String getCategoryName()
	{
		return "display_settings";
	}

	/**
	 * Static, so the singleton and any subclass instance share one IntSetting;
	 * getScrollPositionParam fills it on its first call.
	 */
	private static IntSetting scrollPositionParam = null;

	public IntSetting getScrollPositionParam()
	{
		// The 46 passed here is the key the int switches below match for this property.
		if (scrollPositionParam == null)
			scrollPositionParam = new IntSetting("device_chain_scroll_position", 46, INSTANCE, -1, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(scrollPositionParam != null))
			throw new AssertionError();
		else
			return scrollPositionParam;
	}

	/**
	 * Also static and filled on the first call of getVisibleChangedParam; its id 6423 is the key
	 * the event switches match.
	 */
	private static EventProperty visibleChangedParam = null;

	public EventProperty getVisibleChangedParam()
	{
		if (visibleChangedParam == null)
		{
			visibleChangedParam = new EventProperty("visible_device_chain_changed", 6423, INSTANCE, TransferStarter.getEventType(), new ActionParameter[0], false);
			// The attribute is set only when the property is first built, so later calls return
			// the object already configured.
			visibleChangedParam.setAttribute("not_engine", Boolean.TRUE);
		}
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(visibleChangedParam != null))
			throw new AssertionError();
		else
			return visibleChangedParam;
	}

	// Writes the field directly, bypassing the setters
	protected void setIntField(DisplaySettings object, int id, int value)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		// Only id 46 is written here. For example, id 46 with value 120 sets object.scrollPosition
		// to 120; any other id goes to the superclass.
		switch (id)
		{
		default:
			super.setIntField(object, id, value);
			return;

		case 46: // '.'
			object.scrollPosition = value;
			return;
		}
	}

	public int getIntValue(DisplaySettings object, int id)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			return super.getIntValue(object, id);

		case 14: // '\016'
			return object.getDisplayState();

		case 46: // '.'
			return object.getScrollPosition();
		}
	}

	/**
	 * Unlike setIntField, this goes through setScrollPosition rather than writing the raw field.
	 */
	public void setIntValue(DisplaySettings object, int id, int newValue)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.setIntValue(object, id, newValue);
			return;

		case 46: // '.'
			object.setScrollPosition(newValue);
			return;
		}
	}

	/**
	 * Id 46 goes to changeScrollPosition; any other id reaches the superclass with the object
	 * typed as Context2.
	 */
	public void changeIntValue(DisplaySettings object, int id, int newValue)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.changeIntValue((Context2) object, id, newValue);
			return;

		case 46: // '.'
			object.changeScrollPosition(newValue);
			return;
		}
	}

	/**
	 * Listeners for id 46 attach through addScrollPositionListener, and removeIntListener needs
	 * the same id to detach them.
	 */
	public void addIntListener(DisplaySettings object, int id, EventListener listener)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.addIntListener(object, id, listener);
			return;

		case 46: // '.'
			object.addScrollPositionListener(listener);
			return;
		}
	}

	public void removeIntListener(DisplaySettings object, int id, EventListener listener)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.removeIntListener(object, id, listener);
			return;

		case 46: // '.'
			object.removeScrollPositionListener(listener);
			return;
		}
	}

	/**
	 * For id 6423 this builds a VisibleDeviceChainChangedEvent around the object; args are passed
	 * on only for other ids.
	 */
	protected Object createEvent(DisplaySettings object, int id, Object args[])
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		else
			switch (id)
			{
			// An id other than 6423 is passed on to the superclass.
			default:
				return super.createEvent(object, id, args);

			case 6423: 
				return new VisibleDeviceChainChangedEvent(object);
			}
	}

	protected void dispatchEvent(DisplaySettings object, int id, Object listener)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		// Of the id-keyed methods, only this one also checks that its third argument is non-null.
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(listener != null))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.dispatchEvent(object, id, listener);
			return;

		case 6423: 
			// For id 6423 the third argument must be a VisibleDeviceChainChangedEvent, or the cast
			// throws ClassCastException.
			object.fireVisibleDeviceChainChanged((VisibleDeviceChainChangedEvent) listener);
			return;
		}
	}

	/**
	 * Listeners for id 6423 go to the visible-device-chain-changed list, and removeEventListener
	 * mirrors this routing.
	 */
	protected void addEventListener(DisplaySettings object, int id, EventListener listener)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.addEventListener(object, id, listener);
			return;

		case 6423: 
			object.addVisibleDeviceChainChangedListener(listener);
			return;
		}
	}

	protected void removeEventListener(DisplaySettings object, int id, EventListener listener)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.removeEventListener(object, id, listener);
			return;

		case 6423: 
			object.removeVisibleDeviceChainChangedListener(listener);
			return;
		}
	}

	/**
	 * Each generic entry point from here on casts to DisplaySettings and calls the typed overload
	 * above.
	 */
	@Override
	protected void setIntField(Group object, int id, int value)
	{
		setIntField((DisplaySettings)object, id, value);
	}

	@Override
	public int getIntValue(Group object, int id)
	{
		return getIntValue((DisplaySettings)object, id);
	}

	@Override
	public Group getDefaultInstance()
	{
		return createDefaultSettings();
	}

	@Override
	protected void removeEventListener(Context2 object, int id, EventListener listener)
	{
		removeEventListener((DisplaySettings)object, id, listener);
	}

	@Override
	protected void addEventListener(Context2 object, int id, EventListener listener)
	{
		addEventListener((DisplaySettings)object, id, listener);
	}

	@Override
	protected void dispatchEvent(Context2 object, int id, Object listener)
	{
		dispatchEvent((DisplaySettings)object, id, listener);
	}

	@Override
	protected Object createEvent(Context2 object, int id, Object args[])
	{
		return createEvent((DisplaySettings)object, id, args);
	}

	@Override
	public void removeIntListener(Context2 object, int id, EventListener listener)
	{
		removeIntListener((DisplaySettings)object, id, listener);
	}

	@Override
	public void addIntListener(Context2 object, int id, EventListener listener)
	{
		addIntListener((DisplaySettings)object, id, listener);
	}

	@Override
	public void changeIntValue(Context2 object, int id, int newValue)
	{
		this.changeIntValue((DisplaySettings)object, id, newValue);
	}

	@Override
	public void setIntValue(Context2 object, int id, int newValue)
	{
		setIntValue((DisplaySettings)object, id, newValue);
	}

	/**
	 * applyIntField maps to setIntField, the direct field write, not to setIntValue.
	 */
	@Override
	protected void applyIntField(Context2 object, int id, int newValue)
	{
		setIntField((DisplaySettings)object, id, newValue);
	}

	/**
	 * getIntPropertyValue and getIntValue(Group) both end in the same typed getIntValue.
	 */
	@Override
	public int getIntPropertyValue(Context2 object, int id)
	{
		return getIntValue((DisplaySettings)object, id);
	}

	@Override
	protected Group createInstance()
	{
		return createSettings();
	}

	// The settings of a track as the track display settings read and write them: the ids a
	// subclass declares it handles itself, the others are kept per track by the root.

	/** Collects the settings of the type again, after they changed. */
	public void refreshDisplay()
	{
		collectSettings(ALL_SETTINGS);
	}

	public void resetSettings()
	{
		reset();
	}

	/** Whether the settings are shown: a type with instances is. */
	public boolean isDisplayable()
	{
		// isAbstractClass returns false in this class, so the result is true unless a subclass
		// overrides isAbstractClass.
		return !isAbstractClass();
	}

	/**
	 * setIntDirect and applyIntValue pass false as the last argument of store, while setIntValue
	 * passes true; each boxes the value with Integer.valueOf.
	 */
	protected void setIntDirect(TrackEntity target, int id, int value)
	{
		store(target, id, Integer.valueOf(value), false);
	}

	public int getIntValue(TrackEntity target, int id)
	{
		return intValue(target, id);
	}

	public void setIntValue(TrackEntity target, int id, int value)
	{
		store(target, id, Integer.valueOf(value), true);
	}

	public void applyIntValue(TrackEntity target, int id, int value)
	{
		store(target, id, Integer.valueOf(value), false);
	}

	public void addIntListener(TrackEntity target, int id, EventListener listener)
	{
		listen(target, id, listener);
	}

	public void removeIntListener(TrackEntity target, int id, EventListener listener)
	{
		unlisten(target, id, listener);
	}

	/**
	 * Object values follow the same pattern: setObjectDirect and applyObjectValue pass false,
	 * setObjectValue passes true.
	 */
	protected void setObjectDirect(TrackEntity target, int id, Group value)
	{
		store(target, id, value, false);
	}

	/**
	 * The stored value is cast to Group, so a value of another type stored under this id throws
	 * ClassCastException here.
	 */
	public Group getObjectValue(TrackEntity target, int id)
	{
		return (Group) valueOf(target, id);
	}

	public void setObjectValue(TrackEntity target, int id, Group value)
	{
		store(target, id, value, true);
	}

	public void applyObjectValue(TrackEntity target, int id, Group value)
	{
		store(target, id, value, false);
	}

	/**
	 * Int and object listeners share listen and unlisten, keyed only by target and id.
	 */
	protected void addObjectListener(TrackEntity target, int id, EventListener listener)
	{
		listen(target, id, listener);
	}

	protected void removeObjectListener(TrackEntity target, int id, EventListener listener)
	{
		unlisten(target, id, listener);
	}
}
