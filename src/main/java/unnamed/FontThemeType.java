/*
 * Singleton type descriptor for DefaultFontStyles. It declares a default_font_style property and a
 * get_font_by_name function, each built on first request and cached in a static field. The
 * Context2 overrides cast the object and delegate to typed overloads, which switch on the property
 * id and pass other ids to the superclass. The routing is crossed: the generic setFieldValue
 * reaches updateFontStyle with attach and events, while the generic setValueInternal writes the
 * field directly.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public class FontThemeType extends TypeDescriptorBase {

	/**
	 * Declared before the cached definitions, whose explicit null initializers run after this
	 * constructor, so anything cached during construction is reset and rebuilt on the next getter
	 * call.
	 */
	public static final FontThemeType INSTANCE = new FontThemeType();

	private static AuthorizedUsersProperty stylesDef = null;

	private static Parameter3 defaultFontStyleDef = null;

	private static ActionSetting getFontByNameDef = null;

	private FontThemeType() {
		super("font_theme", 2228);
	}

	@Override
	public void defineProperties() {
		setSuperType(ROOT);
	}

	@Override
	protected void collectProperties(java.util.List list) {
		// Superclass properties come first, then this type's property and function.
		super.collectProperties(list);
		addProperty(getDefaultFontStyleProperty(), list);
		addProperty(getFontByNameFunction(), list);
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public AuthorizedUsersProperty getStylesProperty() {
		// Built on the first call and shared by every later caller through the static field.
		if (stylesDef == null)
			stylesDef = new AuthorizedUsersProperty(
					"styles",
					7943,
					INSTANCE,
					FontStyleParameter.INSTANCE,
					StorageMode.STRONG,
					"style",
					0,
					null,
					392);
		assert AssertUtil3.check(stylesDef != null);
		return stylesDef;
	}

	public Parameter3 getDefaultFontStyleProperty() {
		if (defaultFontStyleDef == null)
			defaultFontStyleDef = new Parameter3(
					"default_font_style",
					8040,
					INSTANCE,
					FontStyleParameter.INSTANCE,
					StorageMode.SHARED,
					"default_font_style",
					false,
					394);
		assert AssertUtil3.check(defaultFontStyleDef != null);
		return defaultFontStyleDef;
	}

	public ActionSetting getFontByNameFunction() {
		if (getFontByNameDef == null)
			getFontByNameDef = new ActionSetting(
					"get_font_by_name",
					8041,
					INSTANCE,
					FontStyleParameter.INSTANCE.toFunction(),
					new ActionParameter[] {
							new ActionParameter("font_name", TypeFactory.stringType())
					},
					false);
		assert AssertUtil3.check(getFontByNameDef != null);
		return getFontByNameDef;
	}

	// The switches below dispatch on property ids: 8040 is default_font_style, 8041 is get_font_by_name.
	protected void setFieldValue(DefaultFontStyles s, int i, com.drarovan.ramona.core.Group value) {
		assert AssertUtil3.check(s != null);
		assert AssertUtil3.check(i != 0);
		switch (i) {
			case 8040:
				// Direct field write: no attach, no onFontStyleChanged and no listener events,
				// unlike setValueInternal below.
				s.fontStyle = (FontStyle) value;
				break;
			default:
				// Other ids go to the superclass setValueInternal, not to setFieldValue.
				super.setValueInternal(s, i, value);
				break;
		}
	}

	public com.drarovan.ramona.core.Group getFieldValue(DefaultFontStyles s, int i) {
		assert AssertUtil3.check(s != null);
		assert AssertUtil3.check(i != 0);
		switch (i) {
			case 8040:
				// Goes through getFontStyle, which asserts the object is attached.
				return s.getFontStyle();
		}
		return super.getFieldValue(s, i);
	}

	public void setValueAt(DefaultFontStyles s, int i, com.drarovan.ramona.core.Group value) {
		assert AssertUtil3.check(s != null);
		assert AssertUtil3.check(i != 0);
		switch (i) {
			case 8040:
				// setValue asserts attachment and the FontStyle type, then runs updateFontStyle.
				s.setValue((ValueSource) ((FontStyle) value));
				break;
			default:
				super.setValueAt(s, i, value);
				break;
		}
	}

	public void setValueInternal(DefaultFontStyles s, int i, com.drarovan.ramona.core.Group value) {
		assert AssertUtil3.check(s != null);
		assert AssertUtil3.check(i != 0);
		switch (i) {
			case 8040:
				// The full update path: reference, attach under STRONG storage, hook and listener
				// events.
				s.updateFontStyle((FontStyle) value);
				break;
			default:
				super.setFieldValue(s, i, value);
				break;
		}
	}

	protected void addListenerAt(DefaultFontStyles s, int i, EventListener p) {
		assert AssertUtil3.check(s != null);
		assert AssertUtil3.check(i != 0);
		switch (i) {
			case 8040:
				s.addListener(p);
				break;
			default:
				super.addListenerAt(s, i, p);
				break;
		}
	}

	protected void removeListenerAt(DefaultFontStyles s, int i, EventListener p) {
		assert AssertUtil3.check(s != null);
		assert AssertUtil3.check(i != 0);
		switch (i) {
			case 8040:
				s.removeListener(p);
				break;
			default:
				super.removeListenerAt(s, i, p);
				break;
		}
	}

	public Object invokeFunction(DefaultFontStyles s, int i, java.util.List list) {
		assert AssertUtil3.check(s != null);
		assert AssertUtil3.check(i != 0);
		switch (i) {
			case 8041:
				// Only the first argument is used, turned into a name by toString; an empty list
				// throws IndexOutOfBoundsException.
				return s.findFont(list.get(0).toString());
		}
		return super.invokeFunction(s, i, list);
	}

	@Override
	public boolean isPersistent() {
		return false;
	}

	@Override
	public Class getObjectClass() {
		return DefaultFontStyles.class;
	}

	@Override
	public Object invokeFunction(Context2 k, int i, java.util.List list) {
		return invokeFunction((DefaultFontStyles) k, i, list);
	}

	@Override
	protected Group newObjectInstance() {
		return createObject();
	}

	@Override
	protected void removeListenerAt(Context2 k, int i, EventListener p) {
		removeListenerAt((DefaultFontStyles) k, i, p);
	}

	@Override
	protected void addListenerAt(Context2 k, int i, EventListener p) {
		addListenerAt((DefaultFontStyles) k, i, p);
	}

	@Override
	public void setFieldValue(Context2 k, int i, com.drarovan.ramona.core.Group value) {
		// Generic field writes take the event-firing path.
		setValueInternal((DefaultFontStyles) k, i, value);
	}

	@Override
	public void setValueAt(Context2 k, int i, com.drarovan.ramona.core.Group value) {
		setValueAt((DefaultFontStyles) k, i, value);
	}

	@Override
	protected void setValueInternal(Context2 k, int i, com.drarovan.ramona.core.Group value) {
		// The generic internal set takes the direct field-write path.
		setFieldValue((DefaultFontStyles) k, i, value);
	}

	@Override
	public com.drarovan.ramona.core.Group getFieldValue(Context2 k, int i) {
		return getFieldValue((DefaultFontStyles) k, i);
	}

	protected DefaultFontStyles createObject() {
		return new DefaultFontStyles();
	}

}
