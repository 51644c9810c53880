/*
 * Atom type descriptor that is also the root atom type: INSTANCE, PARENT_TYPE and ROOT all name
 * the one object built here. Its set-up hooks are empty except finish. Every parameter, port, item
 * and child list a subtype passes in goes to the same inherited addParameters, so the method a
 * subtype picks only says what it is collecting. Instance classes, instance creation, default
 * instances and per-id value access are one-line calls to inherited helpers (getInstanceClass,
 * createInstance, getDefaultInstance, store, valueOf, listen), under the many names atom types
 * call them by.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ParamValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Type descriptor of atoms, the processing nodes of a device: their parameters, ports and
 * children, the class of their instances and value access by parameter id. It is itself the
 * type all atom types derive from.
 */
public class DetectorBase extends TextContext
{
	/**
	 * Static fields are initialized in textual order, so this constructor runs before the lists
	 * further down are assigned; any code it reaches sees them as null.
	 */
	public static final DetectorBase INSTANCE = new DetectorBase("atom", 0);
	/**
	 * The same object as INSTANCE, so an identity check against INSTANCE, PARENT_TYPE or ROOT
	 * gives the same answer.
	 */
	public static final DetectorBase PARENT_TYPE = INSTANCE;
	public static final DetectorBase ROOT = INSTANCE;
	/**
	 * Matches the name INSTANCE is built with.
	 */
	public static final String ATOM_KIND = "atom";

	// The lists every atom type starts from.
	public static final List defaults = new ArrayList();
	/**
	 * Each is one shared, mutable list, so an entry that any subtype adds is seen by every type
	 * that reads it.
	 */
	public static final List DEFAULT_MODE = new ArrayList();
	public static final List BASE_CHILDREN = new ArrayList();
	public static final List DEFAULT_PORTS = new ArrayList();
	public static final List ATOM_PORTS = new ArrayList();
	public static final List DEFAULT_ITEMS = new ArrayList();

	/**
	 * Protected, so only subtypes and INSTANCE create atom types; the name and id go unchanged to
	 * the superclass.
	 */
	protected DetectorBase(final String name, final int id)
	{
		super(name, id);
	}

	// Set-up hooks; subclasses extend them and call super.

	public void init()
	{
	}

	public void initDefaults()
	{
	}

	public void initParameters()
	{
	}

	public void defineParameters()
	{
	}

	public void definePorts()
	{
	}

	public void refresh()
	{
	}

	public void finish()
	{
		// The only hook with a body. It hands over to the inherited finishInitialization, so an
		// override that leaves out super.finish() also leaves out that step.
		finishInitialization();
	}

	/**
	 * Drops the parameters collected so far.
	 */
	public void releaseParams()
	{
		// Empties, in place, whatever list getParameters returns.
		getParameters().clear();
	}

	// Collecting parameters, ports, items and children: each list is the one they go into.

	protected void setDefaults(final List list)
	{
		// Each collecting method in this group passes its list to the same addParameters, so
		// choosing one over another changes nothing at this level.
		addParameters(list);
	}

	protected void setItems(final List<?> list)
	{
		addParameters(list);
	}

	protected void addItems(final List<String> list)
	{
		addParameters(list);
	}

	protected void addDescriptors(final List list)
	{
		addParameters(list);
	}

	protected void addChildParams(final List list)
	{
		addParameters(list);
	}

	protected void collectChildren(final List list)
	{
		addParameters(list);
	}

	protected void addPorts(final List list)
	{
		addParameters(list);
	}

	protected void addParameter(final Object parameter, final List list)
	{
		// A plain append with no duplicate check: adding the same parameter twice leaves it in the
		// list twice.
		list.add(parameter);
	}

	protected void addParam(final Object parameter, final List list)
	{
		// The same as addParameter: it appends to the caller's list, not to the type.
		list.add(parameter);
	}

	// The class of the instances, under the names the atom types use for it.

	public Class getHandleType()
	{
		// Each class getter in this group returns getInstanceClass(). A subtype that overrides one
		// of them changes what instanceClass picks below.
		return getInstanceClass();
	}

	public Class getNodeClass()
	{
		return getInstanceClass();
	}

	public Class getProcessorClass()
	{
		return getInstanceClass();
	}

	public Class getResultClass()
	{
		return getInstanceClass();
	}

	public Class getWrapperClass()
	{
		return getInstanceClass();
	}

	@Override
	protected Class instanceClass()
	{
		// Asks the five getters in this order and takes the first class that is not null. It falls
		// back to the superclass only when all five give null. Example: a subtype whose
		// getHandleType gives null and whose getNodeClass gives a class gets the node class.
		final Class[] all = { getHandleType(), getNodeClass(), getProcessorClass(), getResultClass(), getWrapperClass() };
		for (final Class c : all)
			if (c != null)
				return c;
		return super.instanceClass();
	}

