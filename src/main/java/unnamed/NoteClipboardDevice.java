package unnamed;

import unnamed.NoteTrackBase;
import com.drarovan.flt.document.core.iface.clipboard.note.NoteClipboard;

import java.util.List;
import java.util.Map;

/**
 * Clipboard container for notes. It tracks the note key of the editor's current target.
 */
public class NoteClipboardDevice extends AbstractSlotContainer {
	private final ObjectProvider noteSource;
	private final SimpleValue selectedNote;

	static final boolean assertionsDisabled = !NoteClipboardDevice.class.desiredAssertionStatus();

	public NoteClipboardDevice(AbstractDocumentView view, ObjectProvider provider, ObjectProvider noteSource) {
		super(view, provider);
		this.selectedNote = new SimpleValue();
		if (!assertionsDisabled && !Assertions3.precondition(noteSource != null)) {
			throw new AssertionError();
		} else {
			this.noteSource = noteSource;
			// The first model item replaces the selection only when a selection already exists.
			if (getSelectionValue().getValue() != null) {
				List items = getModel().getItems();
				if (!items.isEmpty()) {
					getSelectionValue().setValue(items.get(0));
				}
			}

			// initialize runs only after noteSource is assigned.
			this.initialize();
		}
	}

	@Override
	protected Object resolveKey(com.drarovan.ramona.core.Context2 context) {
		return context;
	}

	@Override
	protected Session createFilter(OrderedMarker marker, double position, double length, double offset, List items, Map attributes) {
		NoteTrackBase noteTrack = (NoteTrackBase) marker.getOwner().findAncestor(NoteTrackBase.class);
		if (noteTrack == null) {
			if (!assertionsDisabled && !Assertions3.precondition(false)) {
				throw new AssertionError();
			} else {
				return null;
			}
		} else {
			return new NoteClipboard(items, marker, position, length, offset, false, attributes);
		}
	}

	@Override
	public boolean supportsPaste() {
		return true;
	}

	public DefaultClipboardSource getActiveSource() {
		return DefaultClipboardSource.instance();
	}

	public TrackNoteEditor getTrack() {
		return (TrackNoteEditor) super.getCurrentItem();
	}

	protected TrackNoteEditor findTrack(MidiNoteTarget target) {
		return getDocument().getEditorFactory().create(getContext(), target);
	}

	@Override
	public boolean supportsCopy() {
		return true;
	}

	@Override
	public ObjectCollectionSource getSelectedObjects() {
		return getClipboardModel().getSelection();
	}

	@Override
	public ObjectCollectionSource getAllObjects() {
		return getClipboardModel().getContents();
	}

	@Override
	public double computePosition(ModulatedParameter parameter, double position, boolean snap) {
		TimelineContext timeline = parameter.getTimeline();
		if (!assertionsDisabled && !Assertions3.postcondition(timeline != null)) {
			throw new AssertionError();
		} else {
			return parameter.toValue(EventUtils.convert(timeline, position, parameter), snap);
		}
	}

	@Override
	protected double getStartTime() {
		return getClipboardModel().getStart();
	}

	@Override
	protected double getEndTime() {
		return getClipboardModel().getEnd();
	}

	@Override
	public MeterSource getCurrentValue() {
		return getSelectionValue();
	}

	protected void onTargetChanged(MidiNoteTarget previous, MidiNoteTarget current) {
		super.onTargetChanged(previous, current);
		// The selected note follows the target and is null when there is no target.
		selectedNote.setValue(current != null ? current.getSource().getNoteKey() : null);
	}

	@Override
	protected void onEditorOpened(EditorSession session) {
		super.onEditorOpened(session);
		selectedNote.setValue(session.getTarget().getSource().getNoteKey());
	}

	@Override
	protected void onEditorClosed(EditorSession session) {
		super.onEditorClosed(session);
		selectedNote.setValue(null);
	}

	@Override
	public MeterSource getSelectedNoteValue() {
		return this.selectedNote;
	}

	@Override
	public SlotItem getActiveItem() {
		return this.getTrack();
	}

	@Override
	protected SlotItem createItem(com.drarovan.ramona.core.Context2 context) {
		return this.findTrack((MidiNoteTarget) context);
	}

	@Override
	public ClipboardSource getClipboardSource() {
		return this.getActiveSource();
	}

	/**
	 * Bridges to the typed overload. Targets that are not MidiNoteTarget throw ClassCastException.
	 */
	@Override
	protected void onTargetChanged(Object previous, Object current) {
		this.onTargetChanged((MidiNoteTarget) previous, (MidiNoteTarget) current);
	}

	@Override
	public EditorSession getEditorSession() {
		return this.getTrack();
	}

	@Override
	protected SlotItem createItem(Object target) {
		return this.findTrack((MidiNoteTarget) target);
	}

	/** The project of the document view the device belongs to. */
	public Project getProject() {
		return documentView.getProject();
	}

	/** The timeline of the document view the device belongs to. */
	public com.drarovan.flt.widget.core.timeline.TimelineController getTimeline() {
		return documentView.getTimeline();
	}
}
