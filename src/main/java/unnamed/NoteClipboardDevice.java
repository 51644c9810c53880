/*
 * A slot-container device that makes a note track editor for each note target through the
 * document's editor factory. It answers clipboard, timeline and layout queries by forwarding them
 * to the current editor, or gives empty answers when there is none. The key of the current
 * target's note is kept in selectedNote as targets change and editors open and close. Clipboard
 * selection and contents come from the clipboard model, and both copy and paste are supported.
 */
package unnamed;

import unnamed.NoteTrackBase;
import com.drarovan.flt.document.core.iface.clipboard.note.NoteClipboard;

import java.util.List;
import java.util.Map;

public class NoteClipboardDevice extends AbstractSlotContainer {
	private final ObjectProvider noteSource;
	/**
	 * Holds the note key of the current target's source, or null after an editor closes or when
	 * the target is cleared.
	 */
	private final SimpleValue selectedNote;
	/**
	 * Created on first use by getContext and reused after that.
	 */
	private ViewContext viewContext;

	static final boolean assertionsDisabled = !NoteClipboardDevice.class.desiredAssertionStatus();

	public NoteClipboardDevice(AbstractDocumentView view, ObjectProvider provider, ObjectProvider noteSource) {
		super(view, provider);
		this.selectedNote = new SimpleValue();
		// noteSource must be non-null; the check runs only with assertions enabled.
		if (!assertionsDisabled && !Assertions3.precondition(noteSource != null)) {
			throw new AssertionError();
		} else {
			this.noteSource = noteSource;
			// An existing selection is replaced by the model's first item when the model has
			// items; initialize runs after that.
			if (getSelectionValue().getValue() != null) {
				List items = getModel().getItems();
				if (!items.isEmpty()) {
					getSelectionValue().setValue(items.get(0));
				}
			}

			this.initialize();
		}
	}

	@Override
	protected Object resolveKey(com.drarovan.ramona.core.Context2 context) {
		return context;
	}

	@Override
	protected Session createFilter(OrderedMarker marker, double position, double length, double offset, List items, Map attributes) {
		// The note track is looked up only to check that it exists: without one, the precondition
		// fails when assertions are on, and otherwise null is returned. The clipboard is built
		// from the items, the marker and the span, and never from the track.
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

	/** The provider of the notes the device's timeline items show. */
	public ObjectProvider getNoteSource() {
		return noteSource;
	}

	public DefaultClipboardSource getActiveSource() {
		// Always the shared DefaultClipboardSource instance, whatever the current item is.
		return DefaultClipboardSource.instance();
	}

	public TrackNoteEditor getTrack() {
		// Casts the current item, which holds because createItem makes only TrackNoteEditor items.
		return (TrackNoteEditor) super.getCurrentItem();
	}

	/** The view context the device's track editors are made in (made on first use). */
	public ViewContext getContext() {
		if (viewContext == null) {
			viewContext = new SlotContainerViewContext(this);
		}
		return viewContext;
	}

	protected TrackNoteEditor findTrack(MidiNoteTarget target) {
		// Creates a new editor through the document's editor factory on each call, using the
		// lazily made view context.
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
		// The timeline must exist; the position is converted onto the parameter's timeline by
		// EventUtils.convert and then turned into a value, snapped if asked.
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
		// A null target clears the key; otherwise the key is taken from the target's source.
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
		// Both createItem overloads cast to MidiNoteTarget, so a context that is not a note target
		// throws ClassCastException.
		return this.findTrack((MidiNoteTarget) context);
	}

	@Override
	public ClipboardSource getClipboardSource() {
		return this.getActiveSource();
	}

	@Override
	protected void onTargetChanged(Object previous, Object current) {
		// Typed bridge from the generic target callback to the MidiNoteTarget overload.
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

	// The timeline element and layout host members: the device forwards them to its current item
	// (the track editor of the selected note clip), doing nothing or answering null, 0 or empty
	// when there is none, as its slot container base does.

	/** The document the notes belong to: the project of the document view. */
	public com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
		return getProject();
	}

	public AbstractDocumentView getDocumentView() {
		return documentView;
	}

	/** The source value the host reads, as a value source. */
	public ValueSource getSource() {
		// The meter source is read once, when this method is called; the adapter forwards
		// listeners and values to that instance only.
		final MeterSource source = getSourceValue();
		return new ValueSource() {
			@Override
			public void addListener(EventListener listener) {
				source.addListener(listener);
			}

			@Override
			public void removeListener(EventListener listener) {
				source.removeListener(listener);
			}

			@Override
			public Object getValue() {
				return source.getValue();
			}
		};
	}

	/** The model the host shows: its current item. */
	public TrackNoteEditor getModel() {
		return getTrack();
	}

	/** The view state the lanes are drawn with: the note selection of the current item. */
	public NoteSelection getViewState() {
		return getSelection();
	}

	/** The tempo map of the current item's clip, or null. */
	public TempoMap getTempoMap() {
		final TrackNoteEditor track = getTrack();
		final Object clip = track != null ? track.getCurrentClip() : null;
		// Null when there is no editor, no current clip, or a clip that is not a WarpHolder.
		return clip instanceof WarpHolder ? ((WarpHolder) clip).getTempoMap() : null;
	}

	/** Changes of the document notify the host. */
	public Listenable getChangeNotifier() {
		return getDocument().getChangeNotifier();
	}

	public List getClips() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getClips() : java.util.Collections.emptyList();
	}

