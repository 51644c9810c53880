/*
 * Lookup table from FillStyle ordinals to case numbers 1, 2 and 3 for NONE, STROKED and FILLED;
 * any other constant maps to 0.
 */
package unnamed;

class FillStyleSwitchMap
{
	static final int $SwitchMap$unnamed$FillStyle[];

	static 
	{
		$SwitchMap$unnamed$FillStyle = new int[FillStyle.values().length];
		try
		{
			// Each store has its own guard, so a constant absent at run time leaves its slot 0
			// instead of failing class setup.
			$SwitchMap$unnamed$FillStyle[FillStyle.NONE
					.ordinal()] = 1;
		}
		catch (NoSuchFieldError nosuchfielderror)
		{
		}
		try
		{
			$SwitchMap$unnamed$FillStyle[FillStyle.STROKED
					.ordinal()] = 2;
		}
		catch (NoSuchFieldError nosuchfielderror1)
		{
		}
		try
		{
			$SwitchMap$unnamed$FillStyle[FillStyle.FILLED
					.ordinal()] = 3;
		}
		catch (NoSuchFieldError nosuchfielderror2)
		{
		}
	}
}
