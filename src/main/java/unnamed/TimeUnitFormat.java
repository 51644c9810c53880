/*
 * Time display formats as enum values with codes 0 to 2 and labels, all sharing one enum type id
 * and name. Each constant also holds a formatter reference that is set once through setFormatter.
 * getParameterDescriptor reads the descriptor from that formatter and returns null while it is
 * unset.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public enum TimeUnitFormat implements EnumValue {
	BEATS(0, "beats"),
	SECONDS(1, "seconds"),
	SAMPLES(2, "samples");

	private final int code;
	private final String label;
	/**
	 * Mutable state on an enum constant, so one assignment is seen by every user of that constant.
	 */
	private ParameterRef formatter;

	private TimeUnitFormat(final int code, final String label) {
		assert label != null;
		assert !label.isEmpty();
		this.code = code;
		this.label = label;
	}

	@Override
	public int getCode() {
		return this.code;
	}

	@Override
	public String getLabel() {
		return this.label;
	}

	@Override
	public int getEnumTypeId() {
		return 963;
	}

	@Override
	public String getEnumTypeName() {
		return "float_core.time_format";
	}

	@Override
	public ParameterRef getFormatter() {
		return formatter;
	}

	public void setFormatter(final ParameterRef formatter) {
		assert formatter != null;
		assert this.formatter == null;
		this.formatter = formatter;
	}

	@Override
	public ParameterDescriptor getParameterDescriptor() {
		assert formatter != null;
		return formatter != null ? formatter.getParameterDescriptor() : null;
	}
}
