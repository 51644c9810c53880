package unnamed;

import com.drarovan.flt.widget.core.timeline.EditMode;
import com.drarovan.ramona.core.ClipPasteKind;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Every member is static, so the operations keep no state of their own; they act on the projects,
 * tracks, slots and pending commands passed in.
 */
public final class LauncherClipOps {
  
  /**
   * Only the first source is examined: its project's source format is returned for the whole list,
   * and null comes back for an empty list or a source without a project.
   */
  public static SourceFormat firstTrackOf(List srcs) {
    // The assert runs only with assertions enabled; the explicit check below is what keeps get(0)
    // from throwing when they are off.
    assert Asserts.check(!srcs.isEmpty());
    if (srcs.isEmpty()) {
      return null;
    }
    Source first = (Source)srcs.get(0);
    Project p = first.getProject();
    assert Asserts.check(p != null);
    if (p == null) {
      return null;
    }
    return p.getSourceFormat();
  }
  
  /** Copies the slots onto new tracks, then clears the original slots. */
  public static void runInProject(List srcs) {
    assert Asserts.check(!srcs.isEmpty());
    // The project is taken from the first source only, and that project is the one whose slots are
    // cleared afterwards.
    Source anchor = (Source)srcs.get(0);
    Project p = anchor.getProject();
    assert Asserts.check(p != null);
    if (p == null) {
      return;
    }
    // The clear is not run here; it is handed to runWithUndo as the follow-up action, which
    // runWithUndoFor wraps in a RunOnSuccess.
    runWithUndo(srcs, () -> clearClipLauncherSlots(p, srcs));
  }
  
  /**
   * Same copy as runInProject but with no follow-up action, so the original slots keep their
   * clips.
   */
  public static void runClipOp(List srcs) {
    runWithUndo(srcs, (Runnable)null);
  }
  
  /**
   * Returns silently for an empty list or a first source without a project; a selection with no
   * filled slots only closes dialogs and returns.
   */
  public static void runWithUndo(List srcs, Runnable def) {
    if (srcs.isEmpty() || ((Source)srcs.get(0)).getProject() == null) {
      return;
    }
    ClipSelection sel = new ClipSelection(srcs);
    if (sel.getFilledSlots().isEmpty()) {
      UndoRegistry.closeDialogs();
      return;
    }
    // The anchor is the slot of the first selected track at the selection's first slot index, so
    // the copied block keeps its top row even when that slot in the first track is empty.
    Source firstSlot = ((Track2)sel.getTracks().get(0)).getLauncherSlot(sel.getFirstSlotIndex());
    runWithUndoFor(srcs, firstSlot, def);
  }
  
  /**
   * Gives up without closing dialogs when any selected clip reports busy; otherwise closes dialogs
   * and inserts new tracks carrying copies of the clips.
   */
  public static void runWithUndoFor(List srcs, Source target, Runnable def) {
    assert Asserts.check(!srcs.isEmpty());
    ClipSelection sel = new ClipSelection(srcs);
    Project p = sel.getProject();
    assert Asserts.check(p != null);
    for (ClipEditorBase clip : (List<ClipEditorBase>)sel.getClips()) {
      if (clip.isBusy()) {
        return;
      }
    }
    UndoRegistry.closeDialogs();
    // With assertions off an empty list gets this far, since ClipSelection was already built; it
    // stops here after the dialogs are closed.
    if (srcs.isEmpty()) {
      return;
    }
    // New tracks go to index 0 of the target project's root group, the first lane is the anchor's
    // own slot index so clips keep their rows, and both move and fromProject are true.
    Project targetProject = p.getTargetProject();
    insertLauncherClipsAsync(
      targetProject, targetProject.getRootTrackGroup(), srcs, target, null, 0,
      target.getSlotIndex(), true, true, new RunOnSuccess(def));
  }
  
  /**
   * The whole clear is one undo step labelled "Clear Clip Launcher Slots"; if begin refuses,
   * nothing is changed. Slots are gathered from every source first and only then emptied by
   * setting a null clip on each.
   */
  public static void clearClipLauncherSlots(Project p, List srcs) {
    ProductDefinition d = new ClearSlotsDef(srcs);
    if (!d.begin(p, "Clear Clip Launcher Slots")) {
      return;
    }
    List allSlots = new ArrayList();
    for (Source each : (List<Source>)srcs) {
      each.collectSlots(allSlots);
    }
    for (HostContext ctx : (List<HostContext>)allSlots) {
      ctx.setClip((PaintTarget)null);
    }
    d.commit();
  }
  
  /**
   * The body is empty, so ClearSlotsDef writes no data for its sources.
   */
  private static void recordNothing(MessageWriter w, List seg) {
  }
  
  /**
   * Does nothing for an empty collection or a project that is not editable; otherwise the clips
   * are run together as one ClipGroupAction with the default bounce options.
   */
  public static void launchClips(Project p, Collection clips) {
    if (clips.isEmpty() || !p.isEditable()) {
      return;
    }
    ClipGroupAction action = new ClipGroupAction(p, clips);
    action.run(BounceOptions.getDefault());
  }
  
  /**
   * For each clip, builds a fresh clip of the same kind (ArrangerClip or launcher clip), copies
   * the content into it and installs it in the old clip's enclosing slot, all inside one undo step
   * whose label ActionNames derives from the selection.
   */
  public static void convertSelectionToClips(Project p, Collection slots) {
    ProductDefinition def = new ConvertSelectionDef(p, slots);
    String label = ActionNames.getInstance().getConvertLabel(slots);
    if (!def.begin(p, label)) {
      return;
    }
    for (ClipEditorBase clip : (Collection<ClipEditorBase>)slots) {
      // The second value of the content range is used as the length, and the new clip always
      // starts at 0.0; a range ending at 8.0 gives a new clip spanning 0.0 to 8.0.
      double length = clip.getContent().getRange().get(1);
      ClipEditorBase arrangerClip;
      if (clip instanceof ArrangerClip) {
        arrangerClip = ArrangerClip.create(0.0, length);
      } else {
        arrangerClip = LauncherClipFactory.create(0.0, length);
      }
      // The new clip takes the old clip's name, so the replacement looks unchanged in the slot.
      arrangerClip.rename(clip.getName());
      NoteEditAction action = new NoteEditAction(
        clip, 0.0, arrangerClip, true, EditMode.DEFAULT, 0.0);
      // Applying the edit over the full length copies the old clip's content into the new clip
      // starting at offset 0.0.
      action.apply(length);
      // The slot is found by walking up from the old clip, so setting the new clip there replaces
      // the old one in place.
      HostContext slot = (HostContext)clip.findAncestor(HostContext.class);
      slot.setClip((PaintTarget)arrangerClip);
    }
    def.commit();
  }
  
  /**
   * Appends the identity of each clip's enclosing slot. The first clip from another project or
   * without a slot marks the writer invalid and stops, so identities of earlier clips may already
   * have been appended.
   */
  static void recordClipTracks(MessageWriter w, Project p, Collection clips) {
    for (ClipEditorBase clip : (Collection<ClipEditorBase>)clips) {
      if (clip.getProject() != p) {
        w.markInvalid();
        return;
      }
      HostContext slot = (HostContext)clip.findAncestor(HostContext.class);
      if (slot == null) {
        w.markInvalid();
        return;
      }
      w.append(slot.getIdentity());
    }
  }
  
