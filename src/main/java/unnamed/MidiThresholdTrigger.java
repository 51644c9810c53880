/*
 * Runs a callback when an incoming value reaches a fixed threshold.
 */
package unnamed;

import com.drarovan.extension.controller.api.SettableRangedValue;

public class MidiThresholdTrigger
extends MidiValueHandler
{
	private final Runnable callback;

	public MidiThresholdTrigger( Runnable callback, SettableRangedValue value )
	{
		super( value );
		this.callback = callback;
	}

	@Override
	public void onThreshold( int value )
	{
		// 63 is ignored, and 64 or any higher value such as 127 runs the callback.
		if( value >= 64 )
		{
			this.callback.run();
		}
	}
}
