/*
 * Selects notes in lane-based clips. Each RenderSink carries a noteSet of clip elements, which is
 * updated next to the base class's own bookkeeping on every add and remove, and membership checks
 * read from that set. Neighbor navigation scans every lane of the note's container for the closest
 * later or earlier element. Ties on time are broken by lane index, and a rule ties lane position
 * to voice. Range collection orders two notes by time, then by lane index, and scans the clip's
 * events between them with a RangeCollector. Clipboard groups, whole-clip collection and
 * reselection after a move or scroll complete the selector.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class NoteNeighborSelector extends NoteSelectorBase {

  public DefaultHelper getDefaultHelper() {
    return DefaultHelper.create();
  }
  @Override
  public UndoHelper getUndoHelper() {
    return getDefaultHelper();
  }

  @Override
  protected com.drarovan.ramona.core.Context2 toCoreNote(ClipElement element) {
    return element.getClipOwner();
  }

  @Override
  public boolean containsNote(RenderSink sink, ClipElement element) {
    // The asserts require the sink to belong to this selector and to hold at least one note.
    assert Asserts.check(!sink.noteSet.isEmpty());
    assert Asserts.check(sink.getSelector() == this);
    assert Asserts.check(sink.getCount() > 0);
    return sink.noteSet.contains(element);
  }

  @Override
  protected void removeFromSet(NoteSet target, com.drarovan.ramona.core.Group item) {
    NoteHandle note = (NoteHandle) item;
    removeNoteFromSet(target, note);
  }

  @Override
  protected void addToSet(NoteSet target, com.drarovan.ramona.core.Group item) {
    NoteHandle note = (NoteHandle) item;
    addNoteToSet(target, note);
  }

  /**
   * The base class updates its state first, and then the element joins the sink's noteSet. The
   * target must be a RenderSink.
   */
  protected void addNoteToSet(NoteSet target, NoteHandle note) {
    super.addToSet(target, note);
    ((RenderSink) target).noteSet.add(note.getElement());
  }

  /**
   * Mirrors addNoteToSet. The assertion requires the element to have been added through it
   * earlier.
   */
  protected void removeNoteFromSet(NoteSet target, NoteHandle note) {
    super.removeFromSet(target, note);
    RenderSink sink = (RenderSink) target;
    assert Asserts.check(sink.noteSet.contains(note.getElement()));
    sink.noteSet.remove(note.getElement());
  }

  /**
   * Keeps the earliest element, across all lanes in list order, that is not before the current
   * note. Returns null when no element qualifies. Once the closest note shares the current voice,
   * only candidates whose lane position equals that voice can replace it. The break below assumes
   * each lane's elements are in time order.
   */
  public NoteHandle findNextNote(NoteHandle note) {
    ClipElement current = note.getElement();
    AbstractLaneContainer container = (AbstractLaneContainer) current.getLaneRef().getContainer();
    ClipElement closestNote = null;
    double time0 = current.getTime();
    int slot0 = current.getSlot();
    int voice0 = current.getVoice();
    for (Lane li : (List<Lane>) container.getLanes()) {
      double lanePosition = li.getPosition();
      int laneIndex = li.getIndex();
      for (ClipElement candidate : (List<ClipElement>) li.getElements()) {
        double candidateTime = candidate.getTime();
        if (candidate == current || candidateTime < time0)
          continue;
        if (closestNote == null) {
          // A first candidate at exactly the current time qualifies only from a lane index no
          // higher than the current slot. With the current note at time 2.0 in slot 3, a candidate
          // at 2.0 in lane 5 is skipped, while one at 2.0 in lane 1 is taken.
          if (!(candidateTime > time0) && laneIndex > slot0)
            continue;
          closestNote = candidate;
          continue;
        }
        double closestNoteTime = closestNote.getTime();
        double closestNoteVoice = closestNote.getVoice();

        if (candidateTime < closestNoteTime
            && (candidateTime > time0 || laneIndex <= slot0)
            && (closestNoteVoice != voice0 || lanePosition == voice0)) {
          closestNote = candidate;
          continue;
        }
        // the remaining candidates in this lane start later than the current closest note
        if (candidateTime > closestNoteTime && (closestNoteVoice == voice0 || lanePosition != voice0))
          break;
        assert Asserts.check(candidateTime == closestNoteTime);
        // Tie at the current time: the choice moves up to a higher lane index, but never above the
        // current slot. The result is the qualifying same-time note nearest to the slot from
        // below.
        if (candidateTime == time0 && laneIndex > closestNote.getSlot() && laneIndex <= slot0
            && (closestNoteVoice != voice0 || lanePosition == voice0))
          closestNote = candidate;
      }
    }
    // Converts the chosen element back into a handle.
    return closestNote != null ? closestNote.getNoteRef(0, false) : null;
  }

  /**
   * The reverse of findNextNote. It walks lanes and elements from last to first by index and keeps
   * the latest element not after the current note. Same-time ties qualify only from lane index at
   * or above the current slot, and the lowest such index wins.
   */
  public NoteHandle findPreviousNote(NoteHandle note) {
    ClipElement current = note.getElement();
    AbstractLaneContainer container = (AbstractLaneContainer) current.getLaneRef().getContainer();
    ClipElement closestNote = null;
    double time0 = current.getTime();
    int slot0 = current.getSlot();
    int voice0 = current.getVoice();
    int count = container.getLaneCount();
    
    for (int i = count - 1; i >= 0; i--) {
      Lane li = container.getLane(i);
      int elementCount = li.size();
      int lanePosition = li.getPosition();
      int laneIndex = li.getIndex();
      for (int j = elementCount - 1; j >= 0; j--) {
        ClipElement candidate = li.getElement(j);
        double candidateTime = candidate.getTime();
        if (candidate == current || candidateTime > time0)
          continue;
        if (closestNote == null) {
          // With the current note at time 2.0 in slot 3, a same-time candidate in lane 1 is
          // skipped, while one in lane 5 is taken.
          if(candidateTime >= time0 && laneIndex < slot0)
            continue;
          closestNote = candidate;
          continue;
        }
        int closestNoteVoice = closestNote.getVoice();
        double closestNoteTime = closestNote.getTime();
        
        if (candidateTime > closestNoteTime 
         && (candidateTime < time0 || laneIndex >= slot0) 
         && (lanePosition == voice0 || closestNoteVoice != voice0)) {
          closestNote = candidate;
          continue;
        }
        
        // the remaining candidates in this lane start earlier than the current closest note
        if (candidateTime < closestNoteTime 
         && (lanePosition != voice0 || closestNoteVoice == voice0))
          break;
        
        assert Asserts.check(candidateTime == closestNoteTime);
        // Tie at the current time: the choice moves down toward the current slot but never below
        // it.
        if (candidateTime == time0 && laneIndex < closestNote.getSlot() && laneIndex >= slot0
            && (lanePosition == voice0 || closestNoteVoice != voice0))
          closestNote = candidate;
      }
    }
    
    return closestNote != null ? closestNote.getNoteRef(0, false) : null;
  }

  /**
   * Adds to the collection the notes from the earlier note to the later one in the clip. When both
   * handles refer to one element, only that note is added.
   */
  @Override
  public void collectNotesBetween(NoteSet target, ItemHandle first, ItemHandle second, Collection collection) {
    NoteHandle note0 = (NoteHandle) ((ItemWrapper) first).getItem();
    NoteHandle note1 = (NoteHandle) ((ItemWrapper) second).getItem();
    ClipElement nt0 = note0.getElement();
    ClipElement nt1 = note1.getElement();
    if (nt0 == nt1) {
      collection.add(note0);
      return;
    }
    ClipEditorBase clip = nt0.getClipOwner();
    // Notes from different clips produce nothing.
    if (clip != nt1.getClipOwner()) {
      return;
    }
    double time0 = nt0.getTime();
    double time1 = nt1.getTime();
    NoteHandle start;
    NoteHandle end;
    double ts;
    double te;
    // The earlier note becomes the start of the range.
    if(time1 < time0) {
      ts = time1;
      te = time0;
      start = note1;
      end = note0;
    } else 
    if(time1 == time0) {
      // Equal handles add a single entry.
      if(note0.equals(note1)) {
        collection.add(note0);
        return;
      }
      ts = time0;
      te = time1;
      
      ClipElement lo = note0.getElement();
      ClipElement hi = note1.getElement();
      Lane li0 = (Lane) lo.getLaneRef();
      Lane li1 = (Lane) hi.getLaneRef();
      // At equal times, the note in the higher lane index becomes the start. Equal indices make
      // note1 the start.
      if (li0.getIndex() > li1.getIndex()) {
        start = note0;
        end = note1;
      } else {
        start = note1;
        end = note0;
      }
      
    } else {
      ts = time0;
      te = time1;
      start = note0;
      end = note1;
    }
    try {
      boolean overlap = allowsOverlap();
      // The window runs from ts for te - ts + 0.1, so an end note at exactly te is included. For
      // example, ts 1.0 and te 3.0 give a length of 2.1. An abort ends the scan without clearing
      // what the collection already holds.
      clip.getClip().scanEvents(ts, te - ts + 0.1, ts, -Double.MAX_VALUE, Double.MAX_VALUE, 0, DrawOrder.BY_START_TIME, (new RangeCollector(start, end, collection, overlap)), clip, clip.getTimeContext().getSettings().getTimebase());
    }
    catch(ScanAbortedException ab) {}
  }

  @Override
  protected void collectNotes(com.drarovan.ramona.core.Group group, Set set, boolean flag) {
    ClipEditorBase editor = ((GroupWrapper) group).getEditor();
    // A true flag takes only arranger clips, and a false flag takes only launcher clips. Every
    // element of every lane of a matching clip is wrapped as a handle and added to the set.
    if(editor instanceof ArrangerClip && flag
        || editor instanceof LauncherClip && !flag) {
      for (Lane li : (List<Lane>) editor.getClip().getLanes())
        for (ItemFilter nt : (List<ItemFilter>) li.getElements())
          set.add(NoteHandle.of((ClipElement) nt, 0, false));
    }
  }
  /**
   * Bounds the clipboard group by the start and end of the context's time range.
   */
  public com.drarovan.flt.document.core.iface.clipboard.note.NoteGroup createNoteSelection(List list, NoteHandle note, double offset, SelectionContext context) {
    TimeRange range = context.getRange();
    double start = range.getStart();
    double end = range.getEnd();
    return new com.drarovan.flt.document.core.iface.clipboard.note.NoteGroup(list, note, offset, start, end, false, null);
  }

  @Override
  public Session createSelection(List list, com.drarovan.ramona.core.Group item, double offset, SelectionContext context) {
    return createNoteSelection(list, (NoteHandle) item, offset, context);
  }

  /**
   * When findSelectionRange finds no range for the list, nothing is selected. Otherwise the list
   * is reselected using the sink's time range and zoom.
   */
  @Override
  public void moveNotes(RenderSink sink, List list, double offset) {
    if (findSelectionRange(list) == null)
      return;
    SelectionHelper.select(list, sink.getTimeRange(), sink.getZoom(), false, false);
  }

  @Override
  public boolean canAccept(Collection collection, NoteSet target) {
    return true;
  }

  @Override
  public void scrollNotes(List list, double x, double y, RenderSink sink) {
    if (findSelectionRange(list) == null)
      return;
    SelectionHelper.select(list, x, y, sink != null ? (AbstractNoteEditor) sink.getEditor() : null, false);
  }
  /**
   * Passed to the RangeCollector in collectNotesBetween.
   */
  @Override
  public boolean allowsOverlap() {
    return false;
  }
  /**
   * An editor without an entry yields an empty array rather than null.
   */
  @Override
  public int[] getIndices(SelectionMap map, ClipEditorBase editor) {
    NoteMapEntry entry = (NoteMapEntry) map.get((Object) editor);
    if (entry != null)
      return entry.getIndices();
    else
      return new int[0];
  }
  /**
   * Both neighbor getters require the item to be a NoteHandle.
   */
  @Override
  public com.drarovan.ramona.core.Group getPreviousNeighbor(com.drarovan.ramona.core.Group item) {
    return findPreviousNote((NoteHandle) item);
  }
  @Override
  public com.drarovan.ramona.core.Group getNextNeighbor(com.drarovan.ramona.core.Group item) {
    return findNextNote((NoteHandle) item);
  }

  
}
