/*
 * Per-object state lives in two weak maps keyed by the described object. values maps each object
 * to an id-to-value map, and listeners maps it to an id-to-listener-list map. Nearly every
 * accessor below is a one-line call to valueOf, store, listen, unlisten, listOf or insert under
 * another name and parameter type. Writes carry a notify flag, and only flagged writes that change
 * the value reach listeners. Instances come from construct(), which calls the no-argument
 * constructor of instanceClass(); defaultInstance() caches one of them. Type-level data is kept
 * apart: inherit sorts each handed-in value into the parent-type list or the attribute map, which
 * getRoot, accepts and the attribute getters read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Type descriptor of a context object: a named singleton with a numeric id that declares the
 * properties of its instances, creates them, and reads and writes their values by property id.
 * A subclass handles the ids it declares and hands every other id up to its superclass. At this
 * root those values are kept per object, and the listeners registered for an id hear each change
 * that is written with notification. The root declares no properties, and its set-up hooks do
 * nothing, so each subclass adds only its own.
 */
public class Device2<T> extends ModuleClass implements ObjectDescriptor, TypeRef {

    /**
     * Options such as "not_engine", keyed by name.
     */
    protected final Map attributes = new HashMap();
    /**
     * Only values that are Clip2 instances get in, each once and in the order given. getRoot
     * follows the first entry; accepts walks them all.
     */
    private final List parentTypes = new ArrayList();
    /**
     * A WeakHashMap compares keys by equals and drops an entry once its object is no longer
     * reachable elsewhere. Two equal objects therefore share one value map, and the values of a
     * discarded object go without any remove call.
     */
    private final Map values = new WeakHashMap();
    /**
     * Keyed the same way as values, so the listeners registered for an object go away with it.
     */
    private final Map listeners = new WeakHashMap();
    /**
     * Built lazily by defaultInstance and cleared by reset and resetState.
     */
    private Object defaultInstance;

    /**
     * getDescriptor later reads the name and id back through getName and getId.
     */
    protected Device2(String name, int id) {
        super(name, id);
    }

    /**
     * The types this one was declared to inherit from, in the order they were given.
     */
    public List getParentTypes() {
        // Returns the live list, so a caller that edits it changes the parent types that getRoot
        // and accepts see.
        return parentTypes;
    }

    /**
     * The root of the type's hierarchy, which queries over its instances start from: the first
     * parent type, followed up to a type that has none.
     */
    public Object getRoot() {
        // Example: A's first parent is B, B's first parent is C, and C has none. The loop goes A,
        // B, C and returns C; a type with no parents returns itself. A first parent that is not a
        // Device2 stops the walk and is returned as it is.
        Object type = this;
        while (type instanceof Device2 && !((Device2) type).getParentTypes().isEmpty()) {
            type = ((Device2) type).getParentTypes().get(0);
        }
        return type;
    }

    public Object getAttribute(String key) {
        // Null for a key that was never set. Options set through putOption come back as Boolean.
        return attributes.get(key);
    }

    /**
     * A type handed in is kept as a parent type; any other value is kept as the attribute of that
     * name.
     */
    protected void inherit(String how, Object value) {
        // The test is on Clip2, not on Device2. Any value that is not a Clip2, including a
        // Device2, is filed as the attribute named by how and replaces any earlier value under
        // that name.
        if (value instanceof Clip2) {
            // contains compares by equals, so a parent given twice is kept once.
            if (!parentTypes.contains(value))
                parentTypes.add(value);
        } else {
            // The caller's own method name becomes the key. Example: two setParent calls with
            // values that are not Clip2 keep only the second, under "setParent".
            attributes.put(how, value);
        }
    }

    /**
     * The class of the instances; the root's instances are plain groups.
     */
    protected Class instanceClass() {
        // Subclasses return their own instance class; construct and every class getter read it
        // from here.
        return com.drarovan.ramona.core.Group.class;
    }

    /**
     * The owner as an instance of this type: the object itself, checked to be of the instance
     * class; an owner of another type throws ClassCastException.
     */
    public Object castOwner(final com.drarovan.ramona.core.Context2 owner) {
        // Class.cast lets null through, so a null owner comes back as null.
        return instanceClass().cast(owner);
    }

    protected Object construct() {
        try {
            // getDeclaredConstructor with no arguments finds only a no-argument constructor. A
            // class without one throws NoSuchMethodException, which the catch below turns into
            // IllegalStateException.
            final java.lang.reflect.Constructor c = instanceClass().getDeclaredConstructor();
            // Makes a private or package-private constructor callable from here.
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            // Every reflective failure (no such constructor, an abstract class, a constructor that
            // throws) is rethrown with the type and class names, and the cause is kept.
            throw new IllegalStateException(getName() + " cannot create an instance of "
                    + instanceClass().getName(), e);
        }
    }

    /**
     * One instance made on first use and shared after that.
     */
    protected Object defaultInstance() {
        // Null means not built yet. After reset or resetState the next call builds a new instance.
        if (defaultInstance == null)
            defaultInstance = construct();
        return defaultInstance;
    }

    private Map valuesOf(Object object, boolean create) {
        // Reads never create an entry; only writes and listOf pass create as true.
        Map m = (Map) values.get(object);
        if (m == null && create) {
            m = new HashMap();
            values.put(object, m);
        }
        return m;
    }

    protected Object valueOf(Object object, int id) {
        final Map m = valuesOf(object, false);
        // m.get(id) boxes the int id to Integer, which matches the keys store puts in. An unknown
        // object or id gives null.
        return m == null ? null : m.get(id);
    }

    protected int intValue(Object object, int id) {
        final Object v = valueOf(object, id);
        // A missing value reads as 0, and a stored value that is not a Number throws
        // ClassCastException. Example: a stored Long 7 reads as 7, and a stored Double 2.9 reads
        // as 2.
        return v == null ? 0 : ((Number) v).intValue();
    }

    protected long longValue(Object object, int id) {
        final Object v = valueOf(object, id);
        // Any Number converts through longValue; a missing value gives 0L.
        return v == null ? 0L : ((Number) v).longValue();
    }

    protected double doubleValue(Object object, int id) {
        final Object v = valueOf(object, id);
        // A missing value gives 0.0; a stored Integer 3 reads as 3.0.
        return v == null ? 0.0 : ((Number) v).doubleValue();
    }

    protected boolean booleanValue(Object object, int id) {
        // Only Boolean.TRUE counts as true. A missing value, FALSE, or a value of another type all
        // read as false.
        return Boolean.TRUE.equals(valueOf(object, id));
    }

    /**
     * Keeps the value; with notify, each EventListener registered for the id is told the new
     * value once it differs from the old one.
     */
    protected void store(Object object, int id, Object value, boolean notify) {
        // put returns the previous value, which decides below whether listeners hear of the
        // change. The write itself happens every time, even when notify is false or the value is
        // unchanged.
        final Object old = valuesOf(object, true).put(id, value);
        // Listeners are skipped when notify is false or the new value equals the old one. Example:
        // old Integer 3 and new Integer 3 tell nobody; old 3 and new 4 tell each listener 4; null
        // to null tells nobody; null to 4 tells them.
        if (!notify || (old == null ? value == null : old.equals(value)))
            return;
        final Map byId = (Map) listeners.get(object);
        // No listener map for the object, or no list for the id, means there is nobody to tell.
        final List ls = byId == null ? null : (List) byId.get(id);
        if (ls == null)
            return;
        // Iterates over a copy, so a listener that adds or removes listeners for this id while it
        // is being told does not break the loop. A listener added during the loop is first told on
        // the next change.
        for (Object l : new ArrayList(ls)) {
            // Only EventListener and AsyncParamListener entries are called. Entries of other kinds
            // registered through listen stay in the list and are passed over here.
            if (l instanceof EventListener)
                ((EventListener) l).eventOccurred(value);
            else if (l instanceof AsyncParamListener)
                ((AsyncParamListener) l).paramChanged(value);
        }
    }

    /**
     * The list held under the id, made empty on first use.
     */
    protected List listOf(Object object, int id) {
        // The stored value is cast to List; a non-list under the id throws ClassCastException.
        List l = (List) valueOf(object, id);
        // A read through listOf creates and stores an empty list, so even a size query leaves an
        // entry behind.
        if (l == null) {
            l = new ArrayList();
            valuesOf(object, true).put(id, l);
        }
        return l;
    }

    protected void insert(Object object, int id, Object item, int index) {
        final List l = listOf(object, id);
        // An index at or past the end appends. Example: with a list of 2, index 5 puts the item at
        // 2, and index 1 moves the old item at 1 to 2. A negative index throws
        // IndexOutOfBoundsException from List.add.
        if (index >= l.size())
            l.add(item);
        else
            l.add(index, item);
    }

    protected void listen(Object object, int id, Object listener) {
        // The object's map and the id's list are built on the first registration.
        Map byId = (Map) listeners.get(object);
        if (byId == null) {
            byId = new HashMap();
            listeners.put(object, byId);
        }
        List l = (List) byId.get(id);
        if (l == null) {
            l = new ArrayList();
            byId.put(id, l);
        }
        // There is no duplicate check: a listener registered twice is told twice per change and
        // needs two removals.
        l.add(listener);
    }

    protected void unlisten(Object object, int id, Object listener) {
        final Map byId = (Map) listeners.get(object);
        final List l = byId == null ? null : (List) byId.get(id);
        // List.remove(Object) drops only the first equal entry. An unknown object, id or listener
        // is ignored.
        if (l != null)
            l.remove(listener);
    }

    public void adaptApplyGroup(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        // The adapt*Group writes store the group without notification; the adapt*Point methods
        // below register the listener instead of storing it.
        store(object, id, v0, false);
    }

