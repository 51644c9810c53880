/*
 * Property migration that fills in note lengths. It finds a loop end in the container's clip list,
 * then walks each clip's notes from last to first. A note whose enabled value is 0 and whose
 * selected flag is true gets a length equal to the gap up to the next note, or up to the loop end
 * for the last note. The selected property is removed from every note, whether or not it was
 * resized.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.BadObjectReferenceException;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

import java.util.Iterator;
import java.util.List;

public class TimelineSerializer extends PropertyMigration
{
	@Override
	protected void migrate(DocumentRewriter root, DocumentRewriter container) throws BadObjectReferenceException, IncorrectPropertyElementTypeException, MissingPropertyElementException
	{
		DocumentRewriter tracks = getElement(container, TRACKS_ID, false);
		DocumentRewriter clipList = getElement(tracks, CLIP_LIST_ID, false);
		double paddedLoopEnd;
		// When loop-enabled is present, the end is the start plus the length of the loop-length
		// element, e.g. 4 + 16 = 20. Otherwise it is just the start of the loop element.
		if (hasProperty(clipList, LOOP_ENABLED_ID))
		{
			DocumentRewriter loopSection = getElement(clipList, LOOP_LENGTH_ID, false);
			paddedLoopEnd = getDouble(loopSection, START_ID) + getDouble(loopSection, LENGTH_ID);
		}
		else
		{
			DocumentRewriter loopItem = getElement(clipList, LOOP_ID, false);
			paddedLoopEnd = getDouble(loopItem, START_ID);
		}
		// Each event element under the notes element is treated as a clip; an empty list leaves
		// the document unchanged.
		List clips = getElements(getElement(tracks, NOTES_ID, false), EVENTS_ID);
		for (Iterator iterator = clips.iterator(); iterator.hasNext();)
		{
			DocumentRewriter clip = (DocumentRewriter) iterator.next();
			adjustTimes(clip, paddedLoopEnd);
		}
	}

	private void adjustTimes(DocumentRewriter clip, double paddedLoopEnd) throws BadObjectReferenceException, IncorrectPropertyElementTypeException, MissingPropertyElementException
	{
		List notes = getElements(clip, TIME_ID);
		DocumentRewriter previous = null;
		// Walk backwards so the start of the following note is known when sizing each one.
		for (int i = notes.size() - 1; i >= 0; i--)
		{
			DocumentRewriter note = (DocumentRewriter) notes.get(i);
			DocumentRewriter data = getElement(note, TRACKS_ID, false);
			SerialValue enabledProperty = (SerialValue) getValue(data, ENABLED_ID, SerialValue.class, false);

			if (((Number) enabledProperty.getValue()).intValue() == 0)
			{
				SerialBoolean selected = (SerialBoolean) getValue(note, SELECTED_ID, SerialBoolean.class, true);
				if (((Boolean) selected.getValue()).booleanValue())
				{
					double start = getDouble(note, START_ID);
					// Example: notes starting at 0, 2 and 5 with a loop end of 8 give raw ranges
					// of 2, 3 and 3 before BeatMath.quantize.
					double range = (previous != null ? getDouble(previous, START_ID) : paddedLoopEnd) - start;
					double duration = BeatMath.quantize(range);
					setDouble(note, LENGTH_ID, duration);
				}
			}
			note.remove(SELECTED_ID);
			// previous advances for every note, not only for resized ones, so each range stops at
			// the next note in list order.
			previous = note;
		}
	}
	
	public TimelineSerializer()
	{
		super(1495617984001L, new NameToken[]{new NameToken(238)});
	}
	private static final KeyToken TRACKS_ID = new KeyToken(648);
	private static final KeyToken CLIP_LIST_ID = new KeyToken(2447);
	private static final KeyToken LOOP_ENABLED_ID = new KeyToken(2449);
	private static final KeyToken LOOP_ID = new KeyToken(2445);
	private static final KeyToken LOOP_LENGTH_ID = new KeyToken(2450);
	private static final KeyToken NOTES_ID = new KeyToken(1180);
	private static final KeyToken EVENTS_ID = new KeyToken(6347);
	private static final KeyToken TIME_ID = new KeyToken(543);
	private static final KeyToken START_ID = new KeyToken(687);
	private static final KeyToken ENABLED_ID = new KeyToken(1200);
	private static final KeyToken LENGTH_ID = new KeyToken(38);
	private static final KeyToken SELECTED_ID = new KeyToken(7175);
}
