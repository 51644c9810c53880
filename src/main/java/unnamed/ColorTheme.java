/*
 * Enum of color tint choices, each pairing a numeric id with a display name; the ids do not follow
 * declaration order, since CUSTOM is declared last with id 1. Every constant reports the same type
 * id and type key, and its descriptor comes from an owner reference.
 */
package unnamed;

public enum ColorTheme implements com.drarovan.ramona.core.EnumValue {
	NEUTRAL(0, "neutral"),
	FUTURE(2, "future"),
	RETRO(3, "retro"),
	MILITARY(4, "military"),
	CUSTOM(1, "custom");

	private final int code;
	private final String displayName;
	private ParameterRef owner;

	ColorTheme(int code, String displayName) {
		assert displayName != null;
		assert !displayName.isEmpty();

		this.code = code;
		this.displayName = displayName;
	}

	@Override
	public int getId() {
		return code;
	}

	@Override
	public String getName() {
		return displayName;
	}

	@Override
	public int getTypeId() {
		return 1750;
	}

	@Override
	public String getTypeKey() {
		return "float_core.device_color_tint";
	}

	@Override
	public ParameterRef getOwner() {
		return owner;
	}

	/**
	 * The owner may be set only once. Because enum constants are shared, the owner set on one
	 * constant is seen by every user of that constant.
	 */
	public void setOwner(ParameterRef owner) {
		assert owner != null;
		assert this.owner == null;
		this.owner = owner;
	}

	@Override
	public ParameterDescriptor getDescriptor() {
		assert owner != null;
		return owner != null ? owner.getDescriptor() : null;
	}
}
