package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An enum of a module: a named definition with an id whose values are the constants of a Java
 * enum. Each constant gets a ParameterRef, made the first time the references are asked for (at
 * the latest when the registry indexes the enum), and the hook binds the constant to it.
 * Subclasses list their constants and name the hook in words of their own: the list getters hand
 * on to one another, and so do the hooks, so that whichever one a subclass overrides is used.
 */
public abstract class EnumSetting2 extends Clip2 implements NamedScope {

    private final int id;
    private ModuleRegistry registry;
    private List<ParameterRef> parameters;

    protected EnumSetting2(String name, int id) {
        super(name);
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public ModuleRegistry getRegistry() {
        return registry != null ? registry : super.getRegistry();
    }

    /**
     * Called by the registry once the enum is indexed; the constants are bound from then on.
     */
    void setRegistry(ModuleRegistry registry) {
        this.registry = registry;
        getParameters();
    }

    /**
     * One reference per constant, in the order of the constants.
     */
    public synchronized List<ParameterRef> getParameters() {
        if (parameters == null) {
            final Object[] values = getValues();
            final List<ParameterRef> list = new ArrayList<>(values.length);
            for (Object value : values) {
                final ParameterRef ref = new ParameterRef(this, value);
                apply(ref);
                list.add(ref);
            }
            parameters = Collections.unmodifiableList(list);
        }
        return parameters;
    }

    /**
     * The reference of the constant of that name, or null.
     */
    public ParameterRef findValue(String name) {
        for (Iterator<ParameterRef> i = getParameters().iterator(); i.hasNext(); ) {
            final ParameterRef ref = i.next();
            if (ref.getName().equals(name))
                return ref;
        }
        return null;
    }

    /**
     * The constant stored as code; codes are the positions of the constants.
     */
    public Object fromValue(int code) {
        final Object[] values = getValues();
        return code >= 0 && code < values.length ? values[code] : null;
    }

    public Object getValue(int code) { return fromValue(code); }
    public Object getValueById(int code) { return fromValue(code); }
    public Object valueAt(int code) { return fromValue(code); }

    // The constants, under each name a subclass may give the list.

    public Object[] getValues() { return getOptions(); }
    public Object[] getOptions() { return getEnumValues(); }
    public Object[] getEnumValues() { return getValueArray(); }
    public Object[] getValueArray() { return domainValues(); }
    public Object[] domainValues() { return getChoices(); }
    public Object[] getChoices() { return getMasks(); }
    public Object[] getMasks() { return getEnumItems(); }
    public Object[] getEnumItems() { return getSubTypes(); }
    public Object[] getSubTypes() { return getAllValues(); }
    public Object[] getAllValues() { return getItems(); }
    public Object[] getItems() { return new Object[0]; }

    // The hook that binds a constant to its reference, under each name a subclass may give it.

    protected void apply(ParameterRef ref) { applyTo(ref); }
    protected void applyTo(ParameterRef ref) { bindDescriptor(ref); }
    protected void bindDescriptor(ParameterRef ref) { bindOwner(ref); }
    protected void bindOwner(ParameterRef ref) { applyValue(ref); }
    protected void applyValue(ParameterRef ref) { applyParameter(ref); }
    protected void applyParameter(ParameterRef ref) { applyDomain(ref); }
    protected void applyDomain(ParameterRef ref) { applyMode(ref); }
    protected void applyMode(ParameterRef ref) { registerValue(ref); }
    protected void registerValue(ParameterRef ref) { applyFilter(ref); }
    protected void applyFilter(ParameterRef ref) { bind(ref); }
    protected void bind(ParameterRef ref) { bindItem(ref); }
    protected void bindItem(ParameterRef ref) { bindParameter(ref); }
    protected void bindParameter(ParameterRef ref) { applyStyle(ref); }
    protected void applyStyle(ParameterRef ref) { onValue(ref); }

    /**
     * The last name of the hook; a constant that no subclass binds stays unbound.
     */
    protected void onValue(ParameterRef ref) {
    }

    /** The type of this enum's values in the expression language; its definition is this enum. */
    private final DescribedType primaryType = new DescribedType() {
        @Override
        public NamedScope getDefinition() {
            return EnumSetting2.this;
        }
    };

    @Override
    public DescribedType getPrimaryType() {
        return primaryType;
    }

    /** The symbols an expression sees around this enum: those of its registry. */
    @Override
    public SymbolTable getSymbols() {
        return getRegistry();
    }

    /** The constant of that name as a member of this enum (of the enum's type), or null. */
    @Override
    public NamedMember findChild(String name) {
        if (findValue(name) == null)
            return null;
        return new NamedMember() {
            @Override
            public NamedScope getOwner() {
                return EnumSetting2.this;
            }

            @Override
            public DescribedType getDeclaredType() {
                return primaryType;
            }
        };
    }

    /**
     * The name qualified by its module ("core.Kind"); the plain name while the enum belongs to no
     * module.
     */
    @Override
    public String getLabel() {
        final Object owner = getModule();
        return owner instanceof Module ? ((Module) owner).getName() + "." + getName() : getName();
    }

    /** The descriptor registered under this enum type's name in its registry, or null. */
    public Descriptor getTypeDescriptor() {
        final ModuleRegistry registry = getRegistry();
        final Object type = registry != null ? registry.getClassByName(getName()) : null;
        return type instanceof Descriptor ? (Descriptor) type : null;
    }
}
