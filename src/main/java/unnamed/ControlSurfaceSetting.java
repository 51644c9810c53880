/*
 * Describes the control-surface settings and maps numeric setting ids onto a
 * com.drarovan.flt.prefs.ControlSurfaceSetting state object. It declares three settings: a label
 * string with id 0x13ee, and enabled and visible flags with ids 0x1495 and 0x1496. Each is created
 * lazily and held in a static field. The overrides that take a Context2 cast it and forward to the
 * typed methods ending in Of. Each of those switches on the id and passes any id it does not
 * handle to TextContext. A single shared INSTANCE is the owner of all three settings.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class ControlSurfaceSetting extends TextContext
{

	/**
	 * Holds the inverse of the class's desired assertion status, so every check guarded by it runs
	 * only when assertions are enabled for this class.
	 */
	static final boolean assertionsDisabled = !ControlSurfaceSetting.class.desiredAssertionStatus();

	/**
	 * Used only by the static initializer to build INSTANCE; the name and id 0x538 go to
	 * TextContext.
	 */
	private ControlSurfaceSetting()
	{
		super("control_surface_setting", 0x538);

	}

	@Override
	public void initialize()
	{
		// Binds the default state taken from this schema's model.
		bindDefault(this.getSchema().getModel().getDefaultState());
	}

	/**
	 * Lets a subclass supply its own name and id in place of the ones the private constructor
	 * uses.
	 */
	protected ControlSurfaceSetting(final String s, final int i)
	{
		super(s, i);

	}

	@Override
	protected void addSettings(final List settings)
	{
		// Inherited settings are added first, then label, enabled and visible in that order.
		super.addSettings(settings);
		this.addSetting(this.getLabelSetting(), settings);
		this.addSetting(this.getEnabledSetting(), settings);
		this.addSetting(this.getVisibleSetting(), settings);
		// Besides the three settings, the property "not_engine" is set to true.
		this.addProperty("not_engine", Boolean.TRUE);
	}

	@Override
	public void reset()
	{
		super.reset();
	}

	@Override
	public Class getStateClass()
	{
		// Names the same class that createState instantiates, so the state class and the groups
		// built by createGroup agree.
		return com.drarovan.flt.prefs.ControlSurfaceSetting.class;
	}

	protected com.drarovan.flt.prefs.ControlSurfaceSetting createState()
	{
		return new com.drarovan.flt.prefs.ControlSurfaceSetting();
	}

	@Override
	public boolean isPersistent()
	{
		// Reports this context as not persistent.
		return false;
	}

	@Override
	public String getTypeName()
	{
		return "control_surface";
	}

	public StringParameter getLabelSetting()
	{
		// Built on the first call and reused afterwards; because the field is static, INSTANCE and
		// any subclass instance share one label setting. Its id 0x13ee is the id the label
		// switches below match.
		if (ControlSurfaceSetting.labelSetting == null)
		{
			ControlSurfaceSetting.labelSetting = new StringParameter("label", 0x13ee,
					ControlSurfaceSetting.INSTANCE, null, null, 0, 2147483647, 394);
		}
		// With assertions enabled, this throws when FloatCore.isCodeGenEnabled returns false for
		// the non-null test.
		if (!ControlSurfaceSetting.assertionsDisabled
				&& !FloatCore.isCodeGenEnabled(ControlSurfaceSetting.labelSetting != null))
		{
			throw new AssertionError();
		}
		return ControlSurfaceSetting.labelSetting;
	}

	public BoolSetting getEnabledSetting()
	{
		if (ControlSurfaceSetting.enabledSetting == null)
		{
			// Built once with true; id 0x1495 is the id the flag switches map to the enabled
			// state.
			ControlSurfaceSetting.enabledSetting = new BoolSetting("is_enabled", 0x1495,
					ControlSurfaceSetting.INSTANCE, true, 394);
		}
		if (!ControlSurfaceSetting.assertionsDisabled
				&& !FloatCore.isCodeGenEnabled(ControlSurfaceSetting.enabledSetting != null))
		{
			throw new AssertionError();
		}
		return ControlSurfaceSetting.enabledSetting;
	}

	public BoolSetting getVisibleSetting()
	{
		if (ControlSurfaceSetting.visibleSetting == null)
		{
			// Id 0x1496 is the id the flag switches map to the visible state.
			ControlSurfaceSetting.visibleSetting = new BoolSetting("is_visible", 0x1496,
					ControlSurfaceSetting.INSTANCE, true, 394);
		}
		if (!ControlSurfaceSetting.assertionsDisabled
				&& !FloatCore.isCodeGenEnabled(ControlSurfaceSetting.visibleSetting != null))
		{
			throw new AssertionError();
		}
		return ControlSurfaceSetting.visibleSetting;
	}

	/**
	 * Writes the label field directly, unlike writeLabelOf and setLabelOf, which go through
	 * methods on the state. The default branch calls TextContext's storeLabel, not this class's
	 * override, so the call does not loop back here.
	 */
	protected void storeLabelOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n, final String label)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		// Id 0 fails this assertion, so callers must pass a real setting id.
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		// Example: n = 0x13ee stores into surface.label, while n = 0x1495 is not a label id here
		// and goes to TextContext.
		switch (n)
		{
			case 0x13ee:
				surface.label = label;
				break;
			default:
				super.storeLabel(surface, n, label);
				break;
		}
	}

	/**
	 * For 0x13ee the result is surface.getLabel(), and any other id is answered by TextContext.
	 */
	public String readLabelOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x13ee:
				return surface.getLabel();
			default:
				return super.readLabel(surface, n);
		}
	}

	/**
	 * For 0x13ee this writes through setLabelText. storeLabelOf assigns the field instead, and
	 * setLabelOf calls setLabel.
	 */
	public void writeLabelOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n, final String text)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x13ee:
				surface.setLabelText(text);
				break;
			default:
				super.writeLabel(surface, n, text);
				break;
		}
	}

	/**
	 * For 0x13ee this calls surface.setLabel, which is a separate path from setLabelText in
	 * writeLabelOf.
	 */
	public void setLabelOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n, final String label)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x13ee:
				surface.setLabel(label);
				break;
			default:
				super.setLabel(surface, n, label);
				break;
		}
	}

	/**
	 * Only id 0x13ee has a listener list in this class; other ids are removed through TextContext.
	 */
	public void removeListenerOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n,
			final EventListener listener)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x13ee:
				surface.removeLabelListener(listener);
				break;
			default:
				super.removeListener(surface, n, listener);
				break;
		}
	}

	/**
	 * Registers the listener on the label for 0x13ee, and passes every other id to TextContext.
	 */
	public void addListenerOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n, final EventListener listener)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x13ee:
				surface.addLabelListener(listener);
				break;
			default:
				super.addListener(surface, n, listener);
				break;
		}
	}

	/**
	 * One boolean serves both flags: 0x1495 assigns the enabled field and 0x1496 the visible
	 * field, with no setter involved.
	 */
	protected void storeFlagOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n, final boolean enabled)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x1495:
				surface.enabled = enabled;
				break;
			case 0x1496:
				surface.visible = enabled;
				break;
			default:
				super.storeFlag(surface, n, enabled);
				break;
		}
	}

	/**
	 * Example: n = 0x1496 returns surface.isVisible(), while an id such as 0x13ee is not a flag
	 * here and is read by TextContext.
	 */
	public boolean readFlagOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x1495:
				return surface.isEnabled();
			case 0x1496:
				return surface.isVisible();
			default:
				return super.readFlag(surface, n);
		}
	}

	/**
	 * Goes through setEnabled and setVisible, unlike storeFlagOf, which assigns the fields.
	 */
	public void writeFlagOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n, final boolean value)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x1495:
				surface.setEnabled(value);
				break;
			case 0x1496:
				surface.setVisible(value);
				break;
			default:
				super.writeFlag(surface, n, value);
				break;
		}
	}

	/**
	 * Uses the Quietly setters, the third way to change a flag next to storeFlagOf and
	 * writeFlagOf.
	 */
	public void setFlagOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n, final boolean value)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x1495:
				surface.setEnabledQuietly(value);
				break;
			case 0x1496:
				surface.setVisibleQuietly(value);
				break;
			default:
				super.setFlag(surface, n, value);
				break;
		}
	}

	/**
	 * The listener joins the enabled list for 0x1495 or the visible list for 0x1496.
	 */
	public void addFlagListenerOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n,
			final EventListener listener)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x1495:
				surface.addEnabledListener(listener);
				break;
			case 0x1496:
				surface.addVisibleListener(listener);
				break;
			default:
				super.addFlagListener(surface, n, listener);
				break;
		}
	}

	/**
	 * Mirrors addFlagListenerOf, taking the listener off the list chosen by the same ids.
	 */
	public void removeFlagListenerOf(final com.drarovan.flt.prefs.ControlSurfaceSetting surface, final int n,
			final EventListener listener)
	{
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(surface != null))
		{
			throw new AssertionError();
		}
		if (!ControlSurfaceSetting.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0))
		{
			throw new AssertionError();
		}
		switch (n)
		{
			case 0x1495:
				surface.removeEnabledListener(listener);
				break;
			case 0x1496:
				surface.removeVisibleListener(listener);
				break;
			default:
				super.removeFlagListener(surface, n, listener);
				break;
		}
	}

	/**
	 * Every override casts to com.drarovan.flt.prefs.ControlSurfaceSetting, so a context of another class throws
	 * ClassCastException.
	 */
	@Override
	public void addListener(final Context2 context, final int n, final EventListener listener)
	{
		this.addListenerOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n, listener);
	}

	@Override
	public void removeListener(final Context2 context, final int n, final EventListener listener)
	{
		this.removeListenerOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n, listener);
	}

	@Override
	public void setLabel(final Context2 context, final int n, final String s)
	{
		this.setLabelOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n, s);
	}

	@Override
	public void writeLabel(final Context2 context, final int n, final String s)
	{
		this.writeLabelOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n, s);
	}

	@Override
	protected void storeLabel(final Context2 context, final int n, final String s)
	{
		// Reaches storeLabelOf, whose default branch goes to TextContext, so unknown ids end
		// there.
		this.storeLabelOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n, s);
	}

	@Override
	public String readLabel(final Context2 context, final int n)
	{
		return this.readLabelOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n);
	}

	@Override
	public void removeFlagListener(final Context2 context, final int n, final EventListener listener)
	{
		this.removeFlagListenerOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n, listener);
	}

	@Override
	public void addFlagListener(final Context2 context, final int n, final EventListener listener)
	{
		this.addFlagListenerOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n, listener);
	}

	@Override
	public void setFlag(final Context2 context, final int n, final boolean value)
	{
		this.setFlagOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n, value);
	}

	@Override
	public void writeFlag(final Context2 context, final int n, final boolean value)
	{
		this.writeFlagOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n, value);
	}

	@Override
	protected void storeFlag(final Context2 context, final int n, final boolean value)
	{
		this.storeFlagOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n, value);
	}

	@Override
	public boolean readFlag(final Context2 context, final int n)
	{
		return this.readFlagOf((com.drarovan.flt.prefs.ControlSurfaceSetting) context, n);
	}

	/**
	 * Each new group is a fresh com.drarovan.flt.prefs.ControlSurfaceSetting, matching getStateClass.
	 */
	@Override
	protected Group createGroup()
	{
		return this.createState();
	}

	/**
	 * The single shared descriptor, and the owner passed to each of the three settings.
	 */
	public static final ControlSurfaceSetting INSTANCE;
	private static StringParameter labelSetting;
	private static BoolSetting enabledSetting;
	private static BoolSetting visibleSetting;

	static
	{
		// INSTANCE is built before the fields are set to null. Any setting a getter created while
		// the constructor ran, when INSTANCE was still null, is dropped here, and the next getter
		// call builds it again with INSTANCE set.
		INSTANCE = new ControlSurfaceSetting();
		ControlSurfaceSetting.labelSetting = null;
		ControlSurfaceSetting.enabledSetting = null;
		ControlSurfaceSetting.visibleSetting = null;
	}

	/** The string value of the state under the id: its label. */
	public String readStringValue(final SignalState state, final int n)
	{
		return readLabelOf(state, n);
	}

	protected void writeStringValue(final SignalState state, final int n, final String value)
	{
		// Writes the label through writeLabelOf, so for id 0x13ee it ends in setLabelText.
		writeLabelOf(state, n, value);
	}
}