	/** The selected clip: the note target of the current item, or none. */
	public List getSelectedClips() {
		final TrackNoteEditor track = getTrack();
		// The list has at most one element: the current editor's note target.
		final MidiNoteTarget target = track != null ? track.getNoteTarget() : null;
		return target != null ? java.util.Collections.singletonList(target) : java.util.Collections.emptyList();
	}

	public int getWidth() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getWidth() : 0;
	}

	public int getHeight() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getHeight() : 0;
	}

	public ScrollModel getHorizontalScroll() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getHorizontalScroll() : null;
	}

	public ScrollModel getVerticalScroll() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getVerticalScroll() : null;
	}

	public ObjectCollectionSource getSources() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getSources() : null;
	}

	public double getZoomLevel() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getZoomLevel() : 0.0;
	}

	public List getSelectedItems() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getSelectedItems() : java.util.Collections.emptyList();
	}

	public boolean isVisible() {
		final TrackNoteEditor track = getTrack();
		return track != null && track.isVisible();
	}

	public void addListener(EventListener listener) {
		// The listener is registered only on the editor that is current at the time of the call;
		// it is not moved when the current item changes.
		final TrackNoteEditor track = getTrack();
		if (track != null) {
			track.addListener(listener);
		}
	}

	public void removeListener(EventListener listener) {
		final TrackNoteEditor track = getTrack();
		if (track != null) {
			track.removeListener(listener);
		}
	}

	public NoteSelection getSelection() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getSelection() : null;
	}

	/**
	 * Ignored when there is no current editor.
	 */
	public void setBounds(double start, double end) {
		final TrackNoteEditor track = getTrack();
		if (track != null) {
			track.setBounds(start, end);
		}
	}

	public ObjectCollectionSource getStartSource() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getStartSource() : null;
	}

	public ObjectCollectionSource getEndSource() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getEndSource() : null;
	}

	public MeterSource getMeterSource() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getMeterSource() : null;
	}

	public Listenable getListenable() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getListenable() : null;
	}

	public MeterSource getLevelSource() {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.getLevelSource() : null;
	}

	public double positionOf(Parameter4 parameter) {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.positionOf(parameter) : 0.0;
	}

	public double timeOf(Parameter4 parameter) {
		final TrackNoteEditor track = getTrack();
		return track != null ? track.timeOf(parameter) : 0.0;
	}

	/** The device's value: its selected item (the note target a panel hands it), as views bind to it. */
	public SimpleValue getValue() {
		// getCurrentValue returns the same selection value under the MeterSource type.
		return getSelectionValue();
	}
}
