package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ValueObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Type descriptor of settings and state objects: the settings a type declares, the class of its
 * instances and the shared default instance, and value access by setting id. Ids that no
 * subclass declares are kept per object by the root.
 */
public abstract class TextContext extends ContextAlt
{
	/**
	 * The settings every settings type starts from.
	 */
	public static final List ALL_SETTINGS = new ArrayList();

	protected TextContext(final String name, final int id)
	{
		super(name, id);
	}

	// Set-up hooks; subclasses extend them and call super.

	public void initialize()
	{
	}

	public void initSuperClass()
	{
	}

	public void finishInitialization()
	{
		postInit();
	}

	public void reset()
	{
	}

	/**
	 * Names the type this one derives from; parent, super class and attached root are the names
	 * the generated types use for it.
	 */
	protected void setParent(final Object type)
	{
		addSuperType(type);
	}

	protected void setSuperClass(final Object type)
	{
		addSuperType(type);
	}

	/** Records the type as this type's parent (Device2's attach, here for the parent type). */
	@Override
	public Object attach(final Object type)
	{
		addSuperType(type);
		return type;
	}

	protected void setKind(final Object kind)
	{
		setOption("kind", kind);
	}

	// Collecting the settings: each list is the one this type's settings go into.

	protected void addSettings(final List settings)
	{
		addParameters(settings);
	}

	protected void collectSettings(final List settings)
	{
		addParameters(settings);
	}

	protected void collectFields(final List<String> list)
	{
		addParameters(list);
	}

	protected void collectProperties(final List list)
	{
		addParameters(list);
	}

	protected void addSetting(final Object setting, final List list)
	{
		list.add(setting);
	}

	protected void addField(final Object field, final List list)
	{
		list.add(field);
	}

	protected void addProperty(final Object property, final List list)
	{
		list.add(property);
	}

	protected void addProperty(final String key, final Object value)
	{
		setOption(key, value);
	}

	// The class of the instances, under the names the generated types use for it.

	public Class getStateClass()
	{
		return getInstanceClass();
	}

	public Class getSettingsClass()
	{
		return getInstanceClass();
	}

	/**
	 * The first instance class any of the names declares.
	 */
	protected Class instanceClass()
	{
		final Class[] all = { getStateClass(), getSettingsClass(), getInstanceClass() };
		for (final Class c : all)
			if (c != null)
				return c;
		return null;
	}

	/**
	 * The object given, as an instance of this type; one of another class is rejected.
	 */
	@Override
	public Object asInstance(final Object object)
	{
		final Class c = instanceClass();
		if (c != null && object != null && !c.isInstance(object))
			throw new IllegalArgumentException(object + " is not a " + getTypeName());
		return object;
	}

	public boolean isAbstractClass()
	{
		return instanceClass() == null;
	}

	public boolean hasDefaultInstance()
	{
		return !isAbstractClass();
	}

	/**
	 * A type's instances are saved with the document unless it says otherwise.
	 */
	public boolean isPersistent()
	{
		return true;
	}

	public boolean isInternal()
	{
		return false;
	}

	public String getCategoryName()
	{
		return getCategory();
	}

	/**
	 * Makes an instance of the type: a group for most types, another typed object for some (so
	 * the common return type is Object).
	 */
	protected Object createInstance()
	{
		return construct(instanceClass());
	}

	protected Group createGroup()
	{
		return (Group) createInstance();
	}

	public Group getDefaultInstance()
	{
		return defaultOf(this::createInstance);
	}

	/**
	 * Names the type whose defaults this one starts from, as its parent type (the same as
	 * setParent: the settings types name it in initialize).
	 */
	protected void bindDefault(final Object type)
	{
		addSuperType(type);
	}

	// Values by id.

	protected Object createEvent(Context2 object, int id, Object[] args)
	{
		return null;
	}

	protected void addEventListener(Context2 object, int id, EventListener listener)
	{
		listen(object, id, listener);
	}

	protected void removeEventListener(Context2 object, int id, EventListener listener)
	{
		unlisten(object, id, listener);
	}

	protected void dispatchEvent(Context2 object, int id, Object event)
	{
		fire(object, id, event);
	}

	public void addListener(Context2 context, int n, EventListener listener)
	{
		listen(context, n, listener);
	}

	public void removeListener(Context2 context, int n, EventListener listener)
	{
		unlisten(context, n, listener);
	}

	public void addFlagListener(Context2 context, int n, EventListener listener)
	{
		listen(context, n, listener);
	}

	public void removeFlagListener(Context2 context, int n, EventListener listener)
	{
		unlisten(context, n, listener);
	}

