/*
 * A singleton enum setting under the key "transient_rate" and serial 3286 whose values are the
 * TransientRate constants. Applying a parameter reads its value as a TransientRate, and that
 * constant applies itself to the reference.
 */
package unnamed;

public class TransientRateType extends EnumSetting2
{

	public static final TransientRateType INSTANCE = new TransientRateType();

	private TransientRateType()
	{
		super("transient_rate", 3286);
	}

	public TransientRate[] getValues()
	{
		return TransientRate.values();
	}

	@Override
	protected void apply(ParameterRef ref)
	{
		// The stored value must be a TransientRate, or the cast throws.
		TransientRate value = (TransientRate) ref.getValue();
		value.apply(ref);
	}

	@Override
	public com.drarovan.ramona.core.EnumValue[] getEnumValues()
	{
		return getValues();
	}
}