	protected Group createGroupAtom()
	{
		// Each create method casts createInstance() to Group; an instance that is not a Group
		// throws ClassCastException here.
		return (Group) createInstance();
	}

	protected Group createNode()
	{
		return (Group) createInstance();
	}

	protected Group createNodeForEngine()
	{
		return (Group) createInstance();
	}

	protected Group createStateInstance()
	{
		return (Group) createInstance();
	}

	protected Group newProcessor()
	{
		return (Group) createInstance();
	}

	protected Group newWrapper()
	{
		return (Group) createInstance();
	}

	public Group getDefaultGroup()
	{
		// The four default getters in this group all return the same inherited
		// getDefaultInstance().
		return getDefaultInstance();
	}

	public Group getDefaultDevice()
	{
		return getDefaultInstance();
	}

	public Group getAtomType()
	{
		return getDefaultInstance();
	}

	public Group getPortView()
	{
		return getDefaultInstance();
	}

	/**
	 * The context given, as an instance of this type.
	 */
	public Object resolve(final Context2 context)
	{
		// Delegates to asInstance, as getProcessorFor below does for any element.
		return asInstance(context);
	}

	public Object getProcessorFor(final Object element)
	{
		return asInstance(element);
	}

	// What kind of atom this is; each type says where it differs.

	public String getKind()
	{
		// Casts the "kind" option to String; an option of another type throws ClassCastException.
		return (String) getOption("kind");
	}

	public String getDeviceName()
	{
		return getName();
	}

	public String getPath()
	{
		// Joins category and name with a slash: category "fx" and name "delay" give "fx/delay". A
		// null category gives "null/delay" through string concatenation.
		return getCategory() + "/" + getName();
	}

	public boolean isAtom()
	{
		return true;
	}

	public boolean isEnabled()
	{
		return true;
	}

	public boolean isSerializable()
	{
		// Follows isPersistent, and isHidden follows isInternal, so overriding those also changes
		// these answers.
		return isPersistent();
	}

	public boolean isSelectable()
	{
		return true;
	}

	public boolean isHidden()
	{
		return isInternal();
	}

	public boolean isDeprecated()
	{
		return false;
	}

	public boolean isPolyphonic()
	{
		return false;
	}

	public boolean isRealtime()
	{
		return false;
	}

	public boolean isEventDriven()
	{
		return false;
	}

	public boolean isLive()
	{
		// Follows isRealtime, which is false here, so isLive stays false unless a subtype
		// overrides one of the two.
		return isRealtime();
	}

	public boolean isSwitchable()
	{
		return false;
	}

	// Values by id.

	public void addListener(Context2 atom, int tag, EventListener listener)
	{
		// The add*Listener methods register through listen. The set*Listener methods instead hand
		// the listener to store as a value, with the flag false.
		listen(atom, tag, listener);
	}

	public void setListener(Context2 atom, int tag, EventListener listener)
	{
		store(atom, tag, listener, false);
	}

	public void addStringListener(Context2 atom, int tag, EventListener listener)
	{
		listen(atom, tag, listener);
	}

	public void setStringListener(Context2 atom, int tag, EventListener listener)
	{
		store(atom, tag, listener, false);
	}

	public void addFloatsListener(Context2 atom, int tag, EventListener listener)
	{
		listen(atom, tag, listener);
	}

	public void setFloatsListener(Context2 atom, int tag, EventListener listener)
	{
		store(atom, tag, listener, false);
	}

	public void addListenerProperty(Context2 context, int propertyId, EventListener listener)
	{
		listen(context, propertyId, listener);
	}

	public void removeListenerProperty(Context2 context, int propertyId, EventListener listener)
	{
		unlisten(context, propertyId, listener);
	}

	public int readIntField(Context2 atom, int tag)
	{
		// The readIntField and getIntProperty overloads all read through intOf. Java picks the
		// overload from the static type of the first argument.
		return intOf(atom, tag);
	}

	public int readIntField(Group atom, int tag)
	{
		return intOf(atom, tag);
	}

	public int getIntProperty(Context2 context, int propertyId)
	{
		return intOf(context, propertyId);
	}

	public int getIntProperty(Group group, int propertyId)
	{
		return intOf(group, propertyId);
	}

	public void applyIntValue(Context2 atom, int tag, int newValue)
	{
		// applyIntValue, setIntProperty and setDelay pass true as the last store argument.
		// assignIntField passes false, and that flag is the only difference between them.
		store(atom, tag, Integer.valueOf(newValue), true);
	}

	protected void assignIntField(Context2 atom, int tag, int value)
	{
		store(atom, tag, Integer.valueOf(value), false);
	}

	protected void assignIntField(Group atom, int tag, int value)
	{
		store(atom, tag, Integer.valueOf(value), false);
	}

	protected void setIntProperty(Context2 context, int propertyId, int value)
	{
		store(context, propertyId, Integer.valueOf(value), true);
	}

	protected void setIntProperty(Group group, int propertyId, int value)
	{
		store(group, propertyId, Integer.valueOf(value), true);
	}