  /**
   * Doubles each clip by building a temporary clip twice as long, copying the content into it
   * twice, then moving the doubled content back into the original clip, all inside one undo step.
   */
  public static void doubleClipLength(Project p, Collection clips, LengthOptions opts) {
    ProductDefinition def = new DoubleClipLengthDef(p, clips);
    String label = ActionNames.getInstance().getDoubleLengthLabel(clips);
    if (!def.begin(p, label)) {
      return;
    }
    Iterator i = clips.iterator();
    while (i.hasNext()) {
      ClipEditorBase clip = (ClipEditorBase)i.next();
      GroupTrack2 content = clip.getContent();
      double length = content.getRange().get(1);
      ClipEditorBase source;
      if (clip instanceof ArrangerClip) {
        // The temporary clip matches the original's kind and spans twice its length, so a 4.0 long
        // clip gets a 0.0 to 8.0 container.
        source = ArrangerClip.create(0.0, length * 2.0);
      } else {
        source = LauncherClipFactory.create(0.0, length * 2.0);
      }
      // First copy places the original content at offset 0.0 of the temporary clip.
      NoteEditAction copy = new NoteEditAction(
        clip, 0.0, source, true, EditMode.DEFAULT, 0.0);
      copy.apply(length);
      // Second copy differs only in the last argument, length, so with a length of 4.0 the content
      // lands again at 4.0 and fills the second half.
      copy = new NoteEditAction(
        clip, 0.0, source, true, EditMode.DEFAULT, length);
      copy.apply(length);
      // The original's automation points, audio events and expression references are cleared
      // before the doubled ones are moved in, so they are not duplicated.
      content.clearAutomationPoints();
      content.clearAudioEvents();
      content.clearExpressionRefs();
      // Move the doubled content from the temporary clip back into the original one.
      GroupTrack2 targetContent = source.getContent();
      AbstractLaneContainer lanes = clip.getLaneContainer();
      // Lanes are cleared too, and the list below is a snapshot because each lane is removed from
      // the temporary lane set inside the loop.
      lanes.clearLanes();
      List laneList = new ArrayList(targetContent.getLaneSet().getLanes());
      for (Iterator it = laneList.iterator(); it.hasNext();) {
        Lane lane = (Lane)it.next();
        targetContent.getLaneSet().remove(lane, false);
        lanes.addLane(lane);
      }
      // The same snapshot-then-move pattern is repeated for automation points, audio events and
      // expression references, reusing the laneList variable for each kind.
      laneList = new ArrayList(targetContent.getAutomationPoints());
      for (Iterator it = laneList.iterator(); it.hasNext();) {
        AutomationPoint ap = (AutomationPoint)it.next();
        targetContent.remove(ap, false);
        content.add(ap);
      }
      laneList = new ArrayList(targetContent.getAudioEvents());
      for (Iterator it = laneList.iterator(); it.hasNext();) {
        AudioEvent ae = (AudioEvent)it.next();
        targetContent.remove(ae, false);
        content.add(ae);
      }
      laneList = new ArrayList(targetContent.getExpressionRefs());
      for (Iterator it = laneList.iterator(); it.hasNext();) {
        ExpressionRef ref = (ExpressionRef)it.next();
        targetContent.remove(ref, false);
        content.add(ref);
      }
      // Loop length and clip length are both set to twice the original, so a 4.0 clip ends up 8.0
      // long with a loop of 8.0.
      clip.getLoop().setLength(length * 2.0);
      clip.setLength(length * 2.0);
    }
    def.commit();
  }
  
  static void recordClipSlots(MessageWriter w, Project p, Collection clips) {
    for (ClipEditorBase clip : (Collection<ClipEditorBase>)clips) {
      if (clip.getProject() != p) {
        w.markInvalid();
        return;
      }
      HostContext slot = (HostContext)clip.findAncestor(HostContext.class);
      if (slot == null) {
        w.markInvalid();
        return;
      }
      w.append(slot.getIdentity());
    }
  }
  
  /**
   * The format is picked from the clips themselves, and a null holder becomes a null callback.
   */
  public static void copyArrangerClips(Project toProject, List clips,
      TreeItem conn, TypedNode targetItem, int targetLane, boolean move,
      CallbackHolder holder) {
    ArrangerSourceFormat sourceFormat = FormatSelector.forArrangerClips(clips);
    copyArrangerClipsWithCallback(toProject, clips, conn, sourceFormat, targetItem,
      targetLane, move, toCallback(holder));
  }
  
  /**
   * An empty list does nothing. When the connection's track node is the target item the copy runs
   * at once; otherwise DeviceDispatch is given the selection's tracks and a CopyArrangerAction
   * that performs the same copy later.
   */
  public static void copyArrangerClipsWithCallback(Project toProject, List clips,
      TreeItem conn, ArrangerSourceFormat format, TypedNode targetItem, int targetLane,
      boolean move, ResultCallback callback) {
    if (clips.isEmpty()) {
      return;
    }
    if (conn.getTrackNode() == targetItem) {
      doCopyArrangerClips(toProject, clips, conn, format, targetItem,
                          targetLane, move, callback);
    } else {
      ItemSelection sel = new ItemSelection(clips);
      List tracks = sel.getClipSelection().getTracks();
      DeviceDispatch.runForDevices(toProject, true, tracks, new CopyArrangerAction(
        toProject, clips, conn, format, targetItem, targetLane, move, callback));
    }
  }
  
  /**
   * Runs the copy as one undo step labelled "Copy Arranger Clips To Clip Launcher", writing slots
   * directly because no collector is passed.
   */
  static void doCopyArrangerClips(Project toProject, List clips,
      TreeItem conn, ArrangerSourceFormat format, TypedNode targetItem, int targetLane,
      boolean move, ResultCallback callback) {
    ProductDefinition def = new CopyArrangerDef(clips, conn, targetItem, targetLane);
    String label = copyArrangerClipsName(clips, conn);
    if (!def.begin(toProject, label)) {
      return;
    }
    try {
      copyArrangerClipsWithState(toProject, clips, conn, format, targetItem,
        targetLane, move, callback, null);
    } catch (TrackException t) {
      if (callback != null) {
        callback.onError(t);
      }
    }
    // Commit is reached after a failure too, since the catch block does not return.
    def.commit();
  }
  
  private static void recordCopyArranger(MessageWriter w, List clips,
      TreeItem conn, TypedNode targetItem, int targetLane) {
  }
  
  /**
   * The label is fixed; the arguments do not affect it.
   */
  private static String copyArrangerClipsName(List clips, TreeItem conn) {
    return "Copy Arranger Clips To Clip Launcher";
  }
  
  /**
   * Picks the format from the clips, then records the copy as a pending command.
   */
  public static void copyArrangerClipsSimple(Project toProject, List clips,
      TreeItem conn, TypedNode targetItem, int targetLane, boolean move) throws TrackException {
    ArrangerSourceFormat sourceFormat = FormatSelector.forArrangerClips(clips);
    copyArrangerClipsFull(toProject, clips, conn, sourceFormat, targetItem,
      targetLane, move);
  }
  
  /**
   * Does not copy anything; it only records a CopyClipsState as the project's pending command.
   * When the current pending command is a CopyClipsState with the same target and format and its
   * copy flag equals move, its slot is first updated to targetLane; in every case a new
   * CopyClipsState then replaces it.
   */
  public static void copyArrangerClipsFull(Project toProject, List clips,
      TreeItem conn, ArrangerSourceFormat format, TypedNode targetItem,
      int targetLane, boolean move) throws TrackException {
    CommandHolder previous = toProject.getPendingCommand();
    if (previous instanceof CopyClipsState) {
      CopyClipsState ccs = (CopyClipsState)previous;
      if (targetItem == ccs.getTarget() &&
          format == ccs.getFormat() &&
          ccs.isCopy() == move) {
        ccs.setSlot(targetLane);
      }
    }
    toProject.setPendingCommand(new CopyClipsState(toProject, clips, conn, format, targetItem,
      targetLane, move));
  }
  
  /**
   * Maps the selected clips' tracks from the connection's root node onto targetItem, then places
   * them from targetLane on. A non-null state is passed as the collector, so placements are
   * recorded in it rather than written to slots.
   */
  public static void copyArrangerClipsWithState(Project toProject, List clips,
      TreeItem conn, ArrangerSourceFormat format, TypedNode targetItem, int targetLane,
      boolean move, ResultCallback callback, CopyClipsState state) throws TrackException {
    assert Asserts.check(clips != null);
    assert Asserts.check(!clips.isEmpty());
    assert Asserts.check(targetItem != null);
    assert Asserts.check(targetItem.isUnder(toProject));
    ItemSelection selection = new ItemSelection(clips);
    TrackMapping mapping = TrackMapper.create(selection.getClipSelection(), conn.getRootNode(),
      targetItem, move, state);
    placeClipsInSlots(toProject, targetLane, selection, conn.getRootNode(), format,
      mapping, callback, state);
  }
  
  /**
   * Combines the holder-derived callback with the given one before handing over.
   */
  public static void insertTracksWithClips(Project p, TypedTreeGroup group, List clips,
      TreeItem conn, int trackIndex, int targetLane, boolean move,
      CallbackHolder holder, ResultCallback callback) {
    insertTracksWithCallback(p, group, clips, conn, trackIndex, targetLane, move,
      wrapCallback(holder, callback));
  }
  
  public static void insertTracksWithCallback(Project p, TypedTreeGroup group, List clips,
      TreeItem conn, int trackIndex, int targetLane, boolean move,
      ResultCallback callback) {
    // The format is derived from the clips before the insert is dispatched.
    ArrangerSourceFormat sourceFormat = FormatSelector.forArrangerClips(clips);
    insertTracksInternal(p, group, clips, conn, sourceFormat, trackIndex,
      targetLane, move, callback);
  }
  
  /**
   * An empty list does nothing; otherwise the insert runs through DeviceDispatch with the
   * selection's tracks as InsertTracksWithClipsDef, which calls insertTracksGuarded.
   */
  public static void insertTracksInternal(Project p, TypedTreeGroup group, List clips,
      TreeItem conn, ArrangerSourceFormat format, int trackIndex, int targetLane,
      boolean move, ResultCallback callback) {
    if (clips.isEmpty()) {
      return;
    }
    ItemSelection sel = new ItemSelection(clips);
    List tracks = sel.getClipSelection().getTracks();
    InsertTracksWithClipsDef def = new InsertTracksWithClipsDef(p, group, clips, conn,
      format, trackIndex, targetLane, move, callback);
    DeviceDispatch.runForDevices(p, true, tracks, def);
  }
  
