/*
 * Four panel knob styles, each with a numeric id and a lowercase label, all sharing one type id
 * and type name. The owning EnumSetting2 is attached once through setOwner, and getDescriptor
 * reads its type descriptor from that owner.
 */
package unnamed;

import com.drarovan.ramona.core.KeyedEnum;

public enum PanelKnobStyle implements KeyedEnum
{
	NORMAL(0, "normal"),
	LIGHTER(1, "lighter"),
	LIGHTEST(2, "lightest"),
	DARKEST(3, "darkest");

	private final int id;
	private final String label;
	private EnumSetting2 owner;

	PanelKnobStyle(int id, String label) {
		assert label != null;
		assert !label.isEmpty();
		this.id = id;
		this.label = label;
	}

	@Override
	public int getId() {
		return this.id;
	}

	@Override
	public String getName() {
		return this.label;
	}

	@Override
	public int getTypeId() {
		return 1973;
	}

	@Override
	public String getTypeName() {
		return "float_core.panel_knob_style";
	}

	@Override
	public EnumSetting2 getOwner() {
		return owner;
	}

	public void setOwner(EnumSetting2 owner) {
		assert owner != null;
		// The owner may be assigned only once; a second call fails this assertion.
		assert this.owner == null;
		this.owner = owner;
	}

	@Override
	public Descriptor getDescriptor() {
		assert owner != null;
		// Before setOwner, this returns null when assertions are disabled.
		return owner != null ? owner.getTypeDescriptor() : null;
	}
}