	public void setDelay(Context2 context, int propertyId, int value)
	{
		store(context, propertyId, Integer.valueOf(value), true);
	}

	public String getStringValue(Context2 atom, int tag)
	{
		// Casts the stored value to String; a value of another type throws ClassCastException.
		return (String) valueOf(atom, tag);
	}

	public void setStringValue(Context2 atom, int tag, String newValue)
	{
		store(atom, tag, newValue, true);
	}

	public void applyStringValue(Context2 atom, int tag, String newValue)
	{
		store(atom, tag, newValue, true);
	}

	protected void assignStringField(Context2 atom, int tag, String newValue)
	{
		store(atom, tag, newValue, false);
	}

	public float[] readFloats(Context2 atom, int tag)
	{
		// Casts the stored value to float[]; a value of another type throws ClassCastException.
		return (float[]) valueOf(atom, tag);
	}

	public void setFloats(Context2 atom, int tag, float[] newValue)
	{
		store(atom, tag, newValue, true);
	}

	public void applyFloats(Context2 atom, int tag, float[] newValue)
	{
		store(atom, tag, newValue, true);
	}

	protected void assignFloatsField(Context2 atom, int tag, float[] newValue)
	{
		store(atom, tag, newValue, false);
	}

	public boolean readBooleanField(Context2 context, int id)
	{
		return booleanOf(context, id);
	}

	protected void setBooleanField(Context2 context, int id, boolean value)
	{
		// setBooleanField and updateBooleanField both pass false; in this group only
		// writeParameter passes true.
		store(context, id, Boolean.valueOf(value), false);
	}

	protected void updateBooleanField(Context2 context, int id, boolean value)
	{
		store(context, id, Boolean.valueOf(value), false);
	}

	protected void writeParameter(Context2 context, int id, boolean value)
	{
		store(context, id, Boolean.valueOf(value), true);
	}

	protected void setParameter(Context2 context, int id, EventListener listener)
	{
		store(context, id, listener, false);
	}

	protected void updateParameter(Context2 context, int id, EventListener listener)
	{
		store(context, id, listener, false);
	}

	public Object readField(Context2 context, int paramId)
	{
		return valueOf(context, paramId);
	}

	public ParamValue getField(BaseComponent component, int paramId)
	{
		// Casts to ParamValue. The three getField overloads differ only in the static type of the
		// object they accept.
		return (ParamValue) valueOf(component, paramId);
	}

	public ParamValue getField(SourceAlt source, int paramId)
	{
		return (ParamValue) valueOf(source, paramId);
	}

	public void setField(BaseComponent component, int paramId, ParamValue value)
	{
		// Every setField, assignField, storeField, setFieldFromAction and storeFieldFromAction
		// overload stores with the flag false. The names differ; the call they make does not.
		store(component, paramId, value, false);
	}

	public void setField(Context2 context, int paramId, ParamValue value)
	{
		store(context, paramId, value, false);
	}

	public void setField(SourceAlt source, int paramId, ParamValue value)
	{
		store(source, paramId, value, false);
	}

	public void assignField(BaseComponent component, int paramId, ParamValue value)
	{
		store(component, paramId, value, false);
	}

	public void assignField(Context2 context, int paramId, ParamValue value)
	{
		store(context, paramId, value, false);
	}

	public void assignField(SourceAlt source, int paramId, ParamValue value)
	{
		store(source, paramId, value, false);
	}

	protected void storeField(BaseComponent component, int paramId, ParamValue value)
	{
		store(component, paramId, value, false);
	}

	protected void storeField(Context2 context, int paramId, ParamValue value)
	{
		store(context, paramId, value, false);
	}

	protected void storeField(SourceAlt source, int paramId, ParamValue value)
	{
		store(source, paramId, value, false);
	}

	public void setFieldFromAction(BaseComponent component, int paramId, EventListener action)
	{
		store(component, paramId, action, false);
	}

	public void setFieldFromAction(Context2 context, int paramId, EventListener action)
	{
		store(context, paramId, action, false);
	}

	public void setFieldFromAction(SourceAlt source, int paramId, EventListener action)
	{
		store(source, paramId, action, false);
	}

	public void storeFieldFromAction(BaseComponent component, int paramId, EventListener action)
	{
		store(component, paramId, action, false);
	}

	public void storeFieldFromAction(Context2 context, int paramId, EventListener action)
	{
		store(context, paramId, action, false);
	}

	public void storeFieldFromAction(SourceAlt source, int paramId, EventListener action)
	{
		store(source, paramId, action, false);
	}

	public Object invoke(BaseHandle handle, int tag, List args)
	{
		// Both invoke methods pass the call on to invokeUnknown; this type handles no action ids
		// of its own.
		return invokeUnknown(handle, tag, args);
	}

	public Object invokeFunction(Context2 atom, int tag, List args)
	{
		return invokeUnknown(atom, tag, args);
	}
}