  /**
   * Performs the insert as one undo step labelled "Insert Tracks With Arranger Clips", writing
   * slots directly; a TrackException goes to the callback and the step is still committed.
   */
  static void insertTracksGuarded(Project p, TypedTreeGroup group, List clips,
      TreeItem conn, ArrangerSourceFormat format, int trackIndex, int targetLane,
      boolean move, ResultCallback callback) {
    ProductDefinition def = new InsertTracksDef(group, clips, conn, trackIndex, targetLane);
    String label = insertTracksName();
    if (!def.begin(p, label)) {
      return;
    }
    try {
      insertTracksWithHost(p, group, clips, conn, format, trackIndex, targetLane,
        move, callback, null);
    } catch (TrackException t) {
      if (callback != null) {
        callback.onError(t);
      }
    }
    def.commit();
  }
  
  private static String insertTracksName() {
    return "Insert Tracks With Arranger Clips";
  }
  
  /**
   * Only the group's reference is written; the other parameters do not reach the writer.
   */
  private static void recordInsertTracks(MessageWriter w, TypedTreeGroup group, List clips,
      TreeItem conn, int trackIndex, int targetLane) {
    w.append(group.getReference());
  }
  
  /**
   * Picks the format from the clips, then records the insert as a pending command.
   */
  public static void insertTracksAt(Project p, TypedTreeGroup group, int trackIndex, List clips,
      TreeItem conn, int targetLane, boolean move) throws TrackException {
    ArrangerSourceFormat sourceFormat = FormatSelector.forArrangerClips(clips);
    insertTracksAtWithFormat(p, group, trackIndex, clips, conn, sourceFormat, targetLane, move);
  }
  
  /**
   * Records the insert as a pending command only when it targets the end of the group: for a group
   * with 3 children, trackIndex 3 counts as the end. Any other index just clears the pending
   * command.
   */
  public static void insertTracksAtWithFormat(Project p, TypedTreeGroup group, int trackIndex,
      List clips, TreeItem conn, ArrangerSourceFormat format, int targetLane,
      boolean move) throws TrackException {
    boolean insertAtEnd = (trackIndex == group.getChildCount());
    if (!insertAtEnd) {
      p.clearPendingCommand();
    }
    if (insertAtEnd) {
      CommandHolder previous = p.getPendingCommand();
      if (previous instanceof InsertTracksState) {
        InsertTracksState state = (InsertTracksState)previous;
        // A matching pending state is kept and only its slot is moved to targetLane; clips and
        // trackIndex are not part of the match.
        if (state.getGroup() == group &&
            state.getSourceItem() == conn &&
            state.getFormat() == format &&
            state.isCopy() == move) {
          state.setSlot(targetLane);
          return;
        }
      }
      // Any other pending command is replaced by a new InsertTracksState.
      p.setPendingCommand(new InsertTracksState(group, clips, conn, format, targetLane, move));
    }
  }
  
  /**
   * Maps the selected clips' tracks onto new tracks in group at trackIndex, then places the clips
   * from targetLane on; a non-null state is used as the collector.
   */
  public static void insertTracksWithHost(Project p, TypedTreeGroup group, List clips,
      TreeItem conn, ArrangerSourceFormat format, int trackIndex, int targetLane,
      boolean move, ResultCallback callback, InsertTracksState state) throws TrackException {
    ItemSelection selection = new ItemSelection(clips);
    TrackMapping mapping = TrackMapper.create(selection.getClipSelection(), group, trackIndex,
      move, state);
    placeClipsInSlots(p, targetLane, selection, conn.getRootNode(), format,
      mapping, callback, state);
  }
  
  /**
   * The format here comes from FormatSelector.forTimeSelection rather than forArrangerClips.
   */
  public static void copyArrangerTimeSelection(Project fromHost, TypedNode fromTrack,
      int laneHeader, List clips, TypedNode toTrack,
      double trackWidth, double targetY, boolean move) throws TrackException {
    ArrangerSourceFormat sourceFormat = FormatSelector.forTimeSelection(clips);
    copyArrangerTimeSelectionFull(fromHost, fromTrack, laneHeader, clips, toTrack,
      trackWidth, targetY, sourceFormat, move);
  }
  
  /**
   * Records the time-selection copy as a pending PendingEdit. A pending PendingEdit that matches
   * on source track, clips (compared with equals), target track, start against trackWidth, end
   * against targetY (exact double equality), format and copy flag is kept and only its slot is
   * moved to laneHeader.
   */
  public static void copyArrangerTimeSelectionFull(Project fromHost, TypedNode fromTrack,
      int laneHeader, List clips, TypedNode toTrack,
      double trackWidth, double targetY, ArrangerSourceFormat format, boolean move) throws TrackException {
    CommandHolder previous = fromHost.getPendingCommand();
    if (previous instanceof PendingEdit) {
      PendingEdit state = (PendingEdit)previous;
      if (state.getSourceTrack() == fromTrack &&
          state.getClips().equals(clips) &&
          state.getTargetTrack() == toTrack &&
          state.getStart() == trackWidth &&
          state.getEnd() == targetY &&
          state.getFormat() == format &&
          state.isCopy() == move) {
        state.setSlot(laneHeader);
        return;
      }
    }
    // Any other pending command, or a mismatch on any one field, is replaced by a new PendingEdit.
    fromHost.setPendingCommand(new PendingEdit(fromTrack, laneHeader, clips, toTrack, trackWidth,
      targetY, format, move));
  }
  
  public static void copyTimeSelectionWithCallback(Project fromHost, TypedNode fromTrack,
      int laneHeader, List clips, TypedNode toTrack,
      double trackWidth, double targetY, boolean move, CallbackHolder holder,
      ResultCallback callback) {
    ArrangerSourceFormat sourceFormat = FormatSelector.forTimeSelection(clips);
    copyTimeSelectionWithFormat(fromHost, fromTrack, laneHeader, clips, toTrack,
      trackWidth, targetY, sourceFormat, move, holder, callback);
  }
  
  /**
   * Runs the time-selection copy as one undo step; the holder and callback are combined once, and
   * that combined callback receives both the result and any TrackException.
   */
  public static void copyTimeSelectionWithFormat(Project fromHost, TypedNode fromTrack,
      int laneHeader, List clips, TypedNode toTrack,
      double trackWidth, double targetY, ArrangerSourceFormat format, boolean move,
      CallbackHolder holder, ResultCallback callback) {
    ProductDefinition def = new CopyTimeSelectionDef(fromTrack, laneHeader, clips,
      toTrack);
    String label = copyTimeSelectionName(fromTrack, laneHeader, clips, toTrack);
    if (!def.begin(fromHost, label)) {
      return;
    }
    ResultCallback wrapped = wrapCallback(holder, callback);
    try {
      copyTimeSelectionToHost(fromHost, fromTrack, laneHeader, clips, toTrack,
        trackWidth, targetY, format, move, wrapped, null);
    } catch (TrackException t) {
      if (wrapped != null) {
        wrapped.onError(t);
      }
    }
    def.commit();
  }
  
  /**
   * The item selection is cut to the trackWidth to targetY range, the track mapping is built from
   * toTrack and fromTrack, and placement starts at laneHeader; a non-null collector turns the
   * writes into recordings.
   */
  public static void copyTimeSelectionToHost(Project fromHost, TypedNode fromTrack,
      int laneHeader, List clips, TypedNode toTrack,
      double trackWidth, double targetY, ArrangerSourceFormat format, boolean move,
      ResultCallback callback, PlacementCollector collector) throws TrackException {
    ItemSelection selection = new ItemSelection(clips, trackWidth, targetY);
    placeClipsInSlots(fromHost, laneHeader, selection, toTrack, format,
      TrackMapper.create(selection.getClipSelection(), toTrack, fromTrack, move, collector),
      callback, collector);
  }
  
  /**
   * Builds the result set of target slots: for every selected track that has a mapped destination,
   * each scene index of the selection is shifted by laneHeader, so scenes 2 and 3 with laneHeader
   * 1 give slots 3 and 4. The set removes duplicates, and every mapped track contributes all scene
   * rows of the selection.
   */
  private static SelectionResult collectTimeSelectionSlots(Project fromHost,
      int laneHeader, ClipSelection sel, Source anchorSource,
      TrackMapping mapping) {
    Set clips = new HashSet();
    List tracks = sel.getTrackNodes();
    for (Iterator i = tracks.iterator(); i.hasNext();) {
      TypedNode sourceTrack = (TypedNode)i.next();
      TypedNode dest = mapping.map(sourceTrack);
      if (dest == null) {
        continue;
      }
      List lanes = sel.getSceneIndices();
      for (Iterator i2 = lanes.iterator(); i2.hasNext();) {
        int toLane = ((Integer)i2.next()).intValue();
        int targetSlot = toLane + laneHeader;
        assert Asserts.check(targetSlot >= 0);
        Source target = dest.getSlot(targetSlot);
        clips.add(target);
      }
    }
    // The anchor slot is the anchor source's own index plus the same shift, taken on the anchor's
    // mapped track.
    int anchorSlot = anchorSource.getSlotIndex() + laneHeader;
    TypedNode anchorTrack = anchorSource.getTrack();
    assert Asserts.check(anchorTrack != null);
    assert Asserts.check(anchorSlot >= 0);
    TypedNode destTrack = mapping.map(anchorTrack);
    assert Asserts.check(destTrack != null);
    // When the anchor track has no mapping and assertions are off, the result carries a null
    // anchor.
    Source parent = (destTrack != null) ? destTrack.getSlot(anchorSlot) : null;
    return new SelectionResult(clips, parent);
  }
  