	public void addIntListener(Context2 object, int id, EventListener listener)
	{
		listen(object, id, listener);
	}

	public void removeIntListener(Context2 object, int id, EventListener listener)
	{
		unlisten(object, id, listener);
	}

	public void addValueListener(Context2 context, int id, EventListener listener)
	{
		listen(context, id, listener);
	}

	public void removeValueListener(Context2 context, int id, EventListener listener)
	{
		unlisten(context, id, listener);
	}

	protected void addObjectListener(Context2 context, int id, EventListener listener)
	{
		listen(context, id, listener);
	}

	protected void removeObjectListener(Context2 context, int id, EventListener listener)
	{
		unlisten(context, id, listener);
	}

	public String readLabel(Context2 context, int n)
	{
		return (String) valueOf(context, n);
	}

	public void setLabel(Context2 context, int n, String s)
	{
		store(context, n, s, true);
	}

	public void writeLabel(Context2 context, int n, String s)
	{
		store(context, n, s, true);
	}

	protected void storeLabel(Context2 context, int n, String s)
	{
		store(context, n, s, false);
	}

	public boolean readFlag(Context2 context, int n)
	{
		return booleanOf(context, n);
	}

	public void setFlag(Context2 context, int n, boolean value)
	{
		store(context, n, Boolean.valueOf(value), true);
	}

	public void writeFlag(Context2 context, int n, boolean value)
	{
		store(context, n, Boolean.valueOf(value), true);
	}

	protected void storeFlag(Context2 context, int n, boolean value)
	{
		store(context, n, Boolean.valueOf(value), false);
	}

	public int getIntValue(Group object, int id)
	{
		return intOf(object, id);
	}

	public int getIntPropertyValue(Context2 object, int id)
	{
		return intOf(object, id);
	}

	public void setIntValue(Context2 object, int id, int newValue)
	{
		store(object, id, Integer.valueOf(newValue), true);
	}

	public void changeIntValue(Context2 object, int id, int newValue)
	{
		store(object, id, Integer.valueOf(newValue), true);
	}

	protected void setIntField(Group object, int id, int newValue)
	{
		store(object, id, Integer.valueOf(newValue), false);
	}

	protected void applyIntField(Context2 object, int id, int newValue)
	{
		store(object, id, Integer.valueOf(newValue), false);
	}

	public ValueObject getValue(Context2 context, int id)
	{
		return (ValueObject) valueOf(context, id);
	}

	public void setValue(Context2 context, int id, ValueObject value)
	{
		store(context, id, value, true);
	}

	public void applyValue(Context2 context, int id, ValueObject value)
	{
		store(context, id, value, true);
	}

	protected void assignValueField(Context2 context, int id, ValueObject value)
	{
		store(context, id, value, false);
	}

	public Group getObject(Context2 context, int id)
	{
		return (Group) valueOf(context, id);
	}

	public void setObject(Context2 context, int id, Group object)
	{
		store(context, id, object, true);
	}

	public void applyObject(Context2 context, int id, Group object)
	{
		store(context, id, object, true);
	}

	protected void assignObjectField(Context2 context, int id, Group object)
	{
		store(context, id, object, false);
	}

	// The generated types' dispatch: a type handles the ids it declares and hands the others on
	// here, where the root keeps them per object.

	/** Adds the setting to the tags of the type. */
	protected void addTag(final Object setting, final List tags)
	{
		tags.add(setting);
	}

	/** Runs the message of the object; no type declares the id, so there is none to run. */
	public Object delegateInvoke(final Context2 context, final int messageId, final List args)
	{
		throw new IllegalArgumentException(getName() + " has no message " + messageId);
	}

	/** An object property that no type declares: none is made. */
	protected Object delegateCreateObject(final Context2 context, final int propertyId, final Object[] args)
	{
		return null;
	}

	protected void delegateSetObjectProperty(final Context2 context, final int propertyId, final Object value)
	{
		store(context, propertyId, value, true);
	}

	/** Registers the listener of the property with the object. */
	protected void delegateSetListenerProperty(final Context2 context, final int propertyId, final EventListener listener)
	{
		listen(context, propertyId, listener);
	}

	/** Binds the listener to the property, so it hears each change of its value. */
	protected void delegateBindListenerProperty(final Context2 context, final int propertyId, final EventListener listener)
	{
		listen(context, propertyId, listener);
	}

	protected void delegateSetString(final Context2 context, final int propertyId, final String value)
	{
		store(context, propertyId, value, true);
	}

	public String delegateGetString(final Context2 context, final int propertyId)
	{
		return (String) valueOf(context, propertyId);
	}

	/** The default object the type describes. */
	protected Group createDescriptor()
	{
		return createGroup();
	}
}
