package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ValueObject;

/**
 * The slice settings of a sample: how it is sliced, what the slices are taken from and the
 * options for bouncing them. Each setting has its own listeners, which hear its changes.
 */
public class SliceSettingsState extends Group implements Context2
{
	ValueObject sliceMode;
	ValueObject sourceMode;
	BounceOptions bounceOptions;
	private final ListenerSupport sliceModeListeners = new ListenerSupport();
	private final ListenerSupport sourceModeListeners = new ListenerSupport();
	private final ListenerSupport bounceOptionsListeners = new ListenerSupport();

	public SliceSettingsState()
	{
	}

	/**
	 * A new instance holding the default settings.
	 */
	public static SliceSettingsState createDefault()
	{
		return new SliceSettingsState();
	}

	public ValueObject getSliceMode()
	{
		return sliceMode;
	}

	public void setSliceMode(final ValueObject value)
	{
		applySliceMode(value);
	}

	/**
	 * Takes the value; the listeners hear of it when it differs from the one before.
	 */
	public void applySliceMode(final ValueObject value)
	{
		final ValueObject old = sliceMode;
		sliceMode = value;
		if (old != value)
			sliceModeListeners.fireValueChanged(this, value, old);
	}

	public void addSliceModeListener(final EventListener listener)
	{
		sliceModeListeners.addListener(listener);
	}

	public void removeSliceModeListener(final EventListener listener)
	{
		sliceModeListeners.removeListener(listener);
	}

	public ValueObject getSourceMode()
	{
		return sourceMode;
	}

	public void setSourceMode(final ValueObject value)
	{
		applySourceMode(value);
	}

	/**
	 * Takes the value; the listeners hear of it when it differs from the one before.
	 */
	public void applySourceMode(final ValueObject value)
	{
		final ValueObject old = sourceMode;
		sourceMode = value;
		if (old != value)
			sourceModeListeners.fireValueChanged(this, value, old);
	}

	public void addSourceModeListener(final EventListener listener)
	{
		sourceModeListeners.addListener(listener);
	}

	public void removeSourceModeListener(final EventListener listener)
	{
		sourceModeListeners.removeListener(listener);
	}

	/**
	 * The bounce options; held as a model object (an option set), so they are returned as one.
	 */
	public Group getBounceOptions()
	{
		return (Group) bounceOptions;
	}

	public void setBounceOptions(final Group value)
	{
		applyBounceOptions((BounceOptions) value);
	}

	/**
	 * Takes the value; the listeners hear of it when it differs from the one before.
	 */
	public void applyBounceOptions(final BounceOptions value)
	{
		final BounceOptions old = bounceOptions;
		bounceOptions = value;
		if (old != value)
			bounceOptionsListeners.fireValueChanged(this, value, old);
	}

	public void addBounceOptionsListener(final EventListener listener)
	{
		bounceOptionsListeners.addListener(listener);
	}

	public void removeBounceOptionsListener(final EventListener listener)
	{
		bounceOptionsListeners.removeListener(listener);
	}
}
