/*
 * A selectable singleton widget type, named "selector_widget" with id 2879, listed under the
 * category "core/routing", whose models are SelectorWidgetModel. It registers one lazily built
 * descriptor with id 9069. Reads and writes of a model's properties go through getProperty and
 * setProperty, which switch on an integer property hash. Every typed get/set override casts its
 * argument to SelectorWidgetModel and delegates to these two methods. Any hash not handled here
 * goes to the WidgetType base.
 */
package unnamed;

import java.util.List;

public class SelectorWidget extends WidgetType implements EditorPart {
	public static final SelectorWidget INSTANCE;
	private static Parameter3 cachedDescriptor;
	static final boolean assertionsDisabled = !SelectorWidget.class
			.desiredAssertionStatus();

	private SelectorWidget() {
		super("selector_widget", 2879);
	}

	protected SelectorWidget(String name, int uid) {
		super(name, uid);
	}

	@Override
	public void configure() {
		applyDefaults(WidgetType.WIDGET_DEFAULTS);
	}

	@Override
	protected void collectParameters(List typesToInit) {
		super.collectParameters(typesToInit);
		// The selector descriptor is added after the base parameters.
		addParameter(descriptor(), typesToInit);
	}

	@Override
	public void setUp() {
		super.setUp();
	}

	@Override
	public Class getObjectClass() {
		return SelectorWidgetModel.class;
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	@Override
	public String getCategoryPath() {
		return (new StringBuilder())
				.append("core")
				.append("/routing")
				.toString();
	}

	public Parameter3 descriptor() {
		// Built on first call; it refers to INSTANCE, which the static initializer has already
		// set.
		if (cachedDescriptor == null)
			cachedDescriptor = new BasicParameter("selector",
					9069,
					INSTANCE,
					"float_core.io_bus_selector",
					"selector",
					false,
					257);
		if (assertionsDisabled || Assertions2.isCodeGenEnabled(cachedDescriptor != null))
			return cachedDescriptor;
		else
			throw new AssertionError();
	}

	protected void setProperty(SelectorWidgetModel obj, int propertyHash,
			com.drarovan.ramona.core.Group data) {
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(obj != null))
			throw new AssertionError();
		// With assertions on, a zero hash is rejected before dispatch.
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(propertyHash != 0))
			throw new AssertionError();
		switch (propertyHash) {
		// 9069 is the same number as the descriptor id, so writing that property stores the
		// model's edit actions.
		case 9069:
			obj.editActions = (ClipEditActions) data;
			break;

		default:
			// This is the WidgetType version, not this class's setAttribute override, so the call
			// does not loop back into setProperty.
			super.setAttribute(obj, propertyHash, data);
			break;
		}
	}

	public com.drarovan.ramona.core.Group getProperty(SelectorWidgetModel obj,
			int propertyHash) {
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(obj != null))
			throw new AssertionError();
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(propertyHash != 0))
			throw new AssertionError();
		// Hashes 7598, 7605 and 8296 can only be read. setProperty handles only 9069, so writes to
		// the others go to the base.
		switch (propertyHash) {
		case 7598:
			return obj.getSelectedItem();
		case 7605:
			return obj.getItems();
		case 8296:
			return obj.getSelectionTarget();
		case 9069:
			return (com.drarovan.ramona.core.Group) obj.getEditActions();
		}
		// Unmatched hashes fall through to the base getAttribute rather than returning null.
		return super.getAttribute(obj, propertyHash);
	}

	@Override
	public com.drarovan.ramona.core.Group getAttribute(WidgetModel other,
			int propertyHash) {
		// Passing any model that is not a SelectorWidgetModel makes this cast throw
		// ClassCastException; the same holds for each override below.
		return getProperty((SelectorWidgetModel) other, propertyHash);
	}

	@Override
	protected void setAttribute(WidgetModel other, int propertyHash,
			com.drarovan.ramona.core.Group data) {
		setProperty((SelectorWidgetModel) other, propertyHash, data);
	}

	@Override
	public com.drarovan.ramona.core.Group getComponentProperty(Component other,
			int propertyHash) {
		return getProperty((SelectorWidgetModel) other, propertyHash);
	}

	@Override
	protected void setComponentProperty(Component other, int propertyHash,
			com.drarovan.ramona.core.Group data) {
		setProperty((SelectorWidgetModel) other, propertyHash, data);
	}

	@Override
	protected void setContextProperty(com.drarovan.ramona.core.Context2 other, int propertyHash,
			com.drarovan.ramona.core.Group data) {
		setProperty((SelectorWidgetModel) other, propertyHash, data);
	}

	@Override
	public com.drarovan.ramona.core.Group getContextProperty(com.drarovan.ramona.core.Context2 other,
			int propertyHash) {
		return getProperty((SelectorWidgetModel) other, propertyHash);
	}

	static {
		INSTANCE = new SelectorWidget();
		cachedDescriptor = null;
	}
}