  /**
   * Reports, only when a callback exists, the destination slots of a time-selection placement:
   * each mapped track gets consecutive slots from laneHeader, one per item, so laneHeader 2 with 3
   * items gives slots 2, 3 and 4.
   */
  private static void reportTimeSelectionSlots(ResultCallback callback,
      Project fromHost, int laneHeader, ItemSelection sel, TypedNode anchorTrack,
      TrackMapping mapping) {
    if (callback == null) {
      return;
    }
    Set clips = new HashSet();
    List tracks = sel.getClipSelection().getTrackNodes();
    for (Iterator i = tracks.iterator(); i.hasNext();) {
      TypedNode sourceTrack = (TypedNode)i.next();
      TypedNode dest = mapping.map(sourceTrack);
      if (dest == null) {
        continue;
      }
      List moments = sel.getItems(sourceTrack.asTrack());
      int slotCount = moments.size();
      int targetLane = laneHeader;
      while (targetLane < laneHeader + slotCount) {
        Source target = dest.getSlot(targetLane);
        clips.add(target);
        targetLane++;
      }
    }
    TypedNode destTrack = mapping.map(anchorTrack);
    assert Asserts.check(destTrack != null);
    // The anchor is the slot at laneHeader on the anchor track's destination, or null when that
    // track has no mapping.
    Source anchor = (destTrack != null) ? destTrack.getSlot(laneHeader) : null;
    SelectionResult result = new SelectionResult(clips, anchor);
    callback.onResult(result);
  }
  
  /**
   * Places arranger items into launcher slots, one item per slot going down from laneHeader on
   * each mapped track, then reports the filled slots to the callback.
   */
  private static void placeClipsInSlots(Project fromHost, int laneHeader,
      ItemSelection selection, TypedNode toTrack, ArrangerSourceFormat format,
      TrackMapping mapping, ResultCallback callback, PlacementCollector collector) {
    int sceneCount = fromHost.getRootTrackGroup().getScenes().getCount();
    // Enough scenes are needed for laneHeader plus the selection's slot count: with 8 scenes,
    // laneHeader 6 and 4 slots, 10 are required and 2 scenes are added. Scenes are only added when
    // writing directly; a collector only records the needed count with a first slot of 0.
    int requiredSlots = laneHeader + selection.getSlotCount();
    int sceneChange = requiredSlots - sceneCount;
    if (sceneChange > 0 && collector == null) {
      fromHost.getRootTrackGroup().addScenes(sceneChange);
    }
    if (collector != null) {
      collector.setFirstSlot(0);
      collector.setSlotCount(requiredSlots);
    }
    Project project = selection.getProject();
    LaneFilter naturalFilter;
    if (project != null) {
      // The project's launcher clip filter from its preferences is used only when a processor is
      // found for the project; a missing project or processor falls back to the default lane
      // filter.
      if (ProcessorLookup.find((ProcessorHost)project) != null) {
        naturalFilter = project.getPreferences().getLauncherSettings()
          .getClipFilter().getValue();
      } else {
        naturalFilter = Defaults.getLaneFilter();
      }
    } else {
      naturalFilter = Defaults.getLaneFilter();
    }
    // Additionally skips locators whose modulation target is disabled.
    LaneFilter effectiveNaturalFilter = given -> {
      // A locator with no modulation target goes straight to the natural filter.
      Locator locator = (Locator)given;
      ModulationTarget target = locator.getModulationTarget();
      if (target != null && !target.isEnabled()) {
        return false;
      }
      return naturalFilter.accepts(locator);
    };
    List placedSlots = new ArrayList();
    Iterator i = selection.getClipSelection().getTracks().iterator();
    while (i.hasNext()) {
      Track2 sourceTrack = (Track2)i.next();
      // Tracks without a destination are skipped when assertions are off, so their items are not
      // placed.
      Track2 destTrack = mapping.map(sourceTrack);
      assert Asserts.check(destTrack != null);
      if (destTrack == null) {
        continue;
      }
      List launchMoments = selection.getItems(sourceTrack);
      int toLane = laneHeader;
      Iterator it = launchMoments.iterator();
      while (it.hasNext()) {
        ArrangerItem moment = (ArrangerItem)it.next();
        ClipEditorBase editor = null;
        // A source format, when given, converts the item first; the item builds its own clip with
        // the combined filter only when there is no format or the conversion gives null.
        if (format != null) {
          editor = format.convert(moment);
        }
        if (editor == null) {
          editor = moment.createClip(effectiveNaturalFilter);
        }
        if (editor != null) {
          // The last flag is true when slots are written directly or the destination track is
          // activated.
          editor.remapTracks(sourceTrack, destTrack, mapping, collector == null || destTrack.isActivated());
        }
        if (collector != null) {
          // With a collector, the editor is recorded even when it is null, and no slot is touched.
          collector.add(destTrack, toLane, editor);
        } else {
          HostContext dest = destTrack.getSlots().getSlot(toLane);
          if (editor != null) {
            dest.setClip((PaintTarget)editor);
          } else {
            // An item that yields no clip clears the slot and sets a stop marker instead of
            // leaving the slot's previous clip.
            dest.setClip((PaintTarget)null);
            dest.setStopMarker(true);
          }
          placedSlots.add(dest);
        }
        // Lanes advance once per item, regardless of where the item sits in time.
        toLane++;
      }
    }
    // toTrack serves as the anchor track for the reported result.
    reportTimeSelectionSlots(callback, project, laneHeader, selection, toTrack, mapping);
  }
  
  /**
   * The label is fixed; the arguments do not affect it.
   */
  private static String copyTimeSelectionName(TypedNode fromTrack,
      int laneHeader, List clips, TypedNode toTrack) {
    return "Copy Arranger Time Selection To Clip Launcher";
  }
  
  private static void recordCopyTimeSelection(MessageWriter w, TypedNode fromTrack,
      int laneHeader, List clips, TypedNode toTrack) {
  }
  
  /**
   * The format is derived from the time selection before the pending command is recorded.
   */
  public static void insertTracksFromTimeSelection(Project targetHost, List clips,
      TypedNode conn, double trackWidth, double targetY, TypedTreeGroup group,
      int trackIndex, int targetLane, boolean move) throws TrackException {
    ArrangerSourceFormat sourceFormat = FormatSelector.forTimeSelection(clips);
    insertTracksFromTimeSelectionFull(targetHost, clips, conn, trackWidth, targetY,
      sourceFormat, group, trackIndex, targetLane, move);
  }
  
  /**
   * Records the insert as a pending InsertTimeSelectionState. A pending state that matches on
   * project, clips, source track, start, end, format, group, index and move flag is kept and only
   * its slot moves to targetLane; clips are compared by identity here, unlike the equals check in
   * copyArrangerTimeSelectionFull.
   */
  public static void insertTracksFromTimeSelectionFull(Project targetHost, List clips,
      TypedNode conn, double trackWidth, double targetY,
      ArrangerSourceFormat format, TypedTreeGroup group, int trackIndex, int targetLane,
      boolean move) throws TrackException {
    CommandHolder previous = targetHost.getPendingCommand();
    if (previous instanceof InsertTimeSelectionState) {
      InsertTimeSelectionState state = (InsertTimeSelectionState)previous;
      if (state.getProject() == targetHost &&
          state.getClips() == clips &&
          state.getSourceTrack() == conn &&
          state.getStart() == trackWidth &&
          state.getEnd() == targetY &&
          state.getFormat() == format &&
          state.getGroup() == group &&
          state.getIndex() == trackIndex &&
          state.isMove() == move) {
        state.setSlot(targetLane);
        return;
      }
    }
    // Any mismatch replaces the pending command with a new state.
    targetHost.setPendingCommand(new InsertTimeSelectionState(group, trackIndex, targetLane, clips, conn,
      trackWidth, targetY, format, move));
  }
  
  /**
   * Picks the format from the time selection and combines holder and callback into one callback.
   */
  public static void insertTracksFromTimeSelectionWithCallback(Project targetHost,
      List clips, final TypedNode conn, final double trackWidth, final double targetY,
      final TypedTreeGroup group, final int trackIndex, final int targetLane,
      final boolean move, final CallbackHolder holder, final ResultCallback callback) {
    ArrangerSourceFormat sourceFormat = FormatSelector.forTimeSelection(clips);
    insertTracksFromTimeSelectionNotify(targetHost, clips, conn, trackWidth, targetY,
      sourceFormat, group, trackIndex, targetLane, move, wrapCallback(holder, callback));
  }
  
