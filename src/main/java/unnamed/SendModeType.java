/*
 * A singleton enum parameter type named "send_mode" whose items are all SendMode values. Applying
 * it lets the parameter's current SendMode apply itself.
 */
package unnamed;

/**
 * Type for enum parameter type.
 */
public class SendModeType extends EnumParameterType {

	public static final SendModeType INSTANCE = new SendModeType();


	public SendMode[] getValues() {
		return SendMode.values();
	}

	@Override
	protected void apply(ParameterRef parameter) {
		// The parameter's value must be a SendMode; any other value throws ClassCastException.
		SendMode mode = (SendMode) parameter.getValue();
		mode.applyTo(parameter);
	}

	@Override
	public com.drarovan.ramona.core.EnumValue[] getItems() {
		return getValues();
	}

	private SendModeType() {
		super("send_mode", 952);
	}

}
