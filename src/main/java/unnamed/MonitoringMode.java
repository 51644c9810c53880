/*
 * Three monitoring options, off, auto and on, with the values 0, 1 and 2. They are exposed as an
 * enum option that shares one fixed type id and parameter name and reaches its descriptor through
 * a host parameter.
 */
package unnamed;

import com.drarovan.ramona.core.EnumOption;

public enum MonitoringMode implements EnumOption {
	OFF(0, "off"), 
	AUTO(1, "auto"), 
	ON(2, "on");
	
	private MonitoringMode(int value, String label) {
		assert (label != null);
		assert (!label.isEmpty());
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
	public int getTypeId() {
		return 0x397;
	}

	@Override
	public String getParameterName() {
		return "float_core.monitoring_mode";
	}

	@Override
	public ParameterRef getHost() {
		return host;
	}
	
	/**
	 * The host may be set only once; because enum constants are shared, every user of a constant
	 * sees the same host.
	 */
	public void setHost(ParameterRef host) {
		assert (host != null);
		assert (this.host == null);
		this.host = host;
	}

	@Override
	public ParameterDescriptor getDescriptor() {
		assert (host != null);
		// With assertions disabled, a missing host gives a null descriptor instead of a failure.
		return (host != null) ? host.getDescriptor() : null;
	}
	
	private final int value;
	private final String label;
	private ParameterRef host;
}
