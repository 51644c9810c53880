/*
 * Keeps one default font style for a font theme node and notifies listeners, kept per instance,
 * when it changes. The listener map is static and keyed by instance, so entries must be removed on
 * dispose or when the last listener goes. setValue and FontThemeType's setters funnel into
 * updateFontStyle. It records the reference and swaps the field, attaching the new style and
 * detaching the old one only under STRONG storage. Between those two steps it calls the
 * onFontStyleChanged hook and fires change events. Every type accessor returns the FontThemeType
 * singleton, and the as* views and clone return the DefaultFontStyles looked up through it.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.HashMap;

public abstract class AbstractFontTheme extends ThemeNodeBase implements ThemeNode {

	// Change listeners for the default font style, one entry per instance, created on demand.
	private static HashMap listeners;

	/**
	 * FontThemeType.setFieldValue also writes this field directly for id 8040, which skips
	 * attaching, the hook and the events.
	 */
	protected FontStyle fontStyle;

	protected AbstractFontTheme() {
	}

	/**
	 * Plain assignment: no reference is recorded, nothing is attached and no listener hears of it.
	 */
	protected final void setFontStyle(FontStyle o) {
		assert AssertUtil3.check(o != null);
		fontStyle = o;
	}

	@Override
	public void dispose() {
		// Dropping this instance's entry keeps the static map from holding a reference to a
		// disposed node.
		assert AssertUtil3.check(!isLocked());
		if (listeners != null)
			listeners.remove(this);
		super.dispose();
	}

	public DefaultFontStyles asFontTheme() {
		return (DefaultFontStyles) FontThemeType.INSTANCE.lookup((Context2) (DefaultFontStyles) this);
	}

	public FontThemeType getType() {
		return FontThemeType.INSTANCE;
	}

	@Override
	public <T> java.util.List<T> getChildList() {
		return super.getChildList();
	}

	public FontStyle getChildAt(int i) {
		return (FontStyle) super.getChild(i);
	}

	public FontStyle getFontStyle() {
		assert AssertUtil3.check(isAttached());
		return fontStyle;
	}

	public void setValue(ValueSource r) {
		assert AssertUtil3.check(isAttached());
		assert AssertUtil3.check(r instanceof FontStyle);
		assert AssertUtil3.check(isAttached());
		updateFontStyle((FontStyle) r);
	}

	protected void updateFontStyle(FontStyle o) {
		assert o != null;
		assert o instanceof FontStyle;
		assert isAttached();
		// Attaching and detaching happen only when the property stores its value in STRONG mode;
		// otherwise the style is only referenced.
		boolean flag = getType().getDefaultFontStyleProperty().getStorageMode() == StorageMode.STRONG;
		// An equal style is a no-op, so re-setting the same value fires no event.
		if (!o.equals(fontStyle)) {
			setReference(getType().getDefaultFontStyleProperty(), this, o, false);
			FontStyle previous = fontStyle;
			fontStyle = o;
			if (o != null && flag) {
				o.attach(getType().getDefaultFontStyleProperty(), this);
				onAttached(o);
			}
			// The hook receives the previous style; the new one is already in the field.
			onFontStyleChanged(previous);
			if (listeners != null) {
				ChangeSupport changeSupport = (ChangeSupport) listeners.get(this);
				if (changeSupport != null)
					changeSupport.fireValueChanged(new com.drarovan.ramona.core.Reference(this, getType().getDefaultFontStyleProperty()), o, previous);
			}
			// Releases the previous style from its owner.
			if (previous != null && flag)
				previous.attach(null, null);
		}
	}

	protected void onFontStyleChanged(FontStyle o) {
		assert AssertUtil3.check(isAttached());
	}

	public void addListener(EventListener p) {
		assert AssertUtil3.check(p != null);
		assert AssertUtil3.check(isAttached());
		assert AssertUtil3.check(!isLocked());
		// The map and this instance's ChangeSupport are both created on the first listener.
		if (listeners == null)
			listeners = new HashMap();
		ChangeSupport changeSupport = (ChangeSupport) listeners.get(this);
		if (changeSupport == null) {
			changeSupport = new ChangeSupport();
			listeners.put(this, changeSupport);
		}
		changeSupport.addListener(p);
	}

	public void removeListener(EventListener p) {
		assert AssertUtil3.check(p != null);
		assert AssertUtil3.check(isAttached());
		assert AssertUtil3.check(listeners != null);
		if (listeners != null) {
			ChangeSupport changeSupport = (ChangeSupport) listeners.get(this);
			if (changeSupport != null) {
				changeSupport.removeListener(p);
				// Removing the emptied entry means the next addListener starts a fresh
				// ChangeSupport.
				if (changeSupport.getListenerCount() == 0)
					listeners.remove(this);
			}
		}
	}

	@Override
	public BaseItem getChild(int i) {
		return getChildAt(i);
	}

	@Override
	public TypeDescriptorBase getNodeType() {
		return getType();
	}

	@Override
	public ThemeNodeBase asFontThemeBase() {
		return asFontTheme();
	}

	@Override
	public Device2 getTypeRef() {
		return getType();
	}

	@Override
	public Context2 asValue() {
		return asFontTheme();
	}

	@Override
	public Group asInstance() {
		return asFontTheme();
	}

	@Override
	public Clip2 getTypeSchema() {
		return getType();
	}

	@Override
	public Object clone() {
		return asFontTheme();
	}

}