  /**
   * Runs the insert as one undo step; a TrackException goes to the callback and the step is still
   * committed.
   */
  public static void insertTracksFromTimeSelectionNotify(Project targetHost, List clips,
      TypedNode conn, double trackWidth, double targetY,
      final ArrangerSourceFormat format, final TypedTreeGroup group, final int trackIndex, final int targetLane,
      final boolean move, final ResultCallback callback) {
    // InsertTimeSelectionDef overrides nothing, so whatever the base class writes is used.
    ProductDefinition def =
      new InsertTimeSelectionDef();
    String label = "Insert Tracks with Arranger Time Selection on Clip Lanuncher";
    if (!def.begin(targetHost, label)) {
      return;
    }
    try {
      insertTracksFromTimeSelectionToHost(targetHost, clips, conn, trackWidth, targetY,
        format, group, trackIndex, targetLane, move, callback, null);
    } catch (TrackException t) {
      if (callback != null) {
        callback.onError(t);
      }
    }
    def.commit();
  }
  
  /**
   * The selection is cut to the trackWidth to targetY range, its tracks are mapped onto new tracks
   * in group at trackIndex, and the clips go into slots from targetLane; conn serves as the anchor
   * track for the reported result.
   */
  public static void insertTracksFromTimeSelectionToHost(Project targetHost, List clips,
      TypedNode conn, double trackWidth, double targetY, ArrangerSourceFormat format,
      TypedTreeGroup group, int trackIndex, int targetLane, boolean move,
      ResultCallback callback, PlacementCollector collector) throws TrackException {
    ItemSelection selection = new ItemSelection(clips, trackWidth, targetY);
    placeClipsInSlots(targetHost, targetLane, selection, conn, format,
      TrackMapper.create(selection.getClipSelection(), group, trackIndex, move, collector),
      callback, collector);
  }
  
  /**
   * The format is the first source's project format, so it can be null.
   */
  public static void insertTracksAtSlot(Project p, TypedTreeGroup group, int trackIndex,
      List clips, Source parent, int firstLane, boolean move,
      boolean fromProject) throws TrackException {
    SourceFormat sourceFormat = firstTrackOf(clips);
    insertTracksAtSlotWithFormat(p, group, trackIndex, clips, parent, sourceFormat,
      firstLane, move, fromProject);
  }
  
  /**
   * Like insertTracksAtWithFormat but for launcher sources: only an insert at the group's end
   * (trackIndex equal to the child count) is recorded, and any other index clears the pending
   * command.
   */
  public static void insertTracksAtSlotWithFormat(Project p, TypedTreeGroup group,
      int trackIndex, List clips, Source parent, SourceFormat format,
      int firstLane, boolean move, boolean fromProject) throws TrackException {
    boolean insertAtEnd = (trackIndex == group.getChildCount());
    if (!insertAtEnd) {
      p.clearPendingCommand();
    }
    if (insertAtEnd) {
      CommandHolder previous = p.getPendingCommand();
      if (previous instanceof InsertLauncherState) {
        InsertLauncherState state = (InsertLauncherState)previous;
        // A matching InsertLauncherState is compared on group, anchor, format and fromProject, not
        // on clips or move; it is kept and only its slot moves to firstLane.
        if (state.getGroup() == group &&
            state.getAnchor() == parent &&
            state.getFormat() == format &&
            state.isFromProject() == fromProject) {
          state.setSlot(firstLane);
          return;
        }
      }
      p.setPendingCommand(new InsertLauncherState(p, clips, parent, format, group, firstLane, fromProject));
    }
  }
  
  /**
   * Derives the format from the first source's project before handing over.
   */
  public static void insertLauncherClipsWithCallback(Project targetHost, TypedTreeGroup group,
      List clips, Source parent, int trackIndex, int firstLane, boolean move,
      boolean fromProject, CallbackHolder holder, ResultCallback callback) {
    SourceFormat sourceFormat = firstTrackOf(clips);
    insertLauncherClipsWithFormat(targetHost, group, clips, parent, sourceFormat,
      trackIndex, firstLane, move, fromProject, holder, callback);
  }
  
  /**
   * Combines holder and callback, then starts the asynchronous insert.
   */
  public static void insertLauncherClipsWithFormat(Project targetHost, TypedTreeGroup group,
      List clips, Source parent, SourceFormat format, int trackIndex, int firstLane,
      boolean move, boolean fromProject, CallbackHolder holder, ResultCallback callback) {
    insertLauncherClipsAsync(targetHost, group, clips, parent, format, trackIndex,
      firstLane, move, fromProject, wrapCallback(holder, callback));
  }
  
  /**
   * The holder-derived callback, null for a null holder, is combined with the given one.
   */
  private static ResultCallback wrapCallback(CallbackHolder holder, ResultCallback cb) {
    return Callbacks.combine(toCallback(holder), cb);
  }
  
  /**
   * Returns null for a null holder so callers can combine or skip it.
   */
  private static ResultCallback toCallback(CallbackHolder holder) {
    if (holder == null) {
      return null;
    }
    return new HolderCallback(holder);
  }
  
  /**
   * Stores the slots and the anchor on the holder; the anchor is cast to Context2, so the source
   * must be one at runtime or a ClassCastException follows.
   */
  static void bindContext(CallbackHolder holder, Collection clips, Source context) {
    assert Asserts.check(holder != null);
    holder.setSlots(clips);
    holder.setAnchor((Context2)context);
  }
  
  /**
   * The insert itself runs later inside InsertLauncherClipsDef, after DeviceDispatch has been
   * given the selection's tracks.
   */
  public static void insertLauncherClipsAsync(Project targetHost, TypedTreeGroup group,
      List clips, Source parent, SourceFormat format, int trackIndex, int firstLane,
      boolean move, boolean fromProject, ResultCallback callback) {
    ClipSelection sel = new ClipSelection(clips);
    List tracks = sel.getTracks();
    InsertLauncherClipsDef def = new InsertLauncherClipsDef(targetHost, group, clips, parent,
      format, trackIndex, firstLane, move, fromProject, callback);
    DeviceDispatch.runForDevices(targetHost, true, tracks, def);
  }
  
  /**
   * Performs the insert as one undo step; the callback's onResult runs only after commit and only
   * when a result exists, so a TrackException or a refused begin reaches onResult never.
   */
  static void insertLauncherClipsGuarded(Project targetHost, TypedTreeGroup group,
      List clips, Source parent, SourceFormat format, int trackIndex, int firstLane,
      boolean move, boolean fromProject, ResultCallback callback) {
    ProductDefinition def = new InsertLauncherDef(group, clips, parent, trackIndex, firstLane, move);
    String label = insertLauncherClipsName();
    SelectionResult result = null;
    if (def.begin(targetHost, label)) {
      try {
        result = insertTracksLauncherClips(targetHost, clips, parent, format,
          group, trackIndex, firstLane, move || format != null, fromProject, callback, null);
      } catch (TrackException t) {
        if (callback != null) {
          callback.onError(t);
        }
      }
      def.commit();
    }
    if (callback != null && result != null) {
      callback.onResult(result);
    }
  }
  
  private static String insertLauncherClipsName() {
    return "Insert Tracks With Launcher Clips";
  }
  
  /**
   * Only the group's reference is written; the remaining parameters do not reach the writer.
   */
  static void recordLauncherClips(MessageWriter w, TypedTreeGroup group, List clips,
      Source parent, int trackIndex, int firstLane, boolean fromProject) {
    w.append(group.getReference());
  }
  
  /**
   * The mapping onto new tracks in group is built with fromProject, while the move argument is
   * passed on in placeLauncherClips' fromProject position.
   */
  public static SelectionResult insertTracksLauncherClips(Project targetHost, List clips,
      Source parent, SourceFormat format, TypedTreeGroup group, int trackIndex, int firstLane,
      boolean move, boolean fromProject, ResultCallback callback, PlacementCollector collector)
      throws TrackException {
    ClipSelection sel = new ClipSelection(clips);
    TrackMapping mapping = TrackMapper.create(sel, group, trackIndex, fromProject,
      collector);
    SelectionResult result = placeLauncherClips(targetHost, sel, parent, format, mapping, firstLane,
      move, collector);
    return result;
  }
  
  /**
   * Derives the format from the first source's project before recording the move.
   */
  public static void moveLauncherClipsSimple(Project targetHost, List clips, Source parent,
      TypedNode targetProject, int firstLane, boolean fromProject, boolean move) throws TrackException {
    SourceFormat sourceFormat = firstTrackOf(clips);
    moveLauncherClips(targetHost, clips, parent, sourceFormat, targetProject, firstLane,
      fromProject, move);
  }
  
