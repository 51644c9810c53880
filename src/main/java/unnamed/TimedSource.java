/*
 * Timed source created only through create, which sets the note target, clip item and stateful
 * value, then finishes and validates the object.
 */
package unnamed;

public class TimedSource extends TimedSourceBase
{
	protected TimedSource()
	{
	}

	public static TimedSource create(final MidiNoteTarget effect, final ClipItem clipItem,
		final StatefulValue statefulValue)
	{
		final TimedSource obj = new TimedSource();
		// The initialisation must run before finishInit, because finishInit and the validity check
		// need the base fields already set.
		obj.initializeTimedSource(effect, clipItem, statefulValue);
		obj.finishInit();
		// With assertions on, an object that is not valid after setup fails here.
		assert Assertions3.verify(obj.isValid());
		return obj;
	}

	protected final void initializeTimedSource(final MidiNoteTarget effect, final ClipItem clipItem,
		final StatefulValue statefulValue)
	{
		super.initializeTimedSourceBase(effect, clipItem, statefulValue);
		initTimedSourceBase();
	}

}
