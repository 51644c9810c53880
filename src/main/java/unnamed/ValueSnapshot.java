/*
 * Proxy view created through create with a time format. Its lane container is a multi-channel
 * instrument built from the format, and its automation comes from its own content.
 */
package unnamed;

public class ValueSnapshot extends AbstractProxyView
{
	protected ValueSnapshot()
	{
	}

	public static ValueSnapshot create(final TimeUnitFormat numberFormat)
	{
		final ValueSnapshot obj = new ValueSnapshot();
		obj.initializeValueSnapshot(numberFormat);
		obj.finishInit();
		assert Asserts.check(obj.isValid());
		return obj;
	}

	protected final void initializeValueSnapshot(final TimeUnitFormat numberFormat)
	{
		super.initializeProxyView(numberFormat);
		initProxyView();
	}

	@Override
	protected AbstractLaneContainer createLaneContainer()
	{
		// The lane container is always whatever createInstrument returns, so subclasses change the
		// container type there.
		return createInstrument();
	}

	protected MultiChannelInstrument createInstrument()
	{
		// The inherited format field is passed to the instrument.
		return MultiChannelInstrument.create(format);
	}

	/** The automation of the target in the mode, as the snapshot's content keeps it. */
	@Override
	protected AutomationSource createAutomation(final Locator target, final PresetCollection mode)
	{
		return new ContentAutomation(this, target, mode);
	}

}