  /**
   * Records a move as a pending MoveLauncherState. Dropping onto the parent's own slot on the same
   * track, or an empty list, clears the pending command instead.
   */
  public static void moveLauncherClips(Project targetHost, List clips, Source parent,
      SourceFormat format, final TypedNode targetProject, final int firstLane, boolean fromProject,
      final boolean move) throws TrackException {
    if ((parent.getSlotIndex() == firstLane && parent.getTrack() == targetProject) || clips.isEmpty()) {
      targetHost.clearPendingCommand();
      return;
    }
    CommandHolder previous = targetHost.getPendingCommand();
    if (previous instanceof MoveLauncherState) {
      // A matching state (same target, format and move flag) has its slot set to firstLane, and a
      // new state replaces it in every case.
      MoveLauncherState state = (MoveLauncherState)previous;
      if (state.getTarget() == targetProject &&
          state.getFormat() == format &&
          state.isMove() == move) {
        state.setSlot(firstLane);
      }
    }
    targetHost.setPendingCommand(new MoveLauncherState(targetHost, clips, parent, format, targetProject,
      firstLane, move));
  }
  
  /**
   * Derives the format from the first source's project before dispatching.
   */
  public static void moveLauncherClipsWithCallback(final Project targetHost, final List clips,
      final Source parent, final TypedNode targetProject, final int firstLane, boolean fromProject,
      boolean move, CallbackHolder holder, ResultCallback callback) {
    SourceFormat sourceFormat = firstTrackOf(clips);
    moveLauncherClipsWithFormat(targetHost, clips, parent, sourceFormat, targetProject, firstLane,
      fromProject, move, holder, callback);
  }
  
  /**
   * Combines holder and callback, then runs or dispatches the move.
   */
  public static void moveLauncherClipsWithFormat(final Project targetHost, final List clips,
      final Source parent, final SourceFormat format, final TypedNode targetProject, final int firstLane,
      final boolean fromProject, final boolean move, CallbackHolder holder, ResultCallback callback) {
    insertLauncherClipsOrNotify(targetHost, clips, parent, format, targetProject, firstLane,
      fromProject, move, wrapCallback(holder, callback));
  }
  
  /**
   * An empty list or a drop onto the parent's own slot on the same track changes nothing; the
   * callback still receives a result made of the clips and the parent.
   */
  public static void insertLauncherClipsOrNotify(final Project targetHost, final List clips,
      final Source parent, final SourceFormat format, final TypedNode targetProject, final int firstLane,
      final boolean fromProject, final boolean move, final ResultCallback callback) {
    boolean sameProject = (parent.getTrack() == targetProject);
    if (clips.isEmpty() || (parent.getSlotIndex() == firstLane && sameProject)) {
      if (callback != null) {
        SelectionResult selection = new SelectionResult(clips, parent);
        callback.onResult(selection);
      }
      return;
    }
    // A move to another track first goes through DeviceDispatch with the selection's tracks; a
    // move on the same track runs at once.
    if (!sameProject) {
      ClipSelection sel = new ClipSelection(clips);
      DeviceDispatch.runForDevices(targetHost, true, sel.getTracks(), () -> insertLauncherClipsNow(targetHost,
        clips, parent, format, targetProject, firstLane, fromProject, move, callback));
    } else {
      insertLauncherClipsNow(targetHost, clips, parent, format, targetProject,
        firstLane, fromProject, move, callback);
    }
  }
  
  /**
   * Moves or copies the clips as one undo step, writing slots directly. onResult is called
   * whenever a callback exists, with a null result if begin refused or a TrackException was
   * reported.
   */
  private static void insertLauncherClipsNow(Project targetHost, List clips,
      Source parent, SourceFormat format, TypedNode targetProject, int firstLane,
      boolean fromProject, boolean move, ResultCallback callback) {
    ProductDefinition def = new MoveLauncherDef(clips, parent, targetProject, firstLane, fromProject);
    String label = launcherClipActionName(targetHost, clips, parent, fromProject);
    SelectionResult result = null;
    if (def.begin(targetHost, label)) {
      try {
        result = placeLauncherClipsWithHost(targetHost, clips, parent, format,
          targetProject, firstLane, fromProject, move, (PlacementCollector)null);
      } catch (TrackException t) {
        if (callback != null) {
          callback.onError(t);
        }
      }
      def.commit();
    }
    if (callback != null) {
      callback.onResult(result);
    }
  }
  
  private static void recordLauncherMove(MessageWriter w, List clips, Source parent,
      TypedNode targetProject, int firstLane, boolean move) {
  }
  
  /**
   * The label is "Move Launcher Clips" only when copy is false and the parent's project is the
   * target host; everything else is labelled as a copy.
   */
  public static String launcherClipActionName(Project targetHost, List clips, Source parent,
      boolean copy) {
    Project parentProject = (Project)parent.findAncestor(Project.class);
    return (!copy && parentProject == targetHost) ? "Move Launcher Clips" : "Copy Launcher Clips";
  }
  
  /**
   * Maps the clips from the parent's track onto targetProject, then places them with firstLane as
   * the parent's new slot.
   */
  public static SelectionResult placeLauncherClipsWithHost(Project targetHost, List clips,
      Source parent, SourceFormat format, TypedNode targetProject, int firstLane,
      boolean fromProject, boolean move, PlacementCollector collector) throws TrackException {
    assert Asserts.check(clips != null);
    assert Asserts.check(!clips.isEmpty());
    assert Asserts.check(parent != null);
    assert Asserts.check(clips.contains(parent));
    assert Asserts.check(targetProject != null);
    assert Asserts.check(targetProject.isUnder(targetHost));
    assert Asserts.check(collector != null ? fromProject : true);
    ClipSelection sel = new ClipSelection(clips);
    TrackMapping mapping = TrackMapper.create(sel, parent.getTrack(), targetProject, move, collector);
    SelectionResult result = placeLauncherClips(targetHost, sel, parent, format, mapping, firstLane,
      fromProject, collector);
    return result;
  }
  
  /**
   * Shifts or pastes the selected launcher slots so that the parent lands at firstLane on its
   * mapped track. pasteOnFly is set when fromProject is true, the clips come from another project,
   * or a format is given; then placement works from copies, otherwise clips are moved inside the
   * project.
   */
  public static SelectionResult placeLauncherClips(Project targetHost, ClipSelection sel,
      Source parent, SourceFormat format, TrackMapping mapping, int firstLane,
      boolean fromProject, PlacementCollector collector) {
    assert Asserts.check(sel != null);
    assert Asserts.check(parent != null);
    assert Asserts.check(mapping != null);
    assert Asserts.check(collector != null ? fromProject : true);
    Project from = sel.getProject();
    boolean pasteOnFly = (fromProject ||
                          from != targetHost ||
                          format != null);
    int sceneCount = targetHost.getRootTrackGroup().getScenes().getCount();
    // The shift is firstLane minus the parent's slot, clamped so the topmost selected slot stays
    // at 0 or below: slots 2 to 4, parent at 3, firstLane 0 gives a shift of -3 clamped to -2,
    // placing the clips at 0 to 2.
    int slotOffsetDelta = firstLane - parent.getSlotIndex();
    int minSlotOffset = -sel.getFirstSlotIndex();
    int slotOffsetValue = Math.max(slotOffsetDelta, minSlotOffset);
    boolean fullSingleTrackShift = true;
    // fullSingleTrackShift stays true only if every selected track maps onto itself.
    Iterator i = sel.getTracks().iterator();
    while (i.hasNext()) {
      Track2 track = (Track2)i.next();
      if (track != mapping.map(track)) {
        fullSingleTrackShift = false;
        break;
      }
    }
    // No shift and no track change means nothing moves, so the original sources and parent are
    // returned, or null when a collector is used.
    if (slotOffsetValue == 0 && fullSingleTrackShift) {
      return (collector == null) ? new SelectionResult(sel.getSources(), parent) : null;
    }
    // An in-place move brackets slot edits with beginSlotChanges and endSlotChanges on each track,
    // but only when all tracks map onto themselves; every selected slot is prepared for the move
    // beforehand.
    if (!pasteOnFly) {
      if (fullSingleTrackShift) {
        i = sel.getTracks().iterator();
        while (i.hasNext()) {
          Track2 track = (Track2)i.next();
          track.beginSlotChanges();
        }
      }
      Iterator i2 = sel.getSlots().iterator();
      while (i2.hasNext()) {
        HostContext slot = (HostContext)i2.next();
        slot.prepareMove();
      }
    }
    // Scenes needed cover the last selected slot and the parent after shifting: last slot 4 with
    // shift 3 needs 8, so 6 existing scenes grow by 2.
    int maxSlots = sel.getLastSlotIndex();
    int requiredSlots = maxSlots + 1 + slotOffsetValue;
    int anchorLane = parent.getSlotIndex();
    requiredSlots = Math.max(requiredSlots, anchorLane + 1 + slotOffsetValue);
    int sceneChange = requiredSlots - sceneCount;
    if (collector != null) {
      // The collector receives the parent's distance from the top selected slot as its first slot,
      // plus the required scene count.
      int tmpLaneOffset = parent.getSlotIndex() - sel.getFirstSlotIndex();
      collector.setFirstSlot(tmpLaneOffset);
      collector.setSlotCount(requiredSlots);
    }
    if (sceneChange > 0 && collector == null) {
      targetHost.getRootTrackGroup().addScenes(sceneChange);
    }
    // Scene labels are shifted only when writing directly; pasteOnFly is passed as shiftClipSlots'
    // move flag.
    if (collector == null) {
      shiftClipSlots(sel, mapping, pasteOnFly, slotOffsetValue);
    }
    i = sel.getTracks().iterator();
    while (i.hasNext()) {
      Track2 oldTrack = (Track2)i.next();
      Track2 mappedTrack = mapping.map(oldTrack);
      if (mappedTrack != null) {
        Iterator i2 = sel.getSlotsOf(oldTrack).iterator();
        while (i2.hasNext()) {
          HostContext oldSlot = (HostContext)i2.next();
          // Each slot keeps its position relative to the others and moves by the same shift.
          int lane = oldSlot.getPosition().getIndex() + slotOffsetValue;
          ClipEditorBase editor = null;
          // A given format converts the slot first; the selection's own clip for the slot is used
          // when there is no format or the conversion gives null.
          if (format != null) {
            editor = format.convert(oldSlot);
          }
          if (editor == null) {
            editor = sel.getClipFor(oldSlot);
          }
          placeClipInSlot(from, oldTrack, oldSlot, editor, sel, targetHost,
            mappedTrack, lane, pasteOnFly, mapping, collector);
        }
      }
    }
    if (!pasteOnFly && fullSingleTrackShift) {
      i = sel.getTracks().iterator();
      while (i.hasNext()) {
        Track2 track = (Track2)i.next();
        track.endSlotChanges();
      }
    }
    // The shift value is passed in the laneHeader position, so the reported slots are the
    // selection's scene rows moved by the shift.
    return (collector == null) ? collectTimeSelectionSlots(targetHost, slotOffsetValue, sel, parent, mapping) : null;
  }
  
