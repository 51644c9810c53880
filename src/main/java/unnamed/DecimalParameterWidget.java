/*
 * A singleton widget type, registered with the name "plugin_decimal_parameter_atom_widget" and id
 * 2998, that describes atomic, non-selectable DecimalParameterAtom objects. Both creation hooks
 * build a new DecimalParameterAtom. Both default getters return
 * DecimalParameterAtom.defaultInstance(). getAtomDescriptor lazily builds one shared
 * BasicParameter that refers back to INSTANCE.
 */
package unnamed;

import java.util.List;

public class DecimalParameterWidget extends AtomWidgetType implements unnamed.descriptor.TypeInfo, unnamed.facet.Factory {
	public static final DecimalParameterWidget INSTANCE;
	private static Parameter3 cachedDescriptor;
	/**
	 * True when assertions are off for this class, which makes every guarded check short-circuit.
	 */
	static final boolean assertionsDisabled = !DecimalParameterWidget.class
			.desiredAssertionStatus();

	private DecimalParameterWidget() {
		super("plugin_decimal_parameter_atom_widget", 2998);
	}

	protected DecimalParameterWidget(String name, int uid) {
		super(name, uid);
	}

	@Override
	public void configure() {
		applyDefaults(AtomWidgetType.ATOM_DEFAULTS);
	}

	@Override
	protected void collectParameters(List parameters) {
		super.collectParameters(parameters);
	}

	@Override
	public void setUp() {
		super.setUp();
	}

	@Override
	public boolean isAtomic() {
		return true;
	}

	public DecimalParameterAtom getInstance() {
		return DecimalParameterAtom.defaultInstance();
	}

	@Override
	public Class getObjectClass() {
		return DecimalParameterAtom.class;
	}

	/**
	 * Called by both newInstance and newObject, so each of them returns a fresh atom rather than
	 * the shared default.
	 */
	protected DecimalParameterAtom createParameter() {
		DecimalParameterAtom parameter = new DecimalParameterAtom();
		return parameter;
	}

	@Override
	protected AbstractTimelineBase newInstance() {
		return createParameter();
	}

	@Override
	public AbstractTimelineBase getDefaultInstance() {
		return getInstance();
	}

	@Override
	protected com.drarovan.ramona.core.Group newObject() {
		return createParameter();
	}

	@Override
	public com.drarovan.ramona.core.Group getDefaultObject() {
		return getInstance();
	}

	@Override
	public boolean isSelectable() {
		return false;
	}

	@Override
	public String getCategoryPath() {
		return (new StringBuilder()).append("atom")
				.toString();
	}

	@Override
	public Parameter3 getAtomDescriptor() {
		// The descriptor is built on first use rather than in the static block. It passes
		// INSTANCE, which the static initializer has already set by then.
		if (cachedDescriptor == null)
			cachedDescriptor = new BasicParameter("control_atom",
					8881,
					INSTANCE,
					"float_core.plugin_device_parameter_atom",
					"control_atom",
					true,
					387);
		// With assertions off, the cached value is returned without the non-null check.
		if (assertionsDisabled || Assertions2.isCodeGenEnabled(cachedDescriptor != null))
			return cachedDescriptor;
		else
			throw new AssertionError();
	}

	static {
		INSTANCE = new DecimalParameterWidget();
		cachedDescriptor = null;
	}
}
