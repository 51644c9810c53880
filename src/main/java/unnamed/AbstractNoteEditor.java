/*
 * Keeps a list of NoteEditorItem wrappers around clip editors, ordered by track and then by clip,
 * and splits them between a primary and a secondary chain selection. syncSelection is the main
 * path: it builds the set of clips the clip model currently offers, adds and removes wrappers to
 * match, then puts the model's current clip into the chain that fits it. Insertions, removals and
 * resets each end in refreshState. onGroupAdded saves the editor's view settings into a per-clip
 * state under a key from KeyFactory, and onGroupRemoved reads them back from the selected clip of
 * the active chain.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.TreeOps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractNoteEditor extends NoteEditorBase implements DeviceChannel {
	/**
	 * Shared by every instance: it is filled once in the static initializer, and getEditorTools
	 * hands out this same array, so a change to an element is seen by all editors.
	 */
	public static EditorTool[] editorTools;
	static final boolean assertionsDisabled$$$$$$$;

	protected AbstractNoteEditor() {
	}

	protected final void refreshAll() {
		super.refreshItems();
		refreshView();
	}

	@Override
	protected boolean isWrapping() {
		return false;
	}

	@Override
	protected ChainSelectionBase createPrimarySelection() {
		return MixerDeviceView.create(this);
	}

	@Override
	protected ChainSelectionBase createSecondarySelection() {
		return MixerDeviceView.create(this);
	}

	/**
	 * Each call builds a new item. The cast throws ClassCastException for any context that is not
	 * a ClipEditorBase.
	 */
	protected NoteEditorItem wrap(Context2 context) {
		return NoteEditorItem.create((ClipEditorBase) context, this);
	}

	@Override
	public MeterSource createMeterSource() {
		return this.clipModel.getMixerModel();
	}

	@Override
	public Context2 unwrap(Context2 context) {
		// The reverse of wrap. The context must be a NoteEditorItem, or the cast fails.
		return ((NoteEditorItem) context).getClip();
	}

	@Override
	public List filterLanes(LaneFilter filter) {
		return LaneListUtils.filter(getItems(), filter);
	}

	@Override
	public boolean isVisible(Context2 context) {
		return ((NoteEditorItem) context).isSelected();
	}

	@Override
	public boolean isLocked(Context2 context) {
		return ((NoteEditorItem) context).isPrimary();
	}

	@Override
	public Listenable getTrackSelection() {
		return this.laneTrackHelper.getTrackSelection();
	}

	@Override
	public Listenable getClipSelection() {
		return this.trackClipSelection.getClipSelection();
	}

	/**
	 * Returns null when no current item wraps the given clip, because findItemFor returns null in
	 * that case. Both toGroup and toContext go through here.
	 */
	public LaneItem castItem(Object o) {
		return findItemFor((ClipEditorBase) o);
	}

	@Override
	protected int insertionIndex(Group group, List list, LaneFilter filter) {
		// The group and the list must be non-null. These checks run only when assertions are
		// enabled.
		if (!assertionsDisabled$$$$$$$ && !Asserts.verify(group != null)) {
			throw new AssertionError();
		}
		if (!assertionsDisabled$$$$$$$ && !Asserts.verify(list != null)) {
			throw new AssertionError();
		}
		// items are ordered by the position of their track in the common parent group, then by clip
		int index = Collections.binarySearch(list, group, (first, second) -> {
			// The search key and the list elements are all cast to NoteEditorItem, so the group
			// passed in must be one. The list must already be sorted by this comparator for the
			// search to give a meaningful position.
			Track2 track = ((NoteEditorItem) first).getTrack();
			Track2 otherTrack = ((NoteEditorItem) second).getTrack();
			TypedTreeGroup parent = (TypedTreeGroup) TreeOps.commonParent(track, otherTrack);
			if (!assertionsDisabled$$$$$$$ && !Asserts.verify(parent != null)) {
				throw new AssertionError();
			}
			// The two tracks are compared by their positions in the flattened common parent. Both
			// must be found there, which the asserts below check.
			List tracks = TreeUtils.flatten(parent, Defaults.get());
			int trackIndex = tracks.indexOf(track);
			int otherTrackIndex = tracks.indexOf(otherTrack);
			if (!assertionsDisabled$$$$$$$ && !Asserts.verify(trackIndex >= 0)) {
				throw new AssertionError();
			}
			if (!assertionsDisabled$$$$$$$ && !Asserts.verify(otherTrackIndex >= 0)) {
				throw new AssertionError();
			}
			if (trackIndex == otherTrackIndex) {
				return compareClips(((NoteEditorItem) first).getClip(), ((NoteEditorItem) second).getClip());
			}
			// Both indices are non-negative list positions, so the subtraction cannot overflow.
			return trackIndex - otherTrackIndex;
		});
		// When the key is absent, binarySearch returns -(insertion point) - 1. For example, -3
		// becomes 2. When an equal element exists, its position is used.
		return index < 0 ? (-(index + 1)) : index;
	}

	/**
	 * Orders two clips on the same track. It must be consistent, or the sorted order that
	 * insertionIndex relies on breaks.
	 */
	protected abstract int compareClips(ClipEditorBase o, ClipEditorBase o2);

	@Override
	public void onInserted(NoteEditorItem item, int i) {
		super.onInserted(item, i);
		// Every change to the list (insert here, remove and reset below) runs the superclass
		// bookkeeping first and refreshState after it.
		refreshState();
	}

	@Override
	protected void onRemoved(NoteEditorItem item, int i) {
		super.onRemoved(item, i);
		refreshState();
	}

	@Override
	protected void onReset() {
		super.onReset();
		refreshState();
	}

	public void syncSelection() {
		// A pending selection whose clip is gone, or no longer sits in a container, is cleared
		// before the item list is rebuilt.
		if (this.pendingContext != null) {
			ClipEditorBase clip = ((NoteEditorItem) this.pendingContext).getClip();
			if (clip == null || clip.getContainer() == null) {
				setSelection((Context2) null);
			}
		}
		TreeItem current = this.clipModel.getCurrent();
		// The first set holds the clips that should be shown, the second their wrappers. Being
		// sets, they drop duplicates.
		HashSet hashSet = new HashSet();
		HashSet hashSet2 = new HashSet();
		for (Group group : (List<Group>) this.clipModel.getItems()) {
			// A tree group adds only its editable leaf clips. Any other group is cast directly, so
			// it must be a ClipEditorBase.
			if (group instanceof TreeGroup) {
				TreeGroup treeGroup = (TreeGroup) group;
				for (ClipEditorBase leaf : (List<ClipEditorBase>) treeGroup.getLeafNodes()) {
					if (this.clipModel.isEditable(leaf)) {
						hashSet.add(leaf);
					}
				}
			} else {
				ClipEditorBase groupClip = (ClipEditorBase) group;
				hashSet.add(groupClip);
			}
		}
		Iterator it = hashSet.iterator();
		while (it.hasNext()) {
			hashSet2.add(wrap((Context2) it.next()));
		}
		ArrayList<NoteEditorItem> arrayList = new ArrayList<>(getItems());
		// Items present now but no longer wanted are removed; wanted ones not yet present are
		// added. Removal runs first.
		Collection onlyInFirst = LaneListUtils.onlyInFirst((Collection) arrayList, (Collection) hashSet2);
		Collection onlyInSecond = LaneListUtils.onlyInSecond((Collection) arrayList, (Collection) hashSet2);
		Iterator it2 = onlyInFirst.iterator();
		while (it2.hasNext()) {
			removeItem((NoteEditorItem) it2.next());
		}
		for (NoteEditorItem item : (Collection<NoteEditorItem>) onlyInSecond) {
			addItem(item);
		}
		ChainSelectionBase primary = getPrimary();
		ChainSelectionBase secondary = getSecondary();
		// An item that is primary becomes current in the primary chain with secondary mode off;
		// any other item goes to the secondary chain. If the current clip has no item yet, one is
		// wrapped and added first.
		if (current instanceof ClipEditorBase) {
			NoteEditorItem item = findItem((PaintTarget) current);
			if (item == null) {
				item = wrap((Context2) current);
				addItem(item);
			}
			if (item.isPrimary()) {
				primary.setCurrent(item);
				setSecondaryMode(false);
			} else {
				secondary.setCurrent(item);
				setSecondaryMode(true);
			}
		} else {
			primary.setCurrent(null);
			secondary.setCurrent(null);
		}
		// Both chains are committed on every branch, and updateCurrent runs last.
		primary.commit();
		secondary.commit();
		updateCurrent();
	}

	@Override
	public void onGroupAdded(Group group) {
		super.onGroupAdded(group);
		// Nothing is saved while cached, or for a clip without a parameter. The group is unwrapped
		// as a NoteEditorItem, so it must be one.
		if (!isCached()) {
			ClipEditorBase clip = (ClipEditorBase) unwrap((Context2) group);
			if (clip.getParameter() != null) {
				String s = KeyFactory.key(this);
				if (!assertionsDisabled$$$$$$$ && !Asserts.verify(s != null)) {
					throw new AssertionError();
				}
				ClipState state = (ClipState) clip.getState(s);
				state.setEnabled(isAllowed());
				state.setRange(getSelectionRange());
				state.getBounds().assign(getMixerModel());
				state.getTimeRange().setValue(getTimeRange());
				state.getPitchRange().setValue(getPitchRange());
			}
		}
	}

	@Override
	public void onGroupRemoved() {
		super.onGroupRemoved();
		if (!isCached()) {
			// Settings are restored from the selected group of whichever chain is active. If
			// nothing is selected, nothing changes.
			Group group = (isSecondaryActive() ? getSecondary() : getPrimary()).getSelected();
			if (group != null) {
				String s = KeyFactory.key(this);
				if (!assertionsDisabled$$$$$$$ && !Asserts.verify(s != null)) {
					throw new AssertionError();
				}
				ClipState state = (ClipState) ((ClipEditorBase) unwrap((Context2) group)).getState(s);
				setActive(state.isActive());
				setRange(state.getRange());
				getMixerModel().assign(state.getBounds());
				getTimeRange().setValue(state.getTimeRange());
				getPitchRange().setValue(state.getPitchRange());
			}
		}
	}

	@Override
	public Listenable getSelectionListenable(Context2 context) {
		// No context has its own selection listenable here; this always returns Listenables.EMPTY.
		return Listenables.EMPTY;
	}

	@Override
	public Listenable getItemSelection(Context2 context) {
		return ((NoteEditorItem) context).getSelectionState();
	}

	/**
	 * This and the accessors below cast the context or group to NoteEditorItem and delegate to it,
	 * so any other type throws ClassCastException.
	 */
	@Override
	public int[] getIndices(Context2 context) {
		return ((NoteEditorItem) context).getIndices();
	}

	@Override
	public void setIndices(Context2 context, int[] is) {
		((NoteEditorItem) context).setIndices(is);
	}

	@Override
	public void setIndex(Context2 context, int i) {
		((NoteEditorItem) context).setIndex(i);
	}

	@Override
	public void setState(Context2 context, int i) {
		((NoteEditorItem) context).setState(i);
	}

	@Override
	public Track2 getTrack(Group group) {
		return ((NoteEditorItem) group).getTrack();
	}

	@Override
	protected void eraseRange(double d, double d2, Group group, int i, int i2) {
		// Runs as one action named "Erase Time Range". If beginAction returns false, nothing is
		// erased and commitAction is not called. A null group erases in every selected clip;
		// otherwise only that group is erased. Each one must be a ClipRef.
		if (beginAction("Erase Time Range", new HashSet())) {
			if (group == null) {
				for (Group selected : (List<Group>) getSelectedClips()) {
					eraseRange(d, d2, i, i2, (ClipRef) selected);
				}
			} else {
				eraseRange(d, d2, i, i2, (ClipRef) group);
			}
			commitAction();
		}
	}

	/**
	 * Passes all four bounds unchanged to deleteNotesInRange on the clip's note list.
	 */
	protected void eraseRange(double d, double d2, int i, int i2, ClipRef clipRef) {
		((ClipEditorBase) clipRef.getClip()).getSequence().getNotes().deleteNotesInRange(d, d2, i, i2);
	}

	@Override
	public NoteSelection getSelection() {
		NoteEditorItem item;
		// Reads the note selection of the selected item in the active chain. Returns null when
		// that chain has no selection.
		if (isSecondaryActive()) {
			item = (NoteEditorItem) getSecondary().getSelected();
			return item != null ? item.getEditorClip().getNoteSelection() : null;
		}
		item = (NoteEditorItem) getPrimary().getSelected();
		return item != null ? item.getEditorClip().getNoteSelection() : null;
	}

	@Override
	public EditorTool[] getEditorTools() {
		return editorTools;
	}

	@Override
	protected void createSelectionAction() {
		super.createSelectionAction();
		getSelectionModel().addListener(new NoteEditorSelectionListener(this));
	}

	@Override
	protected SelectionPart createPart(ChainSelectionBase selection) {
		return createHandler(selection);
	}

	/**
	 * Subclasses can override this to supply another handler; by default each chain gets a
	 * ChainSelectionHandler.
	 */
	protected SelectionHandler createHandler(ChainSelectionBase selection) {
		return new ChainSelectionHandler(selection);
	}

	@Override
	protected NoteEditorItem findItemFor(ClipEditorBase clip) {
		// A linear scan that compares editor clips by identity, not equals. Returns null when none
		// matches.
		for (NoteEditorItem item : (List<NoteEditorItem>) getItems()) {
			if (item.getEditorClip() == clip) {
				return item;
			}
		}
		return null;
	}

	@Override
	protected void selectItems(List list) {
		// The list must be non-null and non-empty. Its first element becomes the selected one: for
		// [a, b], both are set as items and a is selected.
		if (!assertionsDisabled$$$$$$$ && !Asserts.verify(list != null)) {
			throw new AssertionError();
		}
		if (!assertionsDisabled$$$$$$$ && !Asserts.verify(!list.isEmpty())) {
			throw new AssertionError();
		}
		SelectionModel model = getSelectionModel();
		model.setItems(list);
		model.select((Context2) list.get(0));
	}

	@Override
	protected void onAction(EditAction action) {
		// CLIP_FADES is ignored here; every other action goes to the superclass.
		if (action != EditAction.CLIP_FADES) {
			super.onAction(action);
		}
	}

	@Override
	public void onDetach() throws InvariantFailedException {
		super.onDetach();
		ChainSelectionBase primary = getPrimary();
		ChainSelectionBase secondary = getSecondary();
		int count = primary.count();
		int count2 = secondary.count();
		// Sized from the chain counts. Selection-model clips are sorted by type below:
		// ArrangerClip goes to one list, PrimaryClip to the other, and other groups are skipped.
		List arrayList = new ArrayList(count);
		List arrayList1 = new ArrayList(count2);
		ArrayList arrayList2 = new ArrayList(count);
		ArrayList arrayList3 = new ArrayList(count2);
		Iterator it = getSelectionModel().getItems().iterator();
		while (it.hasNext()) {
			Group group = (Group) it.next();
			if (group instanceof ArrangerClip) {
				arrayList1.add((ClipEditorBase) group);
			} else if (group instanceof PrimaryClip) {
				arrayList.add((ClipEditorBase) group);
			}
		}
		Iterator it3 = primary.getItems().iterator();
		while (it3.hasNext()) {
			arrayList2.add(((NoteEditorItem) it3.next()).getClip());
		}
		Iterator it5 = secondary.getItems().iterator();
		while (it5.hasNext()) {
			arrayList3.add(((NoteEditorItem) it5.next()).getClip());
		}
	}

	@Override
	public Group toGroup(Object o) {
		return castItem(o);
	}

	@Override
	public Context2 toContext(Object o) {
		return castItem(o);
	}

	static {
		assertionsDisabled$$$$$$$ = !AbstractNoteEditor.class.desiredAssertionStatus();
		// Built once when the class loads, with the select tool first and the draw tool second.
		editorTools = new EditorTool[] { SelectTool.create(), DrawTool.create() };
	}
}