    public void adaptApplyGroup(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void adaptApplyPoint(EditorBounds object, int id, EventListener v0) {
        // Registers v0 for later changes under id; the value held under id is left as it is.
        listen(object, id, v0);
    }

    protected void adaptApplyPoint(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void adaptChainApplyGroup(com.drarovan.ramona.core.CoreNode object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void adaptChainApplyPoint(com.drarovan.ramona.core.CoreNode object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public com.drarovan.ramona.core.Group adaptChainGetGroup(com.drarovan.ramona.core.CoreNode object, int id) {
        // Casts to Group; a value of another kind under the id throws ClassCastException.
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    protected void adaptChainSetGroupField(com.drarovan.ramona.core.CoreNode object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void adaptChainSetGroupValue(com.drarovan.ramona.core.CoreNode object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void adaptChainSetPoint(com.drarovan.ramona.core.CoreNode object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void adaptComponentApplyGroup(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void adaptComponentApplyPoint(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public com.drarovan.ramona.core.Group adaptComponentGetGroup(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    protected void adaptComponentSetGroupField(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void adaptComponentSetGroupValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void adaptComponentSetPoint(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public com.drarovan.ramona.core.Group adaptGetGroup(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    /**
     * The Object overload serves any argument whose static type matches none of the narrower
     * overloads. At this root all overloads read the same map.
     */
    public com.drarovan.ramona.core.Group adaptGetGroup(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    protected void adaptSetGroupField(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    /**
     * Stores without notification, although the method name begins with set.
     */
    protected void adaptSetGroupField(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void adaptSetGroupValue(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void adaptSetGroupValue(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void adaptSetPoint(EditorBounds object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void adaptSetPoint(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void add(Object member, java.util.List list) {
        // A plain append with no duplicate check, unlike addProperties.
        list.add(member);
    }

    public void addAllDescriptors() {
    }

    /** Adds a property to the layout list of the type, once. */
    protected void addProperties(Object property, java.util.List list) {
        // contains compares by equals, so the same property stays in the list once. Example: [a]
        // plus a stays [a]; adding b then gives [a, b].
        if (!list.contains(property)) {
            list.add(property);
        }
    }

    protected void addAttribute(Object member, java.util.List list) {
        list.add(member);
    }

    public void addBooleanListener(com.drarovan.ramona.core.PropertyContainer object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addBooleanListener(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void addButtonListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void addButtonListener(Object object, int id, EventListener v0) {
        // Registers v0 for the id; the value held under the id is not touched.
        listen(object, id, v0);
    }

    protected void addCell(Object value) {
        // The one-argument add*, set* and similar methods pass their own name to inherit. A value
        // that is not a Clip2 is stored as the attribute of that name, here "addCell".
        inherit("addCell", value);
    }

    protected void addChild(Object member, java.util.List list) {
        list.add(member);
    }

    /**
     * An empty list hook: at this root it adds nothing to the list.
     */
    protected void addChildParams(java.util.List list) {
    }

    protected void addChildren(java.util.List list) {
    }

    public void addComponentOptionListener(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addComponentOptionListener(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addContextOptionListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void addDefault(Object value) {
        inherit("addDefault", value);
    }

    public void addDefaults() {
    }

    protected void addDescriptors(java.util.List list) {
    }

    protected void addDescriptors(Object member, java.util.List list) {
        // The two-argument addDescriptors appends to the caller's list; the one-argument forms are
        // the empty hook and the inherit call.
        list.add(member);
    }

    /** Takes over the descriptors of the given type: this type derives from it. */
    protected void addDescriptors(Device2 type) {
        // Although the parameter is a Device2, inherit files it as a parent type only if it is a
        // Clip2. Otherwise it lands in the attribute "addDescriptors".
        inherit("addDescriptors", type);
    }

    protected void addEntries(java.util.List<StateEntry> list) {
    }

    protected void addEntriesFor(Object member, java.util.List list) {
        list.add(member);
    }

    protected void addField(Object member, java.util.List list) {
        list.add(member);
    }

    protected void addFields(java.util.List list) {
    }

    protected void addFlag(String key, Object value) {
        // Writes the attribute map directly, without inherit, so even a Clip2 value is stored here
        // as an attribute.
        attributes.put(key, value);
    }

    public void addIntListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addIntListener(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void addItem(Object member, java.util.List list) {
        list.add(member);
    }

    protected void addItems(java.util.List<String> list) {
    }

    protected void addListObserver(com.drarovan.ramona.core.Context2 object, int id, BooleanValue2 v0) {
        // BooleanValue2 observers go into the same listener list as event listeners.
        listen(object, id, v0);
    }

    protected void addListObserver(Object object, int id, BooleanValue2 v0) {
        listen(object, id, v0);
    }

    public void addListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addListener(PaddedBox object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addListener(EditorStyle object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addListener(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addListener(Object object, int id, EventListener v0) {
        // The Object overload is chosen when the argument's static type is none of Context2,
        // PaddedBox, EditorStyle or Component. All of them register the same way.
        listen(object, id, v0);
    }

    public void addListenerProperty(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addListenerProperty(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addLongListener(com.drarovan.ramona.core.PropertyContainer object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addLongListener(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void addMembers(java.util.List list) {
    }

    protected void addOption(Object member, java.util.List list) {
        // Appends the member to the list the caller passes in; the type keeps no copy of it.
        list.add(member);
    }

    protected void addParam(Object member, java.util.List list) {
        list.add(member);
    }

    protected void addParameter(Object member, java.util.List list) {
        list.add(member);
    }

    protected void addParameters(java.util.List list) {
    }

    protected void addParams(java.util.List list) {
    }

    protected void addParent(Object value) {
        // Filed under "addParent": as a parent type only if the value is a Clip2, otherwise as
        // that attribute.
        inherit("addParent", value);
    }

    protected void addParentType(Object value) {
        inherit("addParentType", value);
    }

    protected void addProperties(java.util.List list) {
    }

    /** Takes its properties from the given type: that type becomes a parent type of this one. */
    protected void addProperties(Device2 parent) {
        // Filed as a parent type only when the argument is a Clip2; any other Device2 becomes the
        // attribute "addProperties".
        inherit("addProperties", parent);
    }

    /** Sets a flag of the type, such as "not_engine" (read back with getAttribute). */
    protected void addProperty(String key, Object value) {
        // Goes through setAttribute(String, Object), which a subclass may override. addFlag,
        // setFlag(String, Object) and putAttribute write the map directly.
        setAttribute(key, value);
    }

    protected void addProperty(Object member, java.util.List list) {
        list.add(member);
    }

    /** Appends a member to a property layout list, after the entries already there. */
    protected void addToLayout(Object member, java.util.List list) {
        // Appends at the end, so layout order is the order of the calls.
        list.add(member);
    }

    protected void addPropertyListener(SyncMidiOutPage object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void addPropertyListener(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void addSetting(Object value) {
        // addSetting(Object) goes through inherit, while addSetting(Object, List) appends to the
        // list; the number of arguments picks which.
        inherit("addSetting", value);
    }

    protected void addSetting(Object member, java.util.List list) {
        list.add(member);
    }

    public void addSettings() {
    }

    protected void addSettings(java.util.List list) {
    }

    protected void addSettingsTo(java.util.List list) {
    }

    public void addStringListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addStringListener(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addStringListener(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void addStringObserver(com.drarovan.ramona.core.Context2 object, int id, StringObserver v0) {
        listen(object, id, v0);
    }

    public void addStringObserver(Object object, int id, StringObserver v0) {
        listen(object, id, v0);
    }

    protected void addSuperType(Object value) {
        inherit("addSuperType", value);
    }

    protected void addTags(java.util.List list) {
    }

    protected void addWidgetEntry(Object value) {
        inherit("addWidgetEntry", value);
    }

    public void afterInit() {
    }

    protected void appendSetting(Object member, java.util.List list) {
        list.add(member);
    }

    protected void appendSettings(java.util.List list) {
    }

    protected void appendSettingsFrom(Object value) {
        inherit("appendSettingsFrom", value);
    }

    protected void apply(java.util.List list) {
    }

    protected void applyBinding(EditorBounds object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void applyBinding(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void applyBinding(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void applyBinding(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void applyBoolean(com.drarovan.ramona.core.PropertyContainer object, int id, boolean v0) {
        // Boxes v0 with Boolean.valueOf and stores it without notification: the raw counterpart of
        // setBoolean.
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void applyBoolean(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void applyBoolean(com.drarovan.ramona.core.Group object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void applyBoolean(com.drarovan.ramona.core.ModelObject object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void applyBoolean(PaddedBox object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void applyBoolean(EditorStyle object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void applyBoolean(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void applyBoolean(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    public void applyBooleanProperty(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void applyButton(com.drarovan.ramona.core.Context2 object, int id, Object v0) {
        store(object, id, v0, false);
    }

    protected void applyButton(Object object, int id, Object v0) {
        store(object, id, v0, false);
    }

    protected void applyBytesProperty(com.drarovan.ramona.core.Context2 object, int id, byte[] v0) {
        // Stores the array reference itself, so later changes to that array show through
        // getBytesProperty.
        store(object, id, v0, false);
    }

    protected void applyBytesProperty(Object object, int id, byte[] v0) {
        store(object, id, v0, false);
    }

    public void applyChild(Object object, int id, Object v0) {
        // Stores v0 as the value under id without notification; applyChild does not add to a list.
        store(object, id, v0, false);
    }

    public void applyComponentAtom(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void applyComponentGig(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void applyComponentPoint(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void applyCoreAtom(com.drarovan.ramona.core.CoreObject object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void applyCoreGig(com.drarovan.ramona.core.CoreObject object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void applyCorePoint(com.drarovan.ramona.core.CoreObject object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void applyDefaults(Object value) {
        // Filed under "applyDefaults" through inherit: as a parent type only if the value is a
        // Clip2.
        inherit("applyDefaults", value);
    }

    public void applyDouble(Object object, int id, double v0) {
        // Boxed as Double. The double readers return it as it is; intValue and longValue truncate
        // it toward zero.
        store(object, id, Double.valueOf(v0), false);
    }

    protected void applyDoubleValue(Component object, int id, double v0) {
        store(object, id, Double.valueOf(v0), false);
    }

    protected void applyDoubleValue(com.drarovan.ramona.core.Context2 object, int id, double v0) {
        store(object, id, Double.valueOf(v0), false);
    }

    protected void applyDoubleValue(Object object, int id, double v0) {
        store(object, id, Double.valueOf(v0), false);
    }

    protected void applyEventValue(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void applyEventValue(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void applyEventValue(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void applyFieldValue(Object object, int id, Object v0) {
        // Stores any value, of any kind, without notification.
        store(object, id, v0, false);
    }

    protected void applyFlag(Object member, java.util.List list) {
        list.add(member);
    }

    public void applyGenericObject(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void applyGenericObject(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void applyGenericValue(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        // Boxed to Integer, so intValue, longValue and doubleValue can all read it back.
        store(object, id, Integer.valueOf(v0), false);
    }

    public void applyGenericValue(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), false);
    }

    public void applyGigBridge(com.drarovan.ramona.core.DocumentNode object, int id, com.drarovan.ramona.core.Gig v0) {
        store(object, id, v0, false);
    }

    public void applyGigBridge(Object object, int id, com.drarovan.ramona.core.Gig v0) {
        store(object, id, v0, false);
    }

    protected void applyGroupValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void applyGroupValue(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void applyGroupValue(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void applyInt(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), false);
    }

    protected void applyIntProperty(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), false);
    }

    protected void applyItems(java.util.List list) {
    }

    protected void applyLayout(java.util.List list) {
    }

    /** Takes its layout from the given type: that type becomes a parent type of this one. */
    protected void applyLayout(Device2 parent) {
        // Files the parent as a parent type only when it is a Clip2; otherwise it becomes the
        // attribute "applyLayout".
        inherit("applyLayout", parent);
    }

    public void applyListenerValue(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void applyListenerValue(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void applyListenerValue(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void applyLong(com.drarovan.ramona.core.PropertyContainer object, int id, long v0) {
        // Stored as a Long; getInt on the same id narrows it with Number.intValue.
        store(object, id, Long.valueOf(v0), false);
    }

    public void applyLong(Object object, int id, long v0) {
        store(object, id, Long.valueOf(v0), false);
    }

    public void applyMapping(Object object, int id, Object v0) {
        // Stores v0 as given, without notification. writeMapping is the form that notifies.
        store(object, id, v0, false);
    }

    public void applyNodeAtom(StateNode object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void applyNodeAtom(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void applyNodeGig(StateNode object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void applyNodeGig(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void applyNodePoint(StateNode object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void applyNodePoint(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void applyObject(Object object, int id, Object v0) {
        // applyObject and applyObjectProperty store any value without notification.
        store(object, id, v0, false);
    }

    public void applyObjectProperty(Object object, int id, Object v0) {
        store(object, id, v0, false);
    }

    public void applyPayload(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void applyPayload(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void applyPointerBridge(com.drarovan.ramona.core.DocumentNode object, int id, PointerListener v0) {
        // PointerListener entries go into the same listener list as event listeners.
        listen(object, id, v0);
    }

    protected void applyPointerBridge(Object object, int id, PointerListener v0) {
        listen(object, id, v0);
    }

    protected void applyPointerNode(com.drarovan.ramona.core.DocumentNode object, int id, PointerListener v0) {
        listen(object, id, v0);
    }

    protected void applyPointerNode(Object object, int id, PointerListener v0) {
        listen(object, id, v0);
    }

    protected void applyProperty(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void applyProperty(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void applyProperty(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void applyProperty(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void applyString(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        // Stores the string without notification, unlike setString, which notifies.
        store(object, id, v0, false);
    }

    protected void applyString(Component object, int id, String v0) {
        store(object, id, v0, false);
    }

    protected void applyString(Object object, int id, String v0) {
        store(object, id, v0, false);
    }

    protected void applyStringProperty(Component object, int id, String v0) {
        store(object, id, v0, false);
    }

    protected void applyStringProperty(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, false);
    }

    protected void applyStringProperty(Object object, int id, String v0) {
        store(object, id, v0, false);
    }

    public void applyStringValue(Component object, int id, String v0) {
        store(object, id, v0, false);
    }

    public void applyStringValue(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, false);
    }

    public void applyStringValue(Object object, int id, String v0) {
        store(object, id, v0, false);
    }

    protected void applyValue(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        // Boxes the boolean to Boolean and stores it without notification.
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void applyValue(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    public void applyValueProperty(Object object, int id, Object v0) {
        // Stores without notification; setValueProperty and updateValueProperty store with it.
        store(object, id, v0, false);
    }

    public com.drarovan.ramona.core.BaseObject asBaseObject() {
        // Each as* call builds a fresh instance through construct and casts it. Nothing is cached,
        // unlike getDefaultInstance.
        return (com.drarovan.ramona.core.BaseObject) construct();
    }

    public Component asComponent() {
        return (Component) construct();
    }

    public com.drarovan.ramona.core.ManagedObject asManagedObject() {
        return (com.drarovan.ramona.core.ManagedObject) construct();
    }

    public ModelNode asModelNode() {
        return (ModelNode) construct();
    }

    public ModelWidget asModelWidget() {
        return (ModelWidget) construct();
    }

    public SelectorWidget asSelectorWidget() {
        return (SelectorWidget) construct();
    }

    protected void assignInt(com.drarovan.ramona.core.Group object, int id, int v0) {
        // Stores the boxed int without notification; setInt notifies.
        store(object, id, Integer.valueOf(v0), false);
    }

    protected void assignInt(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), false);
    }

    protected void assignObjectValue(CellWidgetData object, int id, com.drarovan.ramona.core.ModelObject v0) {
        store(object, id, v0, false);
    }

    protected void assignObjectValue(WidgetData object, int id, com.drarovan.ramona.core.ModelObject v0) {
        store(object, id, v0, false);
    }

    protected void assignObjectValue(com.drarovan.ramona.core.FieldContainer object, int id, com.drarovan.ramona.core.ModelObject v0) {
        store(object, id, v0, false);
    }

    protected void assignObjectValue(Object object, int id, com.drarovan.ramona.core.ModelObject v0) {
        store(object, id, v0, false);
    }

    public void assignProperty(Object object, int id, Object v0) {
        // Stores any value under id without notification.
        store(object, id, v0, false);
    }

    protected void assignReference(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void assignReference(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void assignString(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, false);
    }

    protected void assignString(Object object, int id, String v0) {
        store(object, id, v0, false);
    }

    public void assignStringField(Object object, int id, Object v0) {
        store(object, id, v0, false);
    }

    public void assignValueProperty(Object object, int id, Object v0) {
        store(object, id, v0, false);
    }

    protected void attachTo(Object value) {
        // Filed under "attachTo" through inherit.
        inherit("attachTo", value);
    }

    protected void bind(Object member, java.util.List list) {
        list.add(member);
    }

    public void bindGenericObject(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void bindGenericObject(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void bindParameter(Object member, java.util.List list) {
        list.add(member);
    }

    protected void bindText(Object member, java.util.List list) {
        // Appends to the caller's list; it does not bind anything on an object.
        list.add(member);
    }

    public void build() {
    }

    public void checkInvariants() {
    }

    protected void clearList(com.drarovan.ramona.core.Context2 object, int id) {
        // listOf creates the list if it is missing, so clearing an id that was never set leaves an
        // empty list stored.
        listOf(object, id).clear();
    }

    protected void clearList(Object object, int id) {
        listOf(object, id).clear();
    }

    public void clearObject(Object object, int id, Object v0) {
        // Stores v0 under id without notification; nothing is removed.
        store(object, id, v0, false);
    }

    public void clearPoint(Object object, int id, Object v0) {
        store(object, id, v0, false);
    }

    public void clearValue(Object object, int id) {
        // Empties the list in place, so anyone holding it from getList sees it empty too.
        listOf(object, id).clear();
    }

    public Object clone() {
        // Returns a new default-constructed instance of the instance class, not a copy of this
        // type. Since this override declares no checked exception, CloneNotSupportedException
        // never comes from here.
        return construct();
    }

    protected void collectAttributes(java.util.List list) {
    }

    protected void collectChildren(java.util.List list) {
    }

    protected void collectChildren(Object member, java.util.List list) {
        list.add(member);
    }

    protected void collectFields(java.util.List<String> list) {
    }

    protected void collectItems(java.util.List list) {
    }

    protected void collectOptions(java.util.List list) {
    }

    protected void collectParameter(Object member, java.util.List list) {
        list.add(member);
    }

    protected void collectParameters(java.util.List list) {
    }

    protected void collectParams(java.util.List list) {
    }

    protected void collectProperties(java.util.List list) {
    }

    protected void collectSettings(java.util.List list) {
    }

    public void completeInit() {
    }

    public void completeInitialization() {
    }

    public void completeSetup() {
    }

    public void configure() {
    }

    protected void configure(java.util.List list) {
    }

    protected void configureProperties(java.util.List list) {
    }

    protected com.drarovan.ramona.core.Group create() {
        // The create* and new* factories all return a fresh construct() result cast to their
        // return type. An instance class of another kind throws ClassCastException at the cast.
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected AbstractTimelineBase createAbstractTimeline() {
        return (AbstractTimelineBase) construct();
    }

    protected com.drarovan.ramona.core.Group createBase() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected com.drarovan.ramona.core.Group createBaseWidget() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected PaddedBox createBridge() {
        return (PaddedBox) construct();
    }

    protected com.drarovan.ramona.core.Gig createBridgeNode() {
        return (com.drarovan.ramona.core.Gig) construct();
    }

    protected Object createButton(com.drarovan.ramona.core.Context2 object, int id, Object[] v0) {
        // No actions at the root: any id that reaches here throws with the type's name and the id.
        throw new IllegalArgumentException(getName() + " has no action " + id);
    }

    protected com.drarovan.ramona.core.Group createChainItem() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected EditorStyle createControllerModel() {
        return (EditorStyle) construct();
    }

    protected Object createDataObject() {
        return construct();
    }

    public WidgetCore createDefaultCell() {
        return (WidgetCore) construct();
    }

    protected com.drarovan.ramona.core.Group createDefaultModel() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    public com.drarovan.ramona.core.Group createDefaultNodeGroup() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    public com.drarovan.ramona.core.Group createDefaultObject() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected com.drarovan.ramona.core.Group createDefaultState() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    public void createDefaults() {
    }

    protected EditorStyle createEditorStyle() {
        return (EditorStyle) construct();
    }

    protected Object createGig() {
        return construct();
    }

    protected com.drarovan.ramona.core.Group createGroup() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected Object createInstance() {
        return construct();
    }

    protected Object createItem() {
        return construct();
    }

    protected Object createModel() {
        return construct();
    }

    /** A new node of the type; the types narrow it to the kind of node they make (D1). */
    protected Object createNewNode() {
        // Returns a new instance on every call.
        return construct();
    }

    protected AbstractTimelineBase createNewState() {
        return (AbstractTimelineBase) construct();
    }

    protected AbstractTimelineBase createNewWidget() {
        return (AbstractTimelineBase) construct();
    }

    protected Object createNode() {
        return construct();
    }

    protected com.drarovan.ramona.core.Group createNodeGroup() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected com.drarovan.ramona.core.ModelObject createObject() {
        return (com.drarovan.ramona.core.ModelObject) construct();
    }

    protected PaddedBox createPaddedBox() {
        return (PaddedBox) construct();
    }

    protected PaddedBox createPadding() {
        return (PaddedBox) construct();
    }

    protected Object createParameter() {
        return construct();
    }

    public com.drarovan.ramona.core.Group createPreferencesGroup() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    public AbstractTimelineBase createPreferencesView() {
        return (AbstractTimelineBase) construct();
    }

    protected WidgetCore createPresenter() {
        return (WidgetCore) construct();
    }

    protected com.drarovan.ramona.core.Group createProxy() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected com.drarovan.ramona.core.Group createRoot() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected Object createRow() {
        return construct();
    }

    protected PaddedBox createSceneModel() {
        return (PaddedBox) construct();
    }

    protected EditorStyle createSection() {
        return (EditorStyle) construct();
    }

    protected com.drarovan.flt.widget.core.timeline.TimelineSequence createSequence() {
        return (com.drarovan.flt.widget.core.timeline.TimelineSequence) construct();
    }

    protected Object createSettings() {
        return construct();
    }

    protected com.drarovan.ramona.core.Group createSettingsGroup() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected EditorStyle createStyle() {
        return (EditorStyle) construct();
    }

    /** The object at the timeline level of the type: a padded box (a timeline base or a panel). */
    protected PaddedBox createTimeline() {
        return (PaddedBox) construct();
    }

    protected AbstractTimelineBase createTimelineBase() {
        return (AbstractTimelineBase) construct();
    }

    protected AbstractTimelineBase createTimelineModel() {
        return (AbstractTimelineBase) construct();
    }

    protected com.drarovan.flt.widget.core.timeline.TimelineContentWidget createTimelineWidget() {
        return (com.drarovan.flt.widget.core.timeline.TimelineContentWidget) construct();
    }

    /** A new value of the type; the value types narrow it to their own class. */
    protected Object createValue() {
        return construct();
    }

    protected Object createView() {
        return construct();
    }

    /** The view of the object: the object itself seen as this type's view (as create(object)). */
    public Object createView(final com.drarovan.ramona.core.CoreObject object) {
        // Goes through resolve, which at this root returns the object itself, so the view is the
        // object.
        return resolve(object);
    }

    protected Object createWidget() {
        return construct();
    }

    protected void declareProperties(java.util.List list) {
    }

    public void destroy() {
    }

    public void fillDefaults() {
    }

    protected void fillItems(java.util.List list) {
    }

    protected void fillList(java.util.List list) {
    }

    /** Last step under the name some modules give it (TestingWidgets, NitroTestModule): complete. */
    public void finish() {
        // finish runs complete, and linkTypes and check run resolve. A subtype that overrides
        // complete or resolve changes these aliases too.
        complete();
    }

    /** Second step under the name TestingWidgets gives it: resolve. */
    public void linkTypes() {
        resolve();
    }

    /** Second step under the name NitroTestModule gives it: resolve. */
    public void check() {
        resolve();
    }

    public void finishDefinition() {
    }

    public void finishInit() {
    }

    public void finishInitialization() {
    }

    public AbstractWidget getAbstractWidget() {
        return (AbstractWidget) construct();
    }

    public Class getAtomClass() {
        // Each of the *Class getters in this file returns instanceClass(), so one override in a
        // subtype answers all of them.
        return instanceClass();
    }

    public Parameter3 getAtomDescriptor() {
        return (Parameter3) construct();
    }

    public com.drarovan.ramona.core.Group getAttribute(WidgetModel object, int id) {
        // getAttribute with an object and an id reads an instance value. The one-argument
        // getAttribute reads the type's attribute map.
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getAttribute(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public BaseObjectType getBaseObjectType() {
        return (BaseObjectType) construct();
    }

    public boolean getBoolProperty(com.drarovan.ramona.core.Context2 object, int id) {
        // The boolean getters all go through booleanValue: true only for a stored Boolean.TRUE.
        return booleanValue(object, id);
    }

    public boolean getBoolProperty(Object object, int id) {
        return booleanValue(object, id);
    }

    public boolean getBoolean(com.drarovan.ramona.core.PropertyContainer object, int id) {
        return booleanValue(object, id);
    }

    public boolean getBoolean(Object object, int id) {
        return booleanValue(object, id);
    }

    public boolean getBooleanField(Component object, int id) {
        return booleanValue(object, id);
    }

    public boolean getBooleanField(com.drarovan.ramona.core.Context2 object, int id) {
        return booleanValue(object, id);
    }

    public boolean getBooleanField(Object object, int id) {
        return booleanValue(object, id);
    }

    public boolean getBooleanProperty(com.drarovan.ramona.core.Context2 object, int id) {
        return booleanValue(object, id);
    }

    public boolean getBooleanProperty(Object object, int id) {
        return booleanValue(object, id);
    }

    public boolean getBooleanValue(Component object, int id) {
        return booleanValue(object, id);
    }

    public boolean getBooleanValue(com.drarovan.ramona.core.Context2 object, int id) {
        return booleanValue(object, id);
    }

    public boolean getBooleanValue(Object object, int id) {
        return booleanValue(object, id);
    }

    public byte[] getBytesProperty(com.drarovan.ramona.core.Context2 object, int id) {
        // Returns the stored array itself; a value that is not a byte[] throws ClassCastException.
        return (byte[]) valueOf(object, id);
    }

    public byte[] getBytesProperty(Object object, int id) {
        return (byte[]) valueOf(object, id);
    }

    public String getCategory() {
        // The attribute getters cast to String. A non-String under "category" throws
        // ClassCastException; a missing key gives null.
        return (String) attributes.get("category");
    }

    public String getCategoryPath() {
        return (String) attributes.get("categoryPath");
    }

    public com.drarovan.ramona.core.ObjectValue getChild(Object object, int id) {
        return (com.drarovan.ramona.core.ObjectValue) valueOf(object, id);
    }

    public Clip2 getClip() {
        return (Clip2) construct();
    }

    /** The component the type constructs: a widget for view types, a model component for atom types. */
    public Object getComponent() {
        // A new instance per call, not the cached default.
        return construct();
    }

    public com.drarovan.ramona.core.Group getComponentGig(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public boolean getComponentOptionValue(Component object, int id) {
        return booleanValue(object, id);
    }

    public boolean getComponentOptionValue(Object object, int id) {
        return booleanValue(object, id);
    }

    public com.drarovan.ramona.core.Group getComponentProperty(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public ComponentType getComponentType() {
        return (ComponentType) construct();
    }

    public Class getContentClass() {
        return instanceClass();
    }

    public Class getContextClass() {
        return instanceClass();
    }

    public int getContextField(com.drarovan.ramona.core.Context2 object, int id) {
        // getContextField(Context2) reads an int (0 when absent), while getContextField(Context)
        // reads a Group. The argument's static type selects which.
        return intValue(object, id);
    }

    public com.drarovan.ramona.core.Group getContextField(com.drarovan.ramona.core.Context object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public boolean getContextOptionValue(com.drarovan.ramona.core.Context2 object, int id) {
        return booleanValue(object, id);
    }

    public com.drarovan.ramona.core.Group getContextProperty(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getContextValue(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getContextValue(com.drarovan.ramona.core.DataContext object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getCoreGig(com.drarovan.ramona.core.CoreObject object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public Parameter3 getCursorSetting() {
        return (Parameter3) construct();
    }

    public Class getDataClass() {
        return instanceClass();
    }

    public com.drarovan.ramona.core.Group getDefaultGroup() {
        // getDefaultGroup, getDefaultInstance, getDefaultObject, getPage and getState all return
        // the one cached default instance, each cast differently.
        return (com.drarovan.ramona.core.Group) defaultInstance();
    }

    public com.drarovan.ramona.core.TypedObject getDefaultInstance() {
        return (com.drarovan.ramona.core.TypedObject) defaultInstance();
    }

    /** The type's default instance; the types narrow it to the kind of object they make (D1). */
    public Object getDefaultObject() {
        return defaultInstance();
    }

    /** The definition objects of this type play by: the type itself, unless a type names another. */
    public Object getDefinition() {
        // The type itself; subtypes may return another.
        return this;
    }

    public EditorDelegate getDelegate() {
        return (EditorDelegate) construct();
    }

    public Object getDevice() {
        return construct();
    }

    public Class getDeviceClass() {
        return instanceClass();
    }

    public Class getDialogClass() {
        return instanceClass();
    }

    public double getDouble(Object object, int id) {
        return doubleValue(object, id);
    }

    public AuthorizedUsersProperty getEditableLayers() {
        return (AuthorizedUsersProperty) construct();
    }

    public Object getEditorSelection() {
        return construct();
    }

    public EditorStyle getEditorStyle() {
        return (EditorStyle) construct();
    }

    public Class getEngineClass() {
        return instanceClass();
    }

    public Class getEntryClass() {
        return instanceClass();
    }

    public Class getEnumClass() {
        return instanceClass();
    }

    public Class getEventClass() {
        return instanceClass();
    }

    public com.drarovan.ramona.core.Group getField(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getField(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public Object getField(com.drarovan.ramona.core.Context2 object, int id) {
        // getField(Context2) and getField(Object) return the raw value; the EditorBounds and
        // Component overloads cast it to Group.
        return valueOf(object, id);
    }

    public Object getField(Object object, int id) {
        return valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getFieldBase(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getFieldBase(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getFieldBase(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getFieldValue(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getFieldValue(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getFieldValue(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getFieldValue(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public int getGenericField(com.drarovan.ramona.core.Group object, int id) {
        return intValue(object, id);
    }

    public int getGenericField(Object object, int id) {
        return intValue(object, id);
    }

    public int getGenericValue(com.drarovan.ramona.core.Context2 object, int id) {
        return intValue(object, id);
    }

    public com.drarovan.ramona.core.Gig getGigBridge(com.drarovan.ramona.core.DocumentNode object, int id) {
        return (com.drarovan.ramona.core.Gig) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Gig getGigBridge(Object object, int id) {
        return (com.drarovan.ramona.core.Gig) valueOf(object, id);
    }

    protected com.drarovan.ramona.core.ModelObject getGroup() {
        // Declared to return ModelObject but cast to Group, so the instance class must produce a
        // Group.
        return (com.drarovan.ramona.core.Group) construct();
    }

    public int getGroupField(com.drarovan.ramona.core.Group object, int id) {
        return intValue(object, id);
    }

    public int getGroupField(Object object, int id) {
        return intValue(object, id);
    }

    public String getGroupName() {
        return (String) attributes.get("groupName");
    }

    public com.drarovan.ramona.core.Group getGroupProperty(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getGroupProperty(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getGroupValue(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getGroupValue(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getGroupValue(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public int getIndexValue(com.drarovan.ramona.core.Context2 object, int id) {
        return intValue(object, id);
    }

    public PeerInput getInput() {
        return (PeerInput) construct();
    }

    public Class getInstanceClass() {
        return instanceClass();
    }

    public int getInt(com.drarovan.ramona.core.ModelObject object, int id) {
        return intValue(object, id);
    }

    public int getInt(com.drarovan.ramona.core.Group object, int id) {
        return intValue(object, id);
    }

    public int getInt(Object object, int id) {
        return intValue(object, id);
    }

    public int getIntField(com.drarovan.ramona.core.Group object, int id) {
        return intValue(object, id);
    }

    public int getIntField(Object object, int id) {
        return intValue(object, id);
    }

    public int getIntProperty(com.drarovan.ramona.core.Group object, int id) {
        return intValue(object, id);
    }

    public int getIntProperty(com.drarovan.ramona.core.Context2 object, int id) {
        return intValue(object, id);
    }

    public int getIntProperty(com.drarovan.ramona.core.PropertyContainer object, int id) {
        return intValue(object, id);
    }

    public int getIntProperty(Object object, int id) {
        return intValue(object, id);
    }

    public int getIntValue(com.drarovan.ramona.core.Context2 object, int id) {
        return intValue(object, id);
    }

    public int getIntValue(com.drarovan.ramona.core.Group object, int id) {
        return intValue(object, id);
    }

    public int getIntValue(Object object, int id) {
        return intValue(object, id);
    }

    public Class getItemClass() {
        return instanceClass();
    }

    public com.drarovan.ramona.core.Group getItemReference(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getItemReference(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public String getKey() {
        // getKey, getKeyName, getSettingsName and getTypeName all return the type's name.
        return getName();
    }

    public String getKeyName() {
        return getName();
    }

    protected void getLabel(Object value) {
        // Despite the get prefix, this files a value through inherit under "getLabel" and returns
        // nothing.
        inherit("getLabel", value);
    }

    public PeerLayout getLayout() {
        return (PeerLayout) construct();
    }

    public java.util.List getList(com.drarovan.ramona.core.Context2 object, int id) {
        // Returns the live stored list, created if absent. Edits go straight into the object's
        // values, and no listener is told.
        return listOf(object, id);
    }

    public java.util.List getList(Object object, int id) {
        return listOf(object, id);
    }

    public com.drarovan.ramona.core.Group getListItem(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        // The index goes to List.get, so an index out of range throws IndexOutOfBoundsException.
        // An absent list is first created empty.
        return (com.drarovan.ramona.core.Group) listOf(object, id).get(v0);
    }

    public com.drarovan.ramona.core.Group getListItem(Object object, int id, int v0) {
        return (com.drarovan.ramona.core.Group) listOf(object, id).get(v0);
    }

    public int getListSize(com.drarovan.ramona.core.Context2 object, int id) {
        // Reading the size of an absent list stores an empty one and returns 0.
        return listOf(object, id).size();
    }

    public int getListSize(Object object, int id) {
        return listOf(object, id).size();
    }

    public java.util.List getListValue(Object object, int id) {
        return listOf(object, id);
    }

    public long getLong(com.drarovan.ramona.core.PropertyContainer object, int id) {
        return longValue(object, id);
    }

    public long getLong(Object object, int id) {
        return longValue(object, id);
    }

    public ManagedObjectType getManagedObjectType() {
        return (ManagedObjectType) construct();
    }

    public com.drarovan.ramona.core.Group getMemberValue(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public Class getModelClass() {
        return instanceClass();
    }

    public ModelNodeType getModelNodeType() {
        return (ModelNodeType) construct();
    }

    public ModelWidgetType getModelWidgetType() {
        return (ModelWidgetType) construct();
    }

    public String getNamespace() {
        // Null unless a subtype or module set the "namespace" attribute.
        return (String) attributes.get("namespace");
    }

    public Class getNodeClass() {
        return instanceClass();
    }

    public com.drarovan.ramona.core.Group getNodeGig(StateNode object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getNodeGig(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getObjectAt(Object object, int id, int v0) {
        // getObjectAt reads by position in the list, like getListItem.
        return (com.drarovan.ramona.core.Group) listOf(object, id).get(v0);
    }

    public Class getObjectClass() {
        return instanceClass();
    }

    public com.drarovan.ramona.core.Group getObjectField(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getObjectField(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getObjectField(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getObjectField(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.ModelObject getObjectProperty(Object object, int id) {
        return (com.drarovan.ramona.core.ModelObject) valueOf(object, id);
    }

    public Object getObjectValue(com.drarovan.ramona.core.Context2 object, int id) {
        return valueOf(object, id);
    }

    public com.drarovan.ramona.core.ModelObject getObjectValue(CellWidgetData object, int id) {
        return (com.drarovan.ramona.core.ModelObject) valueOf(object, id);
    }

    public com.drarovan.ramona.core.ModelObject getObjectValue(WidgetData object, int id) {
        return (com.drarovan.ramona.core.ModelObject) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getObjectValue(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getObjectValue(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public Object getObjectValue(Object object, int id) {
        return valueOf(object, id);
    }

    public String getPackagePath() {
        return (String) attributes.get("packagePath");
    }

    public PaddedBox getPaddedBox() {
        return (PaddedBox) construct();
    }

    public PaddedBox getPadding() {
        return (PaddedBox) construct();
    }

    public com.drarovan.ramona.core.Group getPage() {
        // The cached default instance, not a new page per call.
        return (com.drarovan.ramona.core.Group) defaultInstance();
    }

    public Class getPageClass() {
        return instanceClass();
    }

    public Class getPanelClass() {
        return instanceClass();
    }

    public com.drarovan.ramona.core.Group getParam(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getParam(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public String getPath() {
        return (String) attributes.get("path");
    }

    public String getPreferencePath() {
        return (String) attributes.get("preferencePath");
    }

    /** The value of the property for the object (a model group, or an enum value for an enum property). */
    public Object getProperty(com.drarovan.ramona.core.Context2 object, int id) {
        return valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getProperty(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getProperty(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getProperty(WidgetObject object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getProperty(com.drarovan.flt.widget.core.timeline.TimelineWidget2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getProperty(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public Object getPropertyValue(com.drarovan.ramona.core.Context2 object, int id) {
        return valueOf(object, id);
    }

    public Object getPropertyValue(Object object, int id) {
        return valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getReference(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getReference(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public String getResourcePath() {
        return (String) attributes.get("resourcePath");
    }

    public Parameter3 getSceneParameter() {
        return (Parameter3) construct();
    }

    public String getScope() {
        return (String) attributes.get("scope");
    }

    public Parameter3 getSelectionProperties() {
        return (Parameter3) construct();
    }

    public SelectorWidgetType getSelectorWidgetType() {
        return (SelectorWidgetType) construct();
    }

    public Class getSettingClass() {
        return instanceClass();
    }

    public String getSettingsName() {
        return getName();
    }

    public Class getSettingsType() {
        return instanceClass();
    }

    public Object getState() {
        return defaultInstance();
    }

    public Class getStateClass() {
        return instanceClass();
    }

    public String getString(com.drarovan.ramona.core.PropertyContainer object, int id) {
        return (String) valueOf(object, id);
    }

    public String getString(com.drarovan.ramona.core.Context2 object, int id) {
        return (String) valueOf(object, id);
    }

    public String getString(com.drarovan.ramona.core.Group object, int id) {
        return (String) valueOf(object, id);
    }

    public String getString(Object object, int id) {
        return (String) valueOf(object, id);
    }

    public String getStringField(com.drarovan.ramona.core.Context2 object, int id) {
        return (String) valueOf(object, id);
    }

    public String getStringField(Object object, int id) {
        return (String) valueOf(object, id);
    }

    public String getStringProperty(com.drarovan.ramona.core.Context2 object, int id) {
        return (String) valueOf(object, id);
    }

    public String getStringProperty(Object object, int id) {
        return (String) valueOf(object, id);
    }

    public EditorStyle getStyle() {
        return (EditorStyle) construct();
    }

    public Class getTargetClass() {
        return instanceClass();
    }

    public String getTextField(com.drarovan.ramona.core.Context2 object, int id) {
        return (String) valueOf(object, id);
    }

    public String getTextField(Object object, int id) {
        return (String) valueOf(object, id);
    }

    protected unnamed.facet.Timeline getTimeline() {
        return (unnamed.facet.Timeline) construct();
    }

    public PeerTiming getTiming() {
        return (PeerTiming) construct();
    }

    public Class getType() {
        return instanceClass();
    }

    public String getTypeName() {
        return getName();
    }

    public com.drarovan.ramona.core.Group getValue(AbstractTimelineBase object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getValue(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getValue(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    /** The value object under id of the object; settings types keep values that are not groups too. */
    public com.drarovan.ramona.core.ValueObject getValue(com.drarovan.ramona.core.Context2 object, int id) {
        // This overload casts to ValueObject, while getValue(Object) casts to Group. A caller
        // whose argument is typed Context2 gets the ValueObject cast.
        return (com.drarovan.ramona.core.ValueObject) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getValue(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public Class getValueClass() {
        return instanceClass();
    }

    public com.drarovan.ramona.core.Group getValueFor(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getValueFor(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getValueFor(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group getValueForContext(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public Class getValueType() {
        return instanceClass();
    }

    /**
     * The view of an object of this type. Object (D62): editor types give a TimelineEditorView,
     * panel widget types the panel widget.
     */
    public Object getView() {
        // A new instance per call, returned as Object.
        return construct();
    }

    public Class getViewClass() {
        return instanceClass();
    }

    public AuthorizedUsersProperty getVisibleLayers() {
        return (AuthorizedUsersProperty) construct();
    }

    public Class getWidgetClass() {
        return instanceClass();
    }

    public String getWidgetType() {
        return (String) attributes.get("widgetType");
    }

    public Class getWrapperClass() {
        return instanceClass();
    }

    public boolean hasDefault() {
        // Both default-presence flags answer false at the root, even though defaultInstance can
        // build one.
        return false;
    }

    public boolean hasDefaultInstance() {
        return false;
    }

    public int indexOfListItem(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        // indexOf compares by equals and gives -1 when the item is absent; an absent list is
        // created empty first.
        return listOf(object, id).indexOf(v0);
    }

    public int indexOfListItem(Object object, int id, com.drarovan.ramona.core.Group v0) {
        return listOf(object, id).indexOf(v0);
    }

    protected void inheritFrom(Object value) {
        inherit("inheritFrom", value);
    }

    public void init() {
    }

    public void initBase() {
    }

    public void initDefaults() {
    }

    public void initField(Object object, int id, Object v0) {
        store(object, id, v0, false);
    }

    public void initFields() {
    }

    protected void initFields(java.util.List list) {
    }

    public void initFlags() {
    }

    public void initLayout() {
    }

    protected void initList(com.drarovan.ramona.core.Context2 object, int id, java.util.List v0) {
        // Clears the held list, then copies v0 in, so passing the held list itself leaves it
        // empty.
        listOf(object, id).clear();
        listOf(object, id).addAll(v0);
    }

    protected void initList(Object object, int id, java.util.List v0) {
        listOf(object, id).clear();
        listOf(object, id).addAll(v0);
    }

    public void initMembers() {
    }

    public void initParent() {
    }

    public void initParents() {
    }

    /** First step under the name FloatProfile gives it: initialize. */
    public void initProperties() {
        initialize();
    }

    /** Second step under the name FloatProfile gives it: resolve. */
    public void activate() {
        resolve();
    }

    public void initSettings() {
    }

    protected void initString(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, false);
    }

    protected void initString(Object object, int id, String v0) {
        store(object, id, v0, false);
    }

    public void initSuperType() {
    }

    public void initSuperTypes() {
    }

    public void initSuperclass() {
    }

    public void initialize() {
    }

    /** Second registry step, after every type of the module is initialized. */
    public void resolve() {
    }

    /** Last registry step, after every type of the module is resolved. */
    public void complete() {
    }

    public void initializeDefaults() {
    }

    public void initializeParent() {
    }

    public void initializeParents() {
    }

    public void initializeSuperType() {
    }

    public void initializeType() {
    }

    protected void insertListItem(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0, int v1) {
        // Places the item as insert does: appended when v1 is at or past the end.
        insert(object, id, v0, v1);
    }

    protected void insertListItem(Object object, int id, com.drarovan.ramona.core.Group v0, int v1) {
        insert(object, id, v0, v1);
    }

    protected com.drarovan.ramona.core.Group instantiate() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    public Object invoke(com.drarovan.ramona.core.ModelObject object, int id, java.util.List v0) {
        // Every action id throws IllegalArgumentException naming the type and the id.
        throw new IllegalArgumentException(getName() + " has no action " + id);
    }

    public Object invoke(Object object, int id, java.util.List v0) {
        throw new IllegalArgumentException(getName() + " has no action " + id);
    }

    public Object invokeAction(com.drarovan.ramona.core.PropertyContainer object, int id, java.util.List v0) {
        throw new IllegalArgumentException(getName() + " has no action " + id);
    }

    public Object invokeAction(Object object, int id, java.util.List v0) {
        throw new IllegalArgumentException(getName() + " has no action " + id);
    }

    protected Object invokeArrayBridge(com.drarovan.ramona.core.DocumentNode object, int id, Object[] v0) {
        throw new IllegalArgumentException(getName() + " has no action " + id);
    }

    protected void invokeEventValue(Component object, int id, EventListener v0) {
        throw new IllegalArgumentException(getName() + " has no action " + id);
    }

    protected void invokeEventValue(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        throw new IllegalArgumentException(getName() + " has no action " + id);
    }

    protected void invokeEventValue(Object object, int id, EventListener v0) {
        throw new IllegalArgumentException(getName() + " has no action " + id);
    }

    public Object invokeMethod(Object object, int id, Object v0) {
        throw new IllegalArgumentException(getName() + " has no action " + id);
    }

    public boolean isAbstract() {
        // The root's answers for the type flags; subtypes override the ones that differ.
        return false;
    }

    public boolean isAbstractType() {
        return false;
    }

    public boolean isAtomic() {
        return false;
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean isBuiltIn() {
        return true;
    }

    public boolean isConcrete() {
        return true;
    }

    public boolean isDeletable() {
        return true;
    }

    public boolean isDetachable() {
        return false;
    }

    public boolean isDetailView() {
        return false;
    }

    public boolean isEditable() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isEnabledByDefault() {
        return true;
    }

    public boolean isEngineVisible() {
        return false;
    }

    public boolean isFixedWidth() {
        return false;
    }

    public boolean isGlobal() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isIndependent() {
        return false;
    }

    public boolean isInheritable() {
        return true;
    }

    public boolean isInstantiable() {
        return true;
    }

    public boolean isLegacy() {
        return false;
    }

    public boolean isModulatable() {
        return false;
    }

    public boolean isMultiValued() {
        return false;
    }

    public boolean isPersistent() {
        // isPersistent is true at the root, so DetectorBase.isSerializable answers true unless a
        // subtype says otherwise.
        return true;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isRemovable() {
        return true;
    }

    public boolean isResizable() {
        return true;
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isShared() {
        return false;
    }

    public boolean isSingleInstance() {
        return false;
    }

    public boolean isSingleton() {
        return false;
    }

    public boolean isStored() {
        return true;
    }

    public boolean isTopLevel() {
        return false;
    }

    public boolean isTrackable() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    protected void labelOf(Object value) {
        inherit("labelOf", value);
    }

    public boolean loadBoolean(Object object, int id) {
        // Reads the value the same way as the other boolean getters.
        return booleanValue(object, id);
    }

    protected AbstractTimelineBase newAbstractTimelineBase() {
        return (AbstractTimelineBase) construct();
    }

    public com.drarovan.ramona.core.Group newDefaultGroup() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    public AbstractTimelineBase newDefaultInstance() {
        return (AbstractTimelineBase) construct();
    }

    protected com.drarovan.ramona.core.Group newGroup() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected com.drarovan.ramona.core.Group newGroupInstance() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected Object newInstance() {
        return construct();
    }

    /** A new instance of the type; the types narrow it to the kind of object they make (D1). */
    protected Object newObject() {
        return construct();
    }

    protected PaddedBox newPadded() {
        return (PaddedBox) construct();
    }

    protected com.drarovan.ramona.core.Group newPageGroup() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected AbstractTimelineBase newPageView() {
        return (AbstractTimelineBase) construct();
    }

    public com.drarovan.ramona.core.Group newSettingsGroup() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected com.drarovan.ramona.core.Group newState() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    protected EditorStyle newStyle() {
        return (EditorStyle) construct();
    }

    protected AbstractTimelineBase newTimelineBase() {
        return (AbstractTimelineBase) construct();
    }

    protected AbstractTimelineBase newWidgetInstance() {
        return (AbstractTimelineBase) construct();
    }

    public void onActivate() {
    }

    public void onAttach() {
    }

    protected void onCreate() {
    }

    public void onInit() {
    }

    public void onPrepare() {
    }

    public void onRefresh() {
    }

    public void populate() {
    }

    protected void populate(java.util.List list) {
    }

    /** Fills its defaults from the given type: that type becomes a parent type of this one. */
    protected void populate(Device2 parent) {
        inherit("populate", parent);
    }

    protected void populate(Object member, java.util.List list) {
        list.add(member);
    }

    public void populateDefaults() {
    }

    public void populateItems() {
    }

    public void populateParameters() {
    }

    public void prepare() {
    }

    protected void putAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    protected void putListItem(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0, int v1, boolean v2) {
        // The boolean v2 is not used here; the item goes in where insert places it.
        insert(object, id, v0, v1);
    }

    protected void putListItem(Object object, int id, com.drarovan.ramona.core.Group v0, int v1, boolean v2) {
        insert(object, id, v0, v1);
    }

    public boolean readBoolean(com.drarovan.ramona.core.Context2 object, int id) {
        return booleanValue(object, id);
    }

    public boolean readBoolean(com.drarovan.ramona.core.Group object, int id) {
        return booleanValue(object, id);
    }

    public boolean readBoolean(com.drarovan.ramona.core.ModelObject object, int id) {
        return booleanValue(object, id);
    }

    public boolean readBoolean(PaddedBox object, int id) {
        return booleanValue(object, id);
    }

    public boolean readBoolean(EditorStyle object, int id) {
        return booleanValue(object, id);
    }

    public boolean readBoolean(Component object, int id) {
        return booleanValue(object, id);
    }

    public boolean readBoolean(Object object, int id) {
        return booleanValue(object, id);
    }

    public double readDoubleValue(Component object, int id) {
        return doubleValue(object, id);
    }

    public double readDoubleValue(com.drarovan.ramona.core.Context2 object, int id) {
        return doubleValue(object, id);
    }

    public double readDoubleValue(Object object, int id) {
        return doubleValue(object, id);
    }

    public Object readField(com.drarovan.ramona.core.Context2 object, int id) {
        return valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readFieldValue(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readGroup(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readGroupValue(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readGroupValue(com.drarovan.ramona.core.Context2 object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readGroupValue(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public int readInt(com.drarovan.ramona.core.Context2 object, int id) {
        return intValue(object, id);
    }

    public com.drarovan.ramona.core.ModelObject readObjectValue(com.drarovan.ramona.core.FieldContainer object, int id) {
        return (com.drarovan.ramona.core.ModelObject) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readProperty(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readProperty(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readProperty(SyncMidiOutPage object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readProperty(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public String readString(com.drarovan.ramona.core.Context2 object, int id) {
        return (String) valueOf(object, id);
    }

    public String readString(Component object, int id) {
        return (String) valueOf(object, id);
    }

    public String readString(Object object, int id) {
        return (String) valueOf(object, id);
    }

    public String readStringValue(Component object, int id) {
        return (String) valueOf(object, id);
    }

    public String readStringValue(com.drarovan.ramona.core.Context2 object, int id) {
        return (String) valueOf(object, id);
    }

    public String readStringValue(Object object, int id) {
        return (String) valueOf(object, id);
    }

    public boolean readValue(com.drarovan.ramona.core.Context2 object, int id) {
        return booleanValue(object, id);
    }

    public com.drarovan.ramona.core.Group readValue(EditorBounds object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readValue(Component object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public com.drarovan.ramona.core.Group readValue(Object object, int id) {
        return (com.drarovan.ramona.core.Group) valueOf(object, id);
    }

    public void refresh() {
    }

    public void register() {
    }

    protected void register(Object value) {
        // register() with no argument is an empty hook; register(Object) files the value through
        // inherit.
        inherit("register", value);
    }

    public void registerBaseFields() {
    }

    protected void registerClass(Object value) {
        inherit("registerClass", value);
    }

    protected void registerIn(Object value) {
        inherit("registerIn", value);
    }

    /** First step under the name TestingWidgets gives it: initialize. */
    public void registerProperties() {
        initialize();
    }

    protected void registerProperties(java.util.List list) {
    }

    public void registerSettings() {
    }

    public void registerSuperTypes() {
    }

    protected void registerUnder(Object value) {
        inherit("registerUnder", value);
    }

    public void releaseParams() {
    }

    public void reload() {
    }

    protected void removeBinding(EditorBounds object, int id, EventListener v0) {
        // Removes one registration of v0; any others stay.
        unlisten(object, id, v0);
    }

    protected void removeBinding(Component object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    protected void removeBinding(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    protected void removeBinding(Object object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeBooleanListener(com.drarovan.ramona.core.PropertyContainer object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeBooleanListener(Object object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    protected void removeButtonListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    protected void removeButtonListener(Object object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeComponentOptionListener(Component object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeComponentOptionListener(Object object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeContextOptionListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeIntListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeIntListener(Object object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    protected void removeListObserver(com.drarovan.ramona.core.Context2 object, int id, BooleanValue2 v0) {
        unlisten(object, id, v0);
    }

    protected void removeListObserver(Object object, int id, BooleanValue2 v0) {
        unlisten(object, id, v0);
    }

    public void removeListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeListener(PaddedBox object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeListener(EditorStyle object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeListener(Component object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeListener(Object object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeListenerProperty(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeListenerProperty(Object object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeLongListener(com.drarovan.ramona.core.PropertyContainer object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeLongListener(Object object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    protected void removePropertyListener(SyncMidiOutPage object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    protected void removePropertyListener(Object object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeStringListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeStringListener(Component object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeStringListener(Object object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void removeStringObserver(com.drarovan.ramona.core.Context2 object, int id, StringObserver v0) {
        unlisten(object, id, v0);
    }

    public void removeStringObserver(Object object, int id, StringObserver v0) {
        unlisten(object, id, v0);
    }

    public void reset() {
        // The next default-instance getter builds a fresh instance. The instance handed out before
        // keeps its values, since values are keyed by object.
        defaultInstance = null;
    }

    public void resetState() {
        // Same effect as reset.
        defaultInstance = null;
    }

    public void resetValue() {
    }

    public void resolveFields() {
    }

    protected void setAttribute(String key, Object value) {
        // setAttribute(String, Object) writes the type's map. The overloads taking an object and
        // an id write that object's value with notification.
        attributes.put(key, value);
    }

    protected void setAttribute(WidgetModel object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setAttribute(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setBaseType(Object value) {
        inherit("setBaseType", value);
    }

    public void setBinaryValue(Object object, int id, Object v0) {
        // Stores v0 with notification; it is not copied or converted.
        store(object, id, v0, true);
    }

    public void setBinaryValueFromStream(Object object, int id, Object v0) {
        store(object, id, v0, true);
    }

    public void setBinding(com.drarovan.ramona.core.Context2 object, int id, listener v0) {
        listen(object, id, v0);
    }

    public void setBinding(Object object, int id, listener v0) {
        listen(object, id, v0);
    }

    public void setBindingSource(com.drarovan.ramona.core.Context2 object, int id, listener v0) {
        listen(object, id, v0);
    }

    public void setBindingSource(Object object, int id, listener v0) {
        listen(object, id, v0);
    }

    public void setBool(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        // The set*, write* and update* writes pass notify as true: listeners hear of a write only
        // when the new value differs from the one held.
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setBool(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBoolProperty(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBoolProperty(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setBoolValue(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setBoolValue(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBoolean(com.drarovan.ramona.core.PropertyContainer object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBoolean(PaddedBox object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBoolean(EditorStyle object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBoolean(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBoolean(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBoolean(com.drarovan.ramona.core.Group object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBoolean(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBooleanField(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBooleanField(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBooleanField(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBooleanProperty(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBooleanProperty(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBooleanProperty(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBooleanValue(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBooleanValue(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setBooleanValue(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setBytesProperty(com.drarovan.ramona.core.Context2 object, int id, byte[] v0) {
        // The array is stored as given. Writing the same array again counts as no change, because
        // arrays compare by identity.
        store(object, id, v0, true);
    }

    public void setBytesProperty(Object object, int id, byte[] v0) {
        store(object, id, v0, true);
    }

    protected void setCategory(Object value) {
        inherit("setCategory", value);
    }

    protected void setCell(Object value) {
        inherit("setCell", value);
    }

    public void setChild(Object object, int id, Object v0) {
        // setChild stores with notification, while applyChild and storeChild store without it.
        store(object, id, v0, true);
    }

    protected void setChoices(Object value) {
        inherit("setChoices", value);
    }

    protected void setComponentGig(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void setComponentOptionValue(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setComponentOptionValue(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setComponentOptionValueInternal(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setComponentOptionValueInternal(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setComponentPoint(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void setComponentProperty(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setContextField(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        // Boxed to Integer and stored with notification; getContextField(Context2) reads it back
        // as an int.
        store(object, id, Integer.valueOf(v0), true);
    }

    public void setContextOptionValue(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setContextOptionValueInternal(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setContextProperty(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setCoreGig(com.drarovan.ramona.core.CoreObject object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setCorePoint(com.drarovan.ramona.core.CoreObject object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void setDefaults(java.util.List list) {
    }

    public void setDisplayText(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void setDisplayText(Object object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void setDouble(Object object, int id, double v0) {
        // Boxed as Double with notification. Example: writing 1.0 over a stored 1.0 tells nobody,
        // because the Double values are equal.
        store(object, id, Double.valueOf(v0), true);
    }

    protected void setEditable(Object value) {
        inherit("setEditable", value);
    }

    protected void setField(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setField(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setField(com.drarovan.ramona.core.Context object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setField(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setField(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setFieldBase(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setFieldBase(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setFieldBase(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setFieldBase(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setFieldValue(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setFieldValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setFieldValue(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setFieldValue(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setFlag(String key, Object value) {
        // Writes the attribute map directly, as addFlag and setOption do.
        attributes.put(key, value);
    }

    public void setFlag(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        // setFlag(String, Object) sets a type attribute; setFlag(object, id, boolean) writes an
        // instance value with notification.
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setFlag(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setFlagBinding(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setFlagBinding(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setFlagExpression(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        // Registers the listener; no expression is stored or evaluated here.
        listen(object, id, v0);
    }

    public void setFlagExpression(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setFlagValue(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void setFlagValue(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void setFlags(java.util.List list) {
    }

    protected void setGenericField(com.drarovan.ramona.core.Group object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setGenericField(Object object, int id, int v0) {
        // Boxed to Integer and stored with notification.
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setGenericMargin(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    public void setGenericValue(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    public void setGenericValue(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setGigBridge(com.drarovan.ramona.core.DocumentNode object, int id, com.drarovan.ramona.core.Gig v0) {
        store(object, id, v0, true);
    }

    protected void setGigBridge(Object object, int id, com.drarovan.ramona.core.Gig v0) {
        store(object, id, v0, true);
    }

    protected void setGroupField(com.drarovan.ramona.core.Group object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setGroupField(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setGroupProperty(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setGroupProperty(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setGroupValue(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setGroupValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setGroupValue(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setGroupValue(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setIcon(Object value) {
        inherit("setIcon", value);
    }

    protected void setIndexValue(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setInt(com.drarovan.ramona.core.ModelObject object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setInt(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setIntField(com.drarovan.ramona.core.Group object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setIntField(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setIntProperty(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setIntProperty(com.drarovan.ramona.core.PropertyContainer object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setIntProperty(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setIntValue(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setIntValue(com.drarovan.ramona.core.Group object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setIntValue(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    public void setIntValueChecked(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        // No check runs here despite the name: the boxed int is stored with notification.
        store(object, id, Integer.valueOf(v0), true);
    }

    public void setIntValueChecked(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void setItemReference(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setItemReference(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setKind(Object value) {
        inherit("setKind", value);
    }

    public void setLabelBinding(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setLabelBinding(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void setLabelProvider(Object value) {
        inherit("setLabelProvider", value);
    }

    public void setLabelText(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void setLabelText(Object object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void setLabelValue(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setLabelValue(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void setLayout(Object value) {
        inherit("setLayout", value);
    }

    public void setListValue(Object object, int id, Object v0) {
        // Stores v0 as given. A List stored here is the list that listOf, getList and the list
        // methods later return.
        store(object, id, v0, true);
    }

    protected void setLong(com.drarovan.ramona.core.PropertyContainer object, int id, long v0) {
        store(object, id, Long.valueOf(v0), true);
    }

    protected void setLong(Object object, int id, long v0) {
        store(object, id, Long.valueOf(v0), true);
    }

    protected void setMixedText(Object value) {
        inherit("setMixedText", value);
    }

    protected void setModuleName(Object value) {
        inherit("setModuleName", value);
    }

    protected void setNodeGig(StateNode object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setNodeGig(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setNodePoint(StateNode object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void setNodePoint(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setObject(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setObject(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setObjectAt(Object object, int id, Object v0, int v1) {
        // Inserts rather than replaces: the item at v1 and every item after it move up by one.
        insert(object, id, v0, v1);
    }

    public void setObjectAtWithFlag(Object object, int id, Object v0, int v1, boolean v2) {
        // The flag is not used at this level.
        insert(object, id, v0, v1);
    }

    protected void setObjectBridge(com.drarovan.ramona.core.DocumentNode object, int id, Object v0) {
        store(object, id, v0, true);
    }

    protected void setObjectBridge(Object object, int id, Object v0) {
        store(object, id, v0, true);
    }

    protected void setObjectField(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setObjectField(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setObjectField(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setObjectField(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public int setObjectIndex(Object object, int id, Object v0) {
        // Appends and returns the new item's index. Example: a list of 3 takes the item at index 3
        // and returns 3.
        listOf(object, id).add(v0);
        return listOf(object, id).size() - 1;
    }

    protected void setObjectValue(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void setObjectValue(EditorBounds object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void setObjectValue(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void setObjectValue(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setObjectValueChecked(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setObjectValueChecked(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void setOption(String key, Object value) {
        // Writes the attribute map directly; putOption stores the boolean form.
        attributes.put(key, value);
    }

    protected void setParam(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setParam(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setParent(Object value) {
        inherit("setParent", value);
    }

    protected void setParentType(Object value) {
        inherit("setParentType", value);
    }

    public void setPoint(Object object, int id, Object v0) {
        // setPoint stores v0 as a value with notification, while the *Point overloads register
        // listeners.
        store(object, id, v0, true);
    }

    protected void setPointerBridge(com.drarovan.ramona.core.DocumentNode object, int id, PointerListener v0) {
        listen(object, id, v0);
    }

    protected void setPointerBridge(Object object, int id, PointerListener v0) {
        listen(object, id, v0);
    }

    protected void setPointerNode(com.drarovan.ramona.core.DocumentNode object, int id, PointerListener v0) {
        listen(object, id, v0);
    }

    protected void setPointerNode(Object object, int id, PointerListener v0) {
        listen(object, id, v0);
    }

    protected void setProperty(String key, Object value) {
        // setProperty(String, Object) writes a type attribute; each other setProperty overload
        // writes an object's Group value with notification.
        attributes.put(key, value);
    }

    protected void setProperty(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setProperty(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setProperty(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setProperty(WidgetObject object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setProperty(com.drarovan.flt.widget.core.timeline.TimelineWidget2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setProperty(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setPropertyValue(com.drarovan.ramona.core.Context2 object, int id, Object v0) {
        store(object, id, v0, true);
    }

    protected void setPropertyValue(EditorBounds object, int id, Object v0) {
        store(object, id, v0, true);
    }

    protected void setPropertyValue(Component object, int id, Object v0) {
        store(object, id, v0, true);
    }

    protected void setPropertyValue(Object object, int id, Object v0) {
        store(object, id, v0, true);
    }

    public void setSecondaryProperty(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void setSecondaryProperty(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void setSecondaryProperty(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void setSecondaryProperty(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setSize(Object value) {
        // Filed under "setSize" through inherit.
        inherit("setSize", value);
    }

    protected void setStorage(Object value) {
        inherit("setStorage", value);
    }

    protected void setString(com.drarovan.ramona.core.PropertyContainer object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void setString(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void setString(com.drarovan.ramona.core.Group object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void setString(Component object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void setString(Object object, int id, String v0) {
        // Notifies only when the new string is not equal to the old one; equal strings tell
        // nobody.
        store(object, id, v0, true);
    }

    public void setStringField(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void setStringField(Object object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void setStringProperty(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void setStringProperty(Object object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void setSuperClass(Object value) {
        inherit("setSuperClass", value);
    }

    protected void setSuperType(Object value) {
        inherit("setSuperType", value);
    }

    protected void setSuperclass(Object value) {
        inherit("setSuperclass", value);
    }

    public void setText(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void setText(Object object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void setTextField(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void setTextField(Object object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void setTypedField(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setTypedField(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setTypedField(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setTypedProperty(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setTypedProperty(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setTypedProperty(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void setUp() {
    }

    protected void setValue(Object value) {
        // setValue(Object) files through inherit under "setValue"; the three-argument overloads
        // store an instance value with notification.
        inherit("setValue", value);
    }

    protected void setValue(AbstractTimelineBase object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setValue(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setValue(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setValue(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setValueFor(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setValueFor(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setValueFor(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setValueFor(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void setValueProperty(Object object, int id, Object v0) {
        // Stores any value with notification.
        store(object, id, v0, true);
    }

    protected void setValues(java.util.List list) {
    }

    public void setup() {
    }

    protected void setup(Object value) {
        inherit("setup", value);
    }

    public void setupPropertyGroup() {
    }

    protected void storeBoolean(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        // The store* writes pass notify as false, so listeners are not told even when the value
        // changes.
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void storeBoolean(com.drarovan.ramona.core.Group object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void storeBoolean(com.drarovan.ramona.core.ModelObject object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void storeBoolean(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    public void storeBooleanProperty(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    public void storeBytesField(com.drarovan.ramona.core.Context2 object, int id, byte[] v0) {
        store(object, id, v0, false);
    }

    public void storeBytesField(Object object, int id, byte[] v0) {
        store(object, id, v0, false);
    }

    public void storeChild(Object object, int id, Object v0) {
        // storeChild stores the value under id; it does not add to a list.
        store(object, id, v0, false);
    }

    protected void storeComponentOptionValue(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void storeComponentOptionValue(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void storeContextOptionValue(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    public void storeDouble(Object object, int id, double v0) {
        store(object, id, Double.valueOf(v0), false);
    }

    public void storeDoubleValue(Component object, int id, double v0) {
        store(object, id, Double.valueOf(v0), false);
    }

    public void storeDoubleValue(com.drarovan.ramona.core.Context2 object, int id, double v0) {
        store(object, id, Double.valueOf(v0), false);
    }

    public void storeDoubleValue(Object object, int id, double v0) {
        store(object, id, Double.valueOf(v0), false);
    }

    public void storeEvent(com.drarovan.ramona.core.ModelObject object, int id, EventListener v0) {
        // storeEvent registers the listener rather than storing it as a value.
        listen(object, id, v0);
    }

    public void storeEvent(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void storeEventValue(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void storeEventValue(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void storeEventValue(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void storeFieldValue(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void storeFieldValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void storeFieldValue(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void storeFieldValue(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void storeGroupValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void storeGroupValue(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    public void storeGroupValue(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void storeIntField(com.drarovan.ramona.core.Group object, int id, int v0) {
        // The boxed int is stored without notification.
        store(object, id, Integer.valueOf(v0), false);
    }

    protected void storeIntField(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), false);
    }

    protected void storeIntField(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), false);
    }

    public void storeObject(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        // storeObject registers v0 as a listener rather than storing it.
        listen(object, id, v0);
    }

    public void storeObject(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void storeString(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, false);
    }

    protected void storeString(Object object, int id, String v0) {
        store(object, id, v0, false);
    }

    protected void storeValue(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void storeValue(EditorBounds object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void storeValue(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    protected void storeValue(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    public void unassignValueProperty(Object object, int id, Object v0) {
        // Stores v0 as given, without notification; nothing is removed.
        store(object, id, v0, false);
    }

    public void updateBoolean(PaddedBox object, int id, boolean v0) {
        // The update* writes notify, as set* do.
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void updateBoolean(EditorStyle object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void updateBoolean(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void updateBoolean(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void updateBoolean(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void updateBooleanProperty(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void updateInt(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    public void updateInt(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    protected void updateLabel() {
    }

    public void updateObjectProperty(Object object, int id, Object v0) {
        store(object, id, v0, true);
    }

    public void updateString(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void updateString(Component object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void updateString(Object object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void updateStringField(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void updateStringField(Object object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void updateValueProperty(Object object, int id, Object v0) {
        store(object, id, v0, true);
    }

    public boolean usesSharedState() {
        // False at the root.
        return false;
    }

    public void validate() {
    }

    public Class widgetClass() {
        // Another alias of instanceClass.
        return instanceClass();
    }

    public void writeBoolean(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        // Boxed and stored with notification; readBoolean reads it back as true only for true.
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void writeBoolean(com.drarovan.ramona.core.Group object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void writeBoolean(com.drarovan.ramona.core.ModelObject object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void writeBoolean(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public void writeDoubleValue(Component object, int id, double v0) {
        store(object, id, Double.valueOf(v0), true);
    }

    public void writeDoubleValue(com.drarovan.ramona.core.Context2 object, int id, double v0) {
        store(object, id, Double.valueOf(v0), true);
    }

    public void writeDoubleValue(Object object, int id, double v0) {
        store(object, id, Double.valueOf(v0), true);
    }

    public void writeEvent(com.drarovan.ramona.core.ModelObject object, int id, EventListener v0) {
        // writeEvent registers the listener; no value is written.
        listen(object, id, v0);
    }

    public void writeEvent(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void writeEventValue(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void writeEventValue(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void writeEventValue(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void writeGroupValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void writeGroupValue(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void writeGroupValue(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void writeInt(com.drarovan.ramona.core.Context2 object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    public void writeInt(Object object, int id, int v0) {
        store(object, id, Integer.valueOf(v0), true);
    }

    public void writeListenerValue(Component object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void writeListenerValue(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void writeListenerValue(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void writeMapping(Object object, int id, Object v0) {
        // The notifying form of applyMapping.
        store(object, id, v0, true);
    }

    public void writePayload(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void writePayload(Object object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    protected void writeProperty(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void writeProperty(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void writeProperty(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void writeProperty(SyncMidiOutPage object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void writeProperty(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void writeStateProperty(SyncMidiOutPage object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void writeStateProperty(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void writeString(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void writeString(Object object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void writeStringValue(Component object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void writeStringValue(com.drarovan.ramona.core.Context2 object, int id, String v0) {
        store(object, id, v0, true);
    }

    public void writeStringValue(Object object, int id, String v0) {
        store(object, id, v0, true);
    }

    protected void writeValue(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        // The boolean writeValue overloads box to Boolean, while the Group overloads further down
        // store the group; all of them notify.
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void writeValue(EditorBounds object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void writeValue(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void writeValue(com.drarovan.ramona.core.DataContext object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    protected void writeValue(Object object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    // The group-valued writes that readValue(EditorBounds/Component/Object, id) reads back.

    protected void writeValue(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void writeValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void writeValue(com.drarovan.ramona.core.DataContext object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void writeValue(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void writeValueProperty(SyncMidiOutPage object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void writeValueProperty(Object object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    /**
     * The object seen as an instance of this type. Views of an instance share its values, so no
     * copy is made.
     */
    public Object resolve(Object object) {
        // Every view method below (cast, lookup, wrap, adapt, create and the rest) goes through
        // here, so a subtype that overrides resolve changes them all.
        return object;
    }

    public Object cast(Object object) {
        return resolve(object);
    }

    public Object lookup(Object object) {
        return resolve(object);
    }

    public Object wrap(Object object) {
        return resolve(object);
    }

    public Object wrapContext(Object object) {
        return resolve(object);
    }

    public Object adapt(Object object) {
        return resolve(object);
    }

    public Object bind(Object object) {
        return resolve(object);
    }

    /** The widget of this type that stands for the object (SendGroupWidgetBase's lookup). */
    public Object getWidget(Object object) {
        return resolve(object);
    }

    public Object convert(Object object) {
        return resolve(object);
    }

    public Object convert2(Object object) {
        return resolve(object);
    }

    public Object attach(Object object) {
        return resolve(object);
    }

    public Object checkInstance(Object object) {
        return resolve(object);
    }

    public Object castInstance(Object object) {
        return resolve(object);
    }

    public Object asInstance(Object object) {
        return resolve(object);
    }

    public Object create(Object object) {
        // create(Object) resolves an existing object; the no-argument create() builds a new
        // instance.
        return resolve(object);
    }

    /**
     * A new instance of the object's own class that holds the values kept here for the original.
     */
    public Object copy(Object object) {
        // A null object copies to null.
        if (object == null)
            return null;
        final Object copy;
        try {
            // Uses the object's own class, not instanceClass, so an instance of a subclass copies
            // to that subclass. The class needs a no-argument constructor.
            final java.lang.reflect.Constructor c = object.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            copy = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getName() + " cannot copy " + object.getClass().getName(), e);
        }
        // Only values this type holds are copied: an object with none gives a copy with none.
        // Listeners are never copied.
        final Map m = valuesOf(object, false);
        if (m != null) {
            // A new top-level map, so later writes to either object leave the other alone. Values
            // other than lists are shared by the two.
            final Map c = new HashMap(m);
            // setValue on an entry is not a structural change, so replacing values while iterating
            // the entry set is allowed.
            for (Object e : c.entrySet()) {
                final Map.Entry en = (Map.Entry) e;
                // Each list gets its own ArrayList, so adding to or removing from a list on the
                // copy does not reach the original; the items themselves are still shared.
                if (en.getValue() instanceof List)
                    en.setValue(new ArrayList((List) en.getValue()));
            }
            // Filed under the copy, so the WeakHashMap drops it along with the copy.
            values.put(copy, c);
        }
        return copy;
    }

    public Object copyOf(Object object) {
        // copyOf, duplicate, createCopy, copyObject and cloneObject all run copy.
        return copy(object);
    }

    public Object duplicate(Object object) {
        return copy(object);
    }

    public Object createCopy(Object object) {
        return copy(object);
    }

    public Object copyObject(Object object) {
        return copy(object);
    }

    public Object cloneObject(Object object) {
        return copy(object);
    }

    /** The items a type adds by default: none beyond those its supertypes add. */
    public static final java.util.List<String> DEFAULT_ITEMS = java.util.Collections.emptyList();

    /** Second step under the name NitroCacheModule gives it: resolve. */
    public void link() {
        resolve();
    }

    /** Sets an option of the type (such as "not_engine"), read back as its attribute. */
    protected void putOption(String name, boolean value) {
        // Boxes the boolean, so getAttribute returns Boolean.TRUE or Boolean.FALSE for it.
        attributes.put(name, value);
    }

    /** The class of the results this type describes. */
    public Class getResultClass() {
        return instanceClass();
    }

    /** Whether objects of this type are saved with the document on their own; types that are not say so. */
    public boolean isAutoSave() {
        return true;
    }

    // String access for objects seen as object instances (Vst3PluginDeviceReferenceType)

    public String getString(com.drarovan.ramona.core.ObjectInstance object, int id) {
        // Reads the same per-object map as the other string getters, keyed by the object instance.
        return (String) valueOf(object, id);
    }

    protected void setString(com.drarovan.ramona.core.ObjectInstance object, int id, String v0) {
        store(object, id, v0, true);
    }

    // Per-level overloads the descriptor subclasses override (ClipHeaderWidget, CueMarkerTimelineWidget,
    // DetailEditorTitleAreaWidget, TimelineEditorToolbarWidget): kept and told as the root keeps every value.

    protected void setObjectValue(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setObjectValue(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setObjectValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    protected void setObjectValue(com.drarovan.ramona.core.Context2 object, int id, Object v0) {
        // The overload with an Object value is chosen when the argument's static type is not
        // Group; it stores with notification too.
        store(object, id, v0, true);
    }

    public void setPropertyValue(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void setPropertyValue(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void setPropertyValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, true);
    }

    public void bindComponentListener(Component object, int id, EventListener v0) {
        // Registers v0 for the component and id; unbindComponentListener removes one registration.
        listen(object, id, v0);
    }

    public void unbindComponentListener(Component object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public void writeBoolean(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), true);
    }

    public boolean readComponentBoolean(Component object, int id) {
        return booleanValue(object, id);
    }

    /** Writes without telling the listeners (the secondary, raw write). */
    protected void writeSecondaryBoolean(Component object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    public void bindContextListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        listen(object, id, v0);
    }

    public void unbindContextListener(com.drarovan.ramona.core.Context2 object, int id, EventListener v0) {
        unlisten(object, id, v0);
    }

    public boolean readContextBoolean(com.drarovan.ramona.core.Context2 object, int id) {
        return booleanValue(object, id);
    }

    /** Writes without telling the listeners (the secondary, raw write). */
    protected void writeSecondaryBoolean(com.drarovan.ramona.core.Context2 object, int id, boolean v0) {
        store(object, id, Boolean.valueOf(v0), false);
    }

    /** A new instance's group model: a fresh instance of this type. */
    protected com.drarovan.ramona.core.Group createGroupModel() {
        return (com.drarovan.ramona.core.Group) construct();
    }

    // Group values stored without notification, per level (PluginExceptionsListWidget overrides them)

    protected void storeValue(com.drarovan.ramona.core.Context2 object, int id, com.drarovan.ramona.core.Group v0) {
        // These storeValue overloads store the group as it is, without notification.
        store(object, id, v0, false);
    }

    protected void storeValue(EditorBounds object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    protected void storeValue(Component object, int id, com.drarovan.ramona.core.Group v0) {
        store(object, id, v0, false);
    }

    /**
     * Built once by getDescriptor and kept for the life of the type.
     */
    private TypeDescriptor typeDescriptor;

    /** The descriptor of this type: its id is the type code, its name the name. */
    @SuppressWarnings("unchecked")
    public synchronized <D> D getDescriptor() {
        // synchronized on this type, so concurrent first calls build one descriptor and every
        // caller gets the same object.
        if (typeDescriptor == null) {
            // The anonymous descriptor asks getId and getName on each call rather than copying
            // them.
            typeDescriptor = new TypeDescriptor() {
                @Override
                public int getTypeCode() {
                    return Device2.this.getId();
                }

                @Override
                public String toString() {
                    return Device2.this.getName();
                }
            };
        }
        // An unchecked cast to the caller's type D. Assigning the result to a type that the
        // descriptor does not implement throws ClassCastException at the caller.
        return (D) typeDescriptor;
    }

    /** A type accepts itself and every type it was declared to inherit from. */
    public boolean accepts(TypeRef type) {
        // Identity, not equals.
        if (type == this) {
            return true;
        }
        for (Object parent : parentTypes) {
            // A parent matches by identity or, when it is a Device2, through its own accepts, so
            // acceptance runs up the whole chain. Example: A has parent B and B has parent C, so
            // A.accepts(C) is true through B, while C.accepts(A) is false.
            if (parent == type || (parent instanceof Device2 && ((Device2) parent).accepts(type))) {
                return true;
            }
        }
        return false;
    }

    /** A reference to this type's descriptor, as a schema registers its key with it. */
    public DescriptorRef getDescriptorRef() {
        // Each call returns a new reference, but every reference hands out the one descriptor
        // getDescriptor caches.
        return () -> getDescriptor();
    }

    /**
     * The registry of the descriptor types, by the names the descriptors reach it under.
     */
    public TypeSystem getSchema() {
        // All five registry getters return the same TypeSystem.INSTANCE.
        return TypeSystem.INSTANCE;
    }

    public TypeSystem getSchemaRegistry() {
        return TypeSystem.INSTANCE;
    }

    public TypeSystem getTypeRegistry() {
        return TypeSystem.INSTANCE;
    }

    public TypeSystem allStream() {
        return TypeSystem.INSTANCE;
    }

    public TypeSystem getPropertyHost() {
        return TypeSystem.INSTANCE;
    }

    /** Stores the double property of the object without telling its listeners. */
    protected void applyDoubleField(com.drarovan.ramona.core.Context2 object, int id, double value) {
        // Boxed as Double and stored without notification; getDoublePropertyValue reads it back,
        // giving 0.0 when absent.
        store(object, id, Double.valueOf(value), false);
    }

    public double getDoublePropertyValue(com.drarovan.ramona.core.Context2 object, int id) {
        return doubleValue(object, id);
    }

    /** Stores a field value of the object, as the other setters do (any value, not only a group). */
    protected void setField(com.drarovan.ramona.core.Context2 object, int id, Object v0) {
        // Notifies like the Group overloads. An argument whose static type is Group picks the
        // Group overload instead of this one.
        store(object, id, v0, true);
    }
}
