package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Root of the generated type descriptors: a named singleton with a numeric id that declares the
 * parameters of its instances, creates them, and reads and writes their values by parameter id.
 * Each subclass handles the ids it declares and hands every other id up; at this root those
 * values are kept per object, and the listeners registered for an id hear each change written
 * with notification.
 */
public abstract class Track4 extends AttachableType implements BwpContext, InfoContext, PropertyContext
{
	/**
	 * The parameters every type starts from; the root declares none of its own.
	 */
	public static final List DEFAULT_PARAMETERS = new ArrayList();

	private final int id;
	private final Map options = new HashMap();
	private final List superTypes = new ArrayList();
	private final Map values = new WeakHashMap();
	private final Map listeners = new WeakHashMap();
	private List parameters = new ArrayList();
	private Object defaultInstance;

	protected Track4(final String name, final int id)
	{
		super(name, id);
		this.id = id;
		TypeRegistry.register(this);
	}

	public int getId()
	{
		return id;
	}

	public String getTypeName()
	{
		return getName();
	}

	/**
	 * Options such as "not_engine", keyed by name.
	 */
	public void setOption(final String key, final Object value)
	{
		options.put(key, value);
	}

	public Object getOption(final String key)
	{
		return options.get(key);
	}

	/**
	 * Takes over the options of another type (a copied track keeps the source's options, such as
	 * "not_engine"); the type's own options of other names stay.
	 */
	public void copyFrom(final Track4 other)
	{
		if (other != null && other != this)
			options.putAll(other.options);
	}

	/**
	 * Records a type this one derives from; a type is never its own super type.
	 */
	protected void addSuperType(final Object type)
	{
		if (type != null && type != this && !superTypes.contains(type))
			superTypes.add(type);
	}

	public List getSuperTypes()
	{
		return superTypes;
	}

	public boolean isSubTypeOf(final Object type)
	{
		if (type == this)
			return true;
		for (final Object s : superTypes)
			if (s == type || (s instanceof Track4 && ((Track4) s).isSubTypeOf(type)))
				return true;
		return false;
	}

	/**
	 * Set-up hook: subclasses name their parameter list here.
	 */
	public void registerParameters()
	{
	}

	public void onInit()
	{
	}

	/**
	 * The list given is the one this type's parameters are collected into; each subclass calls
	 * super first and then appends its own.
	 */
	protected void addParameters(final List list)
	{
		parameters = list;
	}

	protected void appendParameter(final Object parameter, final List list)
	{
		list.add(parameter);
	}

	public List getParameters()
	{
		return parameters;
	}

	/**
	 * The class of this type's instances, or null for a type that has none of its own.
	 */
	public Class getDataClass()
	{
		return null;
	}

	/**
	 * A new instance of the given class through its no-argument constructor, or null for none.
	 */
	protected Group construct(final Class type)
	{
		if (type == null)
			return null;
		try
		{
			final Constructor c = type.getDeclaredConstructor();
			c.setAccessible(true);
			return (Group) c.newInstance();
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalStateException("cannot create an instance of " + type.getName(), e);
		}
	}

	/**
	 * The shared default instance, made on first use by the factory given.
	 */
	protected Group defaultOf(final java.util.function.Supplier factory)
	{
		if (defaultInstance == null)
			defaultInstance = factory.get();
		return (Group) defaultInstance;
	}

	// Values by id, kept per object for the ids no subclass stores in a field.

	protected Object valueOf(final Object object, final int id)
	{
		final Map m = (Map) values.get(object);
		return m == null ? null : m.get(Integer.valueOf(id));
	}

	protected int intOf(final Object object, final int id)
	{
		final Object v = valueOf(object, id);
		return v == null ? 0 : ((Number) v).intValue();
	}

	protected long longOf(final Object object, final int id)
	{
		final Object v = valueOf(object, id);
		return v == null ? 0L : ((Number) v).longValue();
	}

	protected double doubleOf(final Object object, final int id)
	{
		final Object v = valueOf(object, id);
		return v == null ? 0.0 : ((Number) v).doubleValue();
	}

	protected float floatOf(final Object object, final int id)
	{
		final Object v = valueOf(object, id);
		return v == null ? 0f : ((Number) v).floatValue();
	}

	protected boolean booleanOf(final Object object, final int id)
	{
		final Object v = valueOf(object, id);
		return v != null && ((Boolean) v).booleanValue();
	}

	/**
	 * Stores a value; with notify, the listeners of the id hear the new value when it changed.
	 */
	protected void store(final Object object, final int id, final Object value, final boolean notify)
	{
		Map m = (Map) values.get(object);
		if (m == null)
		{
			m = new HashMap();
			values.put(object, m);
		}
		final Object old = m.put(Integer.valueOf(id), value);
		if (notify && (old == null ? value != null : !old.equals(value)))
			fire(object, id, value);
	}

	protected void listen(final Object object, final int id, final Object listener)
	{
		Map m = (Map) listeners.get(object);
		if (m == null)
		{
			m = new HashMap();
			listeners.put(object, m);
		}
		List l = (List) m.get(Integer.valueOf(id));
		if (l == null)
		{
			l = new ArrayList();
			m.put(Integer.valueOf(id), l);
		}
		l.add(listener);
	}

	protected void unlisten(final Object object, final int id, final Object listener)
	{
		final Map m = (Map) listeners.get(object);
		final List l = m == null ? null : (List) m.get(Integer.valueOf(id));
		if (l != null)
			l.remove(listener);
	}

	/**
	 * Hands the event to each listener registered for the id on this object.
	 */
	protected void fire(final Object object, final int id, final Object event)
	{
		final Map m = (Map) listeners.get(object);
		final List l = m == null ? null : (List) m.get(Integer.valueOf(id));
		if (l == null)
			return;
		for (final Object listener : new ArrayList(l))
			((EventListener) listener).eventOccurred(event);
	}

	/**
	 * No type down the chain declares a function with this id.
	 */
	protected Object invokeUnknown(final Object object, final int id, final List args)
	{
		throw new IllegalArgumentException("no function " + id + " in " + getTypeName());
	}

	public Group getValueFor(final Context2 context, final int n)
	{
		return (Group) valueOf(context, n);
	}

	protected void setValueFor(final Context2 context, final int n, final Group group)
	{
		store(context, n, group, true);
	}

	protected void applyValueFor(final Context2 context, final int n, final Group group)
	{
		store(context, n, group, true);
	}

	protected void addListenerFor(final Context2 context, final int n, final EventListener listener)
	{
		listen(context, n, listener);
	}

	protected void removeListenerFor(final Context2 context, final int n, final EventListener listener)
	{
		unlisten(context, n, listener);
	}
}