  /** Walks the scenes against the shift direction so no label is overwritten before it is read. */
  private static void shiftClipSlots(ClipSelection sel, TrackMapping mapping,
      boolean move, int slotOffset) {
    // With a shift of +1 over rows 1 and 2, row 2 goes to 3 before row 1 goes to 2, so row 2's
    // label is read before it is overwritten; negative or zero shifts walk forward.
    List lanes = sel.getSceneIndices();
    if (slotOffset > 0) {
      for (int i = lanes.size() - 1; i >= 0; i--) {
        int lane = ((Integer)lanes.get(i)).intValue();
        shiftClipSlot(sel, mapping, move, slotOffset, lane);
      }
    } else {
      for (int i = 0; i < lanes.size(); i++) {
        int lane = ((Integer)lanes.get(i)).intValue();
        shiftClipSlot(sel, mapping, move, slotOffset, lane);
      }
    }
  }
  
  /**
   * Only nodes that are TypedTreeGroup carry scene labels here; other selected nodes are skipped.
   */
  private static void shiftClipSlot(ClipSelection sel, TrackMapping mapping,
      boolean move, int slotOffset, int slot) {
    int newSlot = slot + slotOffset;
    List trees = sel.getTrackNodes();
    for (Iterator i = trees.iterator(); i.hasNext();) {
      TypedNode tree = (TypedNode)i.next();
      if (!(tree instanceof TypedTreeGroup)) {
        continue;
      }
      TypedTreeGroup group = (TypedTreeGroup)tree;
      shiftTrackTree(group, mapping, slot, newSlot, move);
    }
  }
  
  /**
   * Copies the label of the group and then recurses into child groups, so nested groups shift
   * their labels too; a group without a mapping skips the copy but its children are still visited.
   */
  private static void shiftTrackTree(TypedTreeGroup oldTrack, TrackMapping mapping,
      int oldSlot, int newSlot, boolean move) {
    TypedTreeGroup newTrack = mapping.map(oldTrack);
    assert Asserts.check(newTrack != null);
    if (newTrack != null) {
      copyTrackNames(oldTrack, newTrack, oldSlot, newSlot, move);
    }
    Iterator i = oldTrack.getChildren().iterator();
    while (i.hasNext()) {
      TypedNode child = (TypedNode)i.next();
      if (child instanceof TypedTreeGroup) {
        TypedTreeGroup childGroup = (TypedTreeGroup)child;
        shiftTrackTree(childGroup, mapping, oldSlot, newSlot, move);
      }
    }
  }
  
  /**
   * Copies the scene label name from oldSlot of the old group to newSlot of the mapped group; when
   * move is false the old label's name is then set to an empty string.
   */
  private static void copyTrackNames(TypedTreeGroup oldTrack, TypedTreeGroup newTrack,
      int oldSlot, int newSlot, boolean move) {
    assert Asserts.check(oldTrack != null);
    assert Asserts.check(newTrack != null);
    assert Asserts.check(oldSlot >= 0);
    assert Asserts.check(newSlot >= 0);
    TrackLabel label = oldTrack.getSceneLabel(oldSlot);
    String name = label.getName();
    newTrack.getSceneLabel(newSlot).setName(name);
    if (!move) {
      label.setName("");
    }
  }
  
  /**
   * Writes, or records in the collector, one slot's clip at the given lane of the destination
   * track. Here move carries the caller's pasteOnFly value.
   */
  private static void placeClipInSlot(Project fromHost, Track2 oldTrack,
      HostContext oldSlot, ClipEditorBase editor, ClipSelection sel,
      Project toHost, Track2 destTrack, int lane, boolean move,
      TrackMapping mapping, PlacementCollector collector) {
    assert Asserts.check(fromHost != null);
    assert Asserts.check(oldTrack != null);
    assert Asserts.check(oldSlot != null);
    assert Asserts.check(toHost != null);
    assert Asserts.check(destTrack != null);
    assert Asserts.check(collector != null ? move : true);
    assert Asserts.check(fromHost != toHost ? move : true);
    // A lane past the track's slot count uses an overflow slot: with 8 slots, lane 9 takes
    // overflow slot 1. This is expected only while collecting.
    int anchorLane = destTrack.getSlots().getCount();
    HostContext dest = null;
    if (lane >= anchorLane) {
      assert Asserts.check(collector != null);
      dest = destTrack.getSlots().getOverflowSlot(lane - anchorLane);
    } else {
      dest = destTrack.getSlots().getSlot(lane);
    }
    // A slot mapped onto itself needs no change.
    if (oldSlot == dest) {
      return;
    }
    ClipEditorBase pasteCandidate = null;
    // Without move and within one host the editor object itself is placed; otherwise a DUPLICATE
    // copy is made, or nothing when there is no editor.
    if (!move && fromHost == toHost) {
      pasteCandidate = editor;
    } else if (editor != null) {
      pasteCandidate = (ClipEditorBase)editor.copy(ClipPasteKind.DUPLICATE);
    }
    if (pasteCandidate != null) {
      // Remapping passes true when the destination track is activated or slots are written
      // directly.
      pasteCandidate.remapTracks(oldTrack, destTrack, mapping, (destTrack.isActivated() || collector == null));
    }
    // An empty source slot without a stop marker places nothing, leaving the destination as it
    // was.
    if ((pasteCandidate == null) && (!oldSlot.hasStopMarker())) {
      return;
    }
    if (collector != null) {
      collector.add(destTrack, lane, pasteCandidate);
    } else {
      // An empty source slot that has a stop marker gives the destination a stop marker and a null
      // clip.
      if (pasteCandidate == null) {
        dest.setStopMarker(true);
      }
      dest.setClip((PaintTarget)pasteCandidate);
    }
  }
  
  /**
   * Asks whether to import tempo automation, and only when the context holds exactly one entry,
   * the target has no fixed content and is not activated, its project has tempo components, and
   * the entry carries tempo automation; any other case returns silently.
   */
  public static void importTempoAutomation(TypedNode target, TempoContext context, int index) {
    assert Asserts.check(target != null);
    assert Asserts.check(context != null);
    assert Asserts.check(index >= 0);
    if (context.getCount() != 1) {
      return;
    } else if (target.hasFixedContent() || target.isActivated()) {
      return;
    }
    Project p = target.getProject();
    if (p == null) {
      return;
    }
    if (p.getTempoComponents() == null) {
      return;
    }
    TempoEntry entry = context.getEntry(0);
    TempoEntryValue entryValue = (TempoEntryValue)entry.getValue();
    if (!entryValue.hasTempoAutomation()) {
      return;
    }
    // The entry's source file name is the only argument given to the question text.
    Object[] noticeKeys = { entry.getSource().getFile().getName() };
    TempoImportNotice notice = new TempoImportNotice(entryValue, p, index);
    UndoRegistry.showQuestion("should_import_tempo_automation_from_clip", noticeKeys, notice, null);
  }

  /** The undo step of clearing launcher slots. */
  static final class ClearSlotsDef extends ProductDefinition {
    final List srcs;
    ClearSlotsDef(List srcs) { this.srcs = srcs; }
    /**
     * recordNothing has an empty body, so this step writes nothing.
     */
    @Override
    protected void write(MessageWriter w) { recordNothing(w, srcs); }
  }

