/*
 * Warp grain size choices, each with a value from 0 to 2 and a label; every constant reports the
 * same id and key, which belong to the enum as a whole.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public enum WarpGrainSize implements EnumValue {

	SMALL(0, "small"),
    NORMAL(1, "normal"),
    LARGE(2, "large");

	private final int value;
	private final String label;

	WarpGrainSize(int value, String label) {
		assert label != null;
		assert !label.isEmpty();
		this.value = value;
		this.label = label;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public int getId() {
		return 1379;
	}

	@Override
	public String getKey() {
		return "float_core.warp_grain_size";
	}

	private ParameterRef warpHandler;

	@Override
	public ParameterRef getWarpHandler() {
		return warpHandler;
	}
	
	/**
	 * Assertions allow one non-null handler per constant, set once; getDescriptor reads through
	 * it.
	 */
	public void setWarpHandler(ParameterRef warpHandler) {
		assert warpHandler != null;
		assert this.warpHandler == null;
		this.warpHandler = warpHandler;
	}
	
	@Override
	public ParameterDescriptor getDescriptor() {
		assert warpHandler != null;
		return warpHandler != null ? warpHandler.getDescriptor() : null;
	}

}