  /** The undo step of turning the selected slots' clips into new clips. */
  static final class ConvertSelectionDef extends ProductDefinition {
    final Project p;
    final Collection slots;
    ConvertSelectionDef(Project p, Collection slots) { this.p = p; this.slots = slots; }
    /**
     * Writes the slot identities of the converted clips, or marks the writer invalid for a clip
     * outside the project or without a slot.
     */
    @Override
    protected void write(MessageWriter w) { recordClipTracks(w, p, slots); }
  }

  /** The undo step of doubling clip lengths. */
  static final class DoubleClipLengthDef extends ProductDefinition {
    final Project p;
    final Collection clips;
    DoubleClipLengthDef(Project p, Collection clips) { this.p = p; this.clips = clips; }
    /**
     * Same record as the conversion: slot identities of the doubled clips, or an invalid mark.
     */
    @Override
    protected void write(MessageWriter w) { recordClipSlots(w, p, clips); }
  }

  /** The undo step of copying arranger clips to the launcher. */
  static final class CopyArrangerDef extends ProductDefinition {
    final List clips;
    final TreeItem conn;
    final TypedNode targetItem;
    final int targetLane;
    CopyArrangerDef(List clips, TreeItem conn, TypedNode targetItem, int targetLane) {
      this.clips = clips; this.conn = conn; this.targetItem = targetItem; this.targetLane = targetLane;
    }
    /**
     * recordCopyArranger has an empty body, so this step writes nothing.
     */
    @Override
    protected void write(MessageWriter w) { recordCopyArranger(w, clips, conn, targetItem, targetLane); }
  }

  /** The undo step of inserting tracks with arranger clips. */
  static final class InsertTracksDef extends ProductDefinition {
    final TypedTreeGroup group;
    final List clips;
    final TreeItem conn;
    final int trackIndex;
    final int targetLane;
    InsertTracksDef(TypedTreeGroup group, List clips, TreeItem conn, int trackIndex, int targetLane) {
      this.group = group; this.clips = clips; this.conn = conn; this.trackIndex = trackIndex; this.targetLane = targetLane;
    }
    /**
     * Only the target group's reference is written.
     */
    @Override
    protected void write(MessageWriter w) { recordInsertTracks(w, group, clips, conn, trackIndex, targetLane); }
  }

  /** The undo step of copying an arranger time selection to the launcher. */
  static final class CopyTimeSelectionDef extends ProductDefinition {
    final TypedNode fromTrack;
    final int laneHeader;
    final List clips;
    final TypedNode toTrack;
    CopyTimeSelectionDef(TypedNode fromTrack, int laneHeader, List clips, TypedNode toTrack) {
      this.fromTrack = fromTrack; this.laneHeader = laneHeader; this.clips = clips; this.toTrack = toTrack;
    }
    /**
     * recordCopyTimeSelection has an empty body, so this step writes nothing.
     */
    @Override
    protected void write(MessageWriter w) { recordCopyTimeSelection(w, fromTrack, laneHeader, clips, toTrack); }
  }

  /** The undo step of inserting tracks from an arranger time selection. */
  static final class InsertTimeSelectionDef extends ProductDefinition {
  }

  /** The undo step of inserting tracks with launcher clips. */
  static final class InsertLauncherDef extends ProductDefinition {
    final TypedTreeGroup group;
    final List clips;
    final Source parent;
    final int trackIndex;
    final int firstLane;
    final boolean fromProject;
    InsertLauncherDef(TypedTreeGroup group, List clips, Source parent, int trackIndex, int firstLane, boolean fromProject) {
      this.group = group; this.clips = clips; this.parent = parent; this.trackIndex = trackIndex;
      this.firstLane = firstLane; this.fromProject = fromProject;
    }
    /**
     * Only the target group's reference is written.
     */
    @Override
    protected void write(MessageWriter w) { recordLauncherClips(w, group, clips, parent, trackIndex, firstLane, fromProject); }
  }

  /** The undo step of moving or copying launcher clips. */
  static final class MoveLauncherDef extends ProductDefinition {
    final List clips;
    final Source parent;
    final TypedNode targetProject;
    final int firstLane;
    final boolean move;
    MoveLauncherDef(List clips, Source parent, TypedNode targetProject, int firstLane, boolean move) {
      this.clips = clips; this.parent = parent; this.targetProject = targetProject; this.firstLane = firstLane; this.move = move;
    }
    /**
     * recordLauncherMove has an empty body, so this step writes nothing.
     */
    @Override
    protected void write(MessageWriter w) { recordLauncherMove(w, clips, parent, targetProject, firstLane, move); }
  }

  /** Copies arranger clips once the source tracks' devices are handled. */
  static final class CopyArrangerAction implements Runnable {
    final Project toProject;
    final List clips;
    final TreeItem conn;
    final ArrangerSourceFormat format;
    final TypedNode targetItem;
    final int targetLane;
    final boolean move;
    final ResultCallback callback;
    CopyArrangerAction(Project toProject, List clips, TreeItem conn, ArrangerSourceFormat format,
        TypedNode targetItem, int targetLane, boolean move, ResultCallback callback) {
      this.toProject = toProject; this.clips = clips; this.conn = conn; this.format = format;
      this.targetItem = targetItem; this.targetLane = targetLane; this.move = move; this.callback = callback;
    }
    @Override
    public void run() {
      // Runs the copy inside its own undo step once DeviceDispatch calls it.
      doCopyArrangerClips(toProject, clips, conn, format, targetItem, targetLane, move, callback);
    }
  }

  /** Inserts tracks with arranger clips once the source tracks' devices are handled. */
  static final class InsertTracksWithClipsDef implements Runnable {
    final Project p;
    final TypedTreeGroup group;
    final List clips;
    final TreeItem conn;
    final ArrangerSourceFormat format;
    final int trackIndex;
    final int targetLane;
    final boolean move;
    final ResultCallback callback;
    InsertTracksWithClipsDef(Project p, TypedTreeGroup group, List clips, TreeItem conn, ArrangerSourceFormat format,
        int trackIndex, int targetLane, boolean move, ResultCallback callback) {
      this.p = p; this.group = group; this.clips = clips; this.conn = conn; this.format = format;
      this.trackIndex = trackIndex; this.targetLane = targetLane; this.move = move; this.callback = callback;
    }
    @Override
    public void run() {
      // Runs the insert inside its own undo step once DeviceDispatch calls it.
      insertTracksGuarded(p, group, clips, conn, format, trackIndex, targetLane, move, callback);
    }
  }

  /** Inserts tracks with launcher clips once the source tracks' devices are handled. */
  static final class InsertLauncherClipsDef implements Runnable {
    final Project targetHost;
    final TypedTreeGroup group;
    final List clips;
    final Source parent;
    final SourceFormat format;
    final int trackIndex;
    final int firstLane;
    final boolean move;
    final boolean fromProject;
    final ResultCallback callback;
    InsertLauncherClipsDef(Project targetHost, TypedTreeGroup group, List clips, Source parent, SourceFormat format,
        int trackIndex, int firstLane, boolean move, boolean fromProject, ResultCallback callback) {
      this.targetHost = targetHost; this.group = group; this.clips = clips; this.parent = parent; this.format = format;
      this.trackIndex = trackIndex; this.firstLane = firstLane; this.move = move; this.fromProject = fromProject;
      this.callback = callback;
    }
    @Override
    public void run() {
      // Runs the insert inside its own undo step and reports its result to the callback.
      insertLauncherClipsGuarded(targetHost, group, clips, parent, format, trackIndex, firstLane, move, fromProject, callback);
    }
  }

  /** Runs a pending time-selection copy with the parameters the edit stored. */
  static void applyEdit(TypedNode fromTrack, Project fromHost, int laneHeader, List clips,
      TypedNode toTrack, double trackWidth, double targetY, Quantization format, boolean move,
      ResultCallback callback, PendingEdit state) throws TrackException {
    // The stored format is cast to ArrangerSourceFormat, so it must be one at runtime; the state
    // is passed as the collector, so placements are recorded in it rather than written.
    copyTimeSelectionToHost(fromHost, fromTrack, laneHeader, clips, toTrack, trackWidth, targetY,
      (ArrangerSourceFormat)format, move, callback, state);
  }

  /** Places the launcher clips of items, taken from source, into target's launcher at slot. */
  public static void insertLauncherSource(Project p, List items, Source source, TypedNode target,
      int slot, boolean copy, boolean preserveOffset) throws TrackException {
    // Hands the work to the target node with the items, slot and copy flag, passing null for its
    // last two arguments.
    target.placeLauncherClips(items, slot, copy, null, null);
  }

  /** Like insertLauncherSource, reporting to completion. */
  public static void insertLauncherSourceWithCallback(Project p, List items, Source source, TypedNode target,
      int slot, boolean copy, boolean preserveOffset, CopyParams params, Completion completion) {
    // A TrackException calls fail and returns, so complete runs only when insertLauncherSource
    // returns normally; other exceptions propagate past both.
    try {
      insertLauncherSource(p, items, source, target, slot, copy, preserveOffset);
    } catch (TrackException e) {
      if (completion != null) {
        completion.fail(e);
      }
      return;
    }
    if (completion != null) {
      completion.complete();
    }
  }
}
