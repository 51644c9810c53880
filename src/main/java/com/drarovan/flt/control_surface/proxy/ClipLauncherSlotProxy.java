/*
 * Mirrors one clip-launcher target node, either a slot (Scene2) or a scene (Scene), into
 * observable values that a control surface reads: selection, content, playing, recording, queued
 * states, name and color. connectToTarget resets those values, hooks the session navigator's
 * selection and then takes the slot path or the scene path. In the slot path the proxy also
 * attaches to the slot's clip whenever one is present. Listeners on the clip or scene push changes
 * through the set* methods, and each change re-derives a combined playback state that is reported
 * to the owning bank by slot index. Control-surface actions are posted with exec; the do*
 * counterparts run on the document thread and re-read the target before acting.
 */
package com.drarovan.flt.control_surface.proxy;

import static unnamed.Assertions3.check;
import static unnamed.Assertions3.checkThread;

import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.extension.controller.api.ClipLauncherSlot;
import com.drarovan.extension.controller.api.ClipLauncherSlotOrScene;
import com.drarovan.extension.controller.api.InsertionPoint;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.extension.controller.api.SettableColorValue;
import com.drarovan.extension.controller.api.StringValue;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.control_surface.values.ComputedBooleanValue;
import com.drarovan.flt.control_surface.values.ComputedIntegerValue;
import com.drarovan.flt.control_surface.values.ComputedStringValue;
import com.drarovan.flt.control_surface.values.SettableColorValueProxy;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.AbstractDocumentView;
import unnamed.BoolSwitchController;
import unnamed.ClipRangeException;
import unnamed.Component;
import unnamed.ContainerNode2;
import unnamed.ContentCopier;
import unnamed.CountValue;
import unnamed.EventHandler;
import unnamed.EventListener;
import unnamed.ItemListObserver;
import unnamed.MeterSource;
import unnamed.NextSceneInsertionPoint;
import unnamed.PaintTarget;
import unnamed.Parameter;
import unnamed.ParameterBrowser;
import unnamed.PreviousSceneInsertionPoint;
import unnamed.ReplaceSlotInsertionPoint;
import unnamed.Scene;
import unnamed.Scene2;
import unnamed.SlotParameter;
import unnamed.ValuePair3;
import unnamed.ViewTab;

public class ClipLauncherSlotProxy extends
		ControlSurfaceDocumentObjectProxy < ContainerNode2 > implements ClipLauncherSlot, BankItemWithPosition {

   /**
    * The event pair carries the new clip first and the old one second. The old clip is detached
    * before the new one is attached, because connectToClip asserts that mClip is already null.
    */
   private EventListener mClipListener = (EventHandler< ValuePair3< PaintTarget, PaintTarget > >) event -> {
      final ValuePair3< PaintTarget, PaintTarget > eventPair = (ValuePair3< PaintTarget, PaintTarget >) event;
      if (eventPair.getSecond() != null) {
         disconnectFromClip(eventPair.getSecond());
      }
      if (eventPair.getFirst() != null) {
         connectToClip(eventPair.getFirst());
      }
   };


   /**
    * Registered only on the per-scene mClipCount, so it drives hasContent in scene mode. For
    * example, a count of 3 gives true and a count of 0 gives false.
    */
   private EventListener mClipCountListener = new EventHandler< Integer >() {
      @Override
      public void eventOccurred(Object eventObject) {
         ValuePair3< Integer, Integer > args = (ValuePair3< Integer, Integer >) eventObject;
         mHasContent.setBoolValue(args.getFirst() > 0);
      }
   };
   /**
    * Shared by clips and scenes. mSlot being null means scene mode; there a false event triggers a
    * rescan of every clip, so the scene still reads as playing while any one clip plays. A true
    * event, or any event in slot mode, is applied directly.
    */
   EventListener mIsPlayingListener = new EventHandler< Boolean >() {
      @Override
      public void eventOccurred(Object eventObject) {
         ValuePair3< Boolean, Boolean > args = (ValuePair3< Boolean, Boolean >) eventObject;
         boolean playing = args.getFirst();
         if (!playing && mSlot == null) {
            updateSceneIsPlaying();
         } else {
            setIsPlaying(playing);
         }
      }
   };
   /**
    * Same scheme as the playing listener: in scene mode a false value is replaced by a scan over
    * the scene's clips, and a true value is applied directly.
    */
   EventListener mIsRecordingListener = new EventHandler< Boolean >() {

      @Override
      public void eventOccurred(Object eventObject) {

         ValuePair3< Boolean, Boolean > args = (ValuePair3< Boolean, Boolean >) eventObject;
         Boolean recording = args.getFirst();
         if (!recording && mSlot == null) {
            updateSceneIsRecording();
         } else {
            setIsRecording(recording);
         }
      }
   };
   /**
    * Registered on clips and, in scene mode, twice on the scene (as both its playback-queued and
    * its queued-state listener). A false value in scene mode is re-derived from the clips.
    */
   EventListener mIsPlaybackQueuedListener = new EventHandler< Boolean >() {
      @Override
      public void eventOccurred(Object eventObject) {
         ValuePair3< Boolean, Boolean > args = (ValuePair3< Boolean, Boolean >) eventObject;
         Boolean queued = args.getFirst();
         if (!queued && mSlot == null) {
            updateSceneIsPlaybackQueued();
         } else {
            setIsPlaybackQueued(queued);
         }
      }
   };
   /**
    * Only slots register this listener; in scene mode the recording-queued flag stays false.
    */
   private EventListener mIsRecordingQueuedListener = (EventHandler< ValuePair3< Boolean, Boolean > >) event -> {
      final ValuePair3< Boolean, Boolean > eventPair = (ValuePair3< Boolean, Boolean >) event;
      setIsRecordingQueued(eventPair.getFirst());
   };
   /**
    * Scene-mode only; it copies the scene's own has-content flag into hasContent.
    */
   private EventListener mHasContentListener = new EventHandler< Boolean >() {
      @Override
      public void eventOccurred(Object args0) {
         ValuePair3< Boolean, Boolean > args = (ValuePair3< Boolean, Boolean >) args0;
         mHasContent.setBoolValue(args.getFirst());
      }
   };

   private EventListener mIsSelectedListener = new ClipLauncherSlotProxyClosure6(this);
   private EventListener mClipNameListener = (EventHandler< ValuePair3< String, String > >) event -> {
      final ValuePair3< String, String > eventPair = (ValuePair3< String, String >) event;
      final String newName = eventPair.getFirst();
      setName(newName);
   };
   private ItemListObserver mClipsListener = new ClipLauncherSlotProxyClosure7(this, false);
   /**
    * Owning bank. Its mIsIndicating, mShouldTreatAsTrack and mIsStopQueued fields are read here,
    * and it receives slotPlaybackStateChanged notifications.
    */
   private final ClipLauncherSlotBankProxy mSlotsBankProxy;
   private Scene mScene;
   /**
    * connectToTarget sets only one of mScene and mSlot. The listeners test mSlot == null to tell
    * scene mode from slot mode.
    */
   Scene2 mSlot;
   /**
    * Attached clip in slot mode. It stays null for an empty slot and in scene mode, so the
    * stop-queued branch of updatePlaybackState can only match in slot mode.
    */
   private PaintTarget mClip;
   private GroupTrack mTrackGroup;
   /**
    * Last state pair sent to the bank, starting at 0 and false. It lets updatePlaybackState notify
    * only when the pair actually changes.
    */
   private int mPlaybackState;
   private boolean mQueuedState;
   private final SettableColorValueProxy mColor;
   /**
    * Slot position within the bank, used as the key in slotPlaybackStateChanged.
    */
   private int mIndex;
   /**
    * Created fresh on each connectToScene and set back to null on disconnect.
    */
   CountValue mClipCount;
   /**
    * The session navigator. It stays null when no session exists for the target's document, and
    * the duplicate and create actions then skip their selection steps.
    */
   private BoolSwitchController mSlotSelection;
   private final ComputedIntegerValue mSceneIndex;
   final ComputedBooleanValue mIsSelected;
   final ComputedBooleanValue mHasContent;
   private final ComputedBooleanValue mIsPlaying;
   private final ComputedBooleanValue mIsPlaybackQueued;
   private final ComputedBooleanValue mIsRecording;
   private final ComputedBooleanValue mIsRecordingQueued;
   private final ComputedBooleanValue mIsStopQueued;
   private final ComputedStringValue mName;

   private final NextSceneInsertionPoint mNextSceneInsertionPoint =
		 new NextSceneInsertionPoint(this);
   private final PreviousSceneInsertionPoint mPreviousSceneInsertionPoint =
		 new PreviousSceneInsertionPoint(this);

   private final ReplaceSlotInsertionPoint mReplaceInsertionPoint = new ReplaceSlotInsertionPoint(this);

   /**
    * All values start false, zero or empty, and no target is attached until connectToTarget runs.
    */
   public ClipLauncherSlotProxy(ClipLauncherSlotBankProxy slotsBankProxy, int index) {
      super(slotsBankProxy);
      assert check(slotsBankProxy != null);
      assert check(index >= 0);
      mSlotsBankProxy = slotsBankProxy;
      mIndex = index;
      mSceneIndex = new ComputedIntegerValue(this, 0);
      mIsSelected = new ComputedBooleanValue(this, false);
      mHasContent = new ComputedBooleanValue(this, false);
      mIsPlaying = new ComputedBooleanValue(this, false);
      mIsPlaybackQueued = new ComputedBooleanValue(this, false);
      mIsRecording = new ComputedBooleanValue(this, false);
      mIsRecordingQueued = new ComputedBooleanValue(this, false);
      mIsStopQueued = new ComputedBooleanValue(this, false);
      mName = new ComputedStringValue(this);
      mColor = new SettableColorValueProxy(this);
   }

   @Override
   public Class getTargetType() {
      return ContainerNode2.class;
   }

   /**
    * The document is found by walking up the node's ancestors to the first ProjectDocument.
    */
   protected ProjectDocument getDocumentFromTarget(ContainerNode2 cn) {
      return cn.getAncestor(ProjectDocument.class);
   }

   @Override
   public ComputedIntegerValue getBankItemPosition() {
      return mSceneIndex;
   }

   @Override
   public IntegerValue sceneIndex() {
      return mSceneIndex;
   }

   /**
    * Values are reset before attaching so nothing from a previous target remains. Selection is an
    * identity comparison between the navigator's selected value and cn, and the node indicates
    * only while the bank has indicating switched on. A Scene2 target goes to the slot path; any
    * other node is cast to Scene.
    */
   protected void connectToTarget(ContainerNode2 cn) {
      assert check(cn != null);
      mHasContent.setBoolValue(false);
      setIsPlaying(false);
      setIsRecording(false);
      setIsPlaybackQueued(false);
      setName("");
      AbstractDocumentView session = StudioApplication.getInstance().findSessionFor(
		    cn.getContext().getDocument());
      if (session != null) {
         mSlotSelection = session.getNavigator();
         MeterSource selectionSource = mSlotSelection.getSelectedValue();
         selectionSource.addListener(mIsSelectedListener);
         mIsSelected.setBoolValue(selectionSource.getValue() == cn);
      } else {
         mIsSelected.setBoolValue(false);
      }
      if (mSlotsBankProxy.mIsIndicating) {
         cn.startIndicating();
      }
      if (cn instanceof Scene2) {
         connectToSlot((Scene2) cn);
      } else {
         connectToScene((Scene) cn);
      }
   }

   /**
    * Undoes connectToTarget. The path is chosen by identity with mSlot, and otherwise the node
    * must be the connected scene. Every value is then reset, and the bank's setIsStopQueued is
    * called with false.
    */
   protected void disconnectFromTarget(ContainerNode2 cn) {
      assert check(cn != null);
      if (cn == mSlot) {
         disconnectFromSlot(mSlot);
      } else {
         assert check(mScene == cn);
         disconnectFromScene(mScene);
      }

      if (mSlotSelection != null) {
         mSlotSelection.getSelectedValue().removeListener(mIsSelectedListener);
         mSlotSelection = null;
      }
      if (mSlotsBankProxy.mIsIndicating) {
         cn.stopIndicating();
      }
      mIsSelected.setBoolValue(false);
      mHasContent.setBoolValue(false);
      setIsPlaying(false);
      setIsRecording(false);
      setIsPlaybackQueued(false);
      mSlotsBankProxy.setIsStopQueued(false);
      setIsRecordingQueued(false);
      mColor.clearTarget();
      setName("");
   }

   /**
    * Requires that no slot is attached. The recording-queued flag is seeded before its listener is
    * added, and the clip listener is added before any existing clip is attached, so later clip
    * swaps are also observed.
    */
   public void connectToSlot(Scene2 slot) {
      assert check(mSlot == null);
      mSlot = slot;
      setIsRecordingQueued(mSlot.isRecordingQueued());
      mSlot.addRecordingQueuedListener(mIsRecordingQueuedListener);
      mSlot.addClipListener(mClipListener);
      if (mSlot.getClip() != null) {
         connectToClip(mSlot.getClip());
      }
   }

   /**
    * The clip is detached first, while mClip is still set, so its four listeners are removed
    * before the slot's own listeners go.
    */
   public void disconnectFromSlot(Scene2 slot) {
      assert check(mSlot != null);
      assert check(mSlot == slot);
      if (mClip != null) {
         disconnectFromClip(mClip);
      }
      slot.removeClipListener(mClipListener);

      slot.removeRecordingQueuedListener(mIsRecordingQueuedListener);

      mSlot = null;
   }

   /**
    * Seeds every value from the clip before adding listeners and binds the color proxy to the
    * clip's color and color target. Each set* call may recompute the playback state.
    */
   private void connectToClip(PaintTarget clip) {
      assert check(mClip == null);
      mClip = clip;
      mHasContent.setBoolValue(true);
      setIsPlaying(clip.isPlaying());
      setIsRecording(clip.isRecording());
      setIsPlaybackQueued(clip.isPlaybackQueued());

      mColor.setTarget(clip.getColor(), clip.getColorTarget());
      setName(clip.getName());
      clip.addPlayingListener(mIsPlayingListener);
      clip.addRecordingListener(mIsRecordingListener);

      clip.addPlaybackQueuedListener(mIsPlaybackQueuedListener);

      clip.addNameListener(mClipNameListener);
   }

   /**
    * Removes the same four listeners connectToClip added, then clears the color and resets the
    * values the clip drove. The recording-queued flag is left alone because it belongs to the
    * slot.
    */
   private void disconnectFromClip(PaintTarget clip) {
      assert check(mClip != null);
      clip.removePlayingListener(mIsPlayingListener);
      clip.removeRecordingListener(mIsRecordingListener);
      clip.removePlaybackQueuedListener(mIsPlaybackQueuedListener);
      clip.removeNameListener(mClipNameListener);
      mClip = null;
      mHasContent.setBoolValue(false);
      mColor.clearTarget();
      setIsPlaying(false);
      setIsRecording(false);
      setIsPlaybackQueued(false);
      setName("");
   }

   /**
    * Requires no scene to be connected. The scene's grandparent is cast to GroupTrack, so a
    * different grandparent type throws ClassCastException. The values are seeded from the scene,
    * and the closing updateSceneIsPlaying replaces the scene's own playing flag with a scan of its
    * clips.
    */
   private void connectToScene(Scene scene) {
      assert check(mTrackGroup == null);
      assert check(scene != null);
      assert check(mScene == null);
      mTrackGroup = (GroupTrack) scene.getParent().getParent();
      mScene = scene;
      mColor.setTarget(scene.getColor(), scene.getColorTarget());
      mHasContent.setBoolValue(scene.hasContent());
      setIsPlaying(scene.isPlaying());
      setIsPlaybackQueued(scene.isPlaybackQueued());
      setIsRecording(scene.isRecording());
      setName(scene.getName());
      // Scenes have no recording-queued source here, so the flag is forced to false.
      setIsRecordingQueued(false);
      scene.addPlaybackQueuedListener(mIsPlaybackQueuedListener);
      scene.addNameListener(mClipNameListener);
      scene.addPlayingListener(mIsPlayingListener);
      scene.addQueuedStateListener(mIsPlaybackQueuedListener);
      scene.addHasContentListener(mHasContentListener);
      scene.addRecordingListener(mIsRecordingListener);
      // A new count starts at 0 for each connection; its listener turns the count into hasContent.
      mClipCount = new CountValue(0);
      mClipCount.addListener(mClipCountListener);
      mClipsListener.addSource(scene.getClipsSource());
      updateSceneIsPlaying();
   }

   /**
    * Detaches in roughly reverse order. The clips source is removed before mClipCount is cleared,
    * and the values are reset last, after the listeners have been removed.
    */
   private void disconnectFromScene(Scene scene) {
      assert check(mTrackGroup != null);
      mClipsListener.removeSource(scene.getClipsSource());
      mClipCount.removeListener(mClipCountListener);
      mClipCount = null;
      scene.removePlaybackQueuedListener(mIsPlaybackQueuedListener);
      scene.removeNameListener(mClipNameListener);
      scene.removePlayingListener(mIsPlayingListener);
      scene.removeQueuedStateListener(mIsPlaybackQueuedListener);
      scene.removeHasContentListener(mHasContentListener);
      scene.removeRecordingListener(mIsRecordingListener);
      mScene = null;
      mTrackGroup = null;
      mHasContent.setBoolValue(false);
      mColor.clearTarget();
      setIsPlaying(false);
      setIsRecording(false);
      setIsRecordingQueued(false);
      setIsPlaybackQueued(false);
      setName("");
   }

   /**
    * Runs on the control-surface thread and posts the work; doLaunch reads the target again on the
    * document thread and does nothing if the target is null.
    */
   @Override
   public void launch() {
      assert check(isControlSurfaceThread());
      exec(this::doLaunch);
   }

   private void doLaunch() {
      assert check(isDocumentThread());
      ContainerNode2 target = getTarget();
      if (target != null) {
         target.launch(true);
      }
   }

   /**
    * Recording applies only in slot mode; in scene mode doRecordClip does nothing.
    */
   public void recordClip() {
      assert check(isControlSurfaceThread());
      exec(this::doRecordClip);
   }

   private void doRecordClip() {
      assert check(isDocumentThread());
      if (mSlot != null) {
         mSlot.record();
      }
   }

   public void showInEditor() {
      assert check(isControlSurfaceThread());
      exec(this::doShowInEditor);
   }

   /**
    * Selects the target node in its document's clip selection. It does nothing without a target or
    * a document.
    */
   private void doShowInEditor() {
      assert check(isDocumentThread());
      ContainerNode2 target = getTarget();
      if (target != null) {
         ProjectDocument document = target.getContext().getDocument();
         if (document != null) {
            document.getViewContext().getClipSelection().select(target);
         }
      }
   }

   /**
    * The length is checked on the calling thread, so the exception reaches the caller and not the
    * document thread. For example, 0 throws and 4 posts a request for a 4-beat clip.
    */
   public void createEmptyClip(final int lengthInBeats) {
      assert check(isControlSurfaceThread());
      if (lengthInBeats <= 0) {
         throw new ClipRangeException("lengthInBeats must be > 0");
      }
      exec(() -> doCreateEmptyClip(lengthInBeats));
   }

   /**
    * Acts only when the bank treats the slots as a track, a slot is attached and that slot is
    * empty. It creates the clip and sets its content length in beats. When a navigator exists, it
    * then selects and refreshes the slot and shows the launcher-clips tab for the session.
    */
   private void doCreateEmptyClip(final int lengthInBeats) {
      assert check(isDocumentThread());

      if (mSlotsBankProxy.mShouldTreatAsTrack && mSlot != null) {
         if (mSlot.getClip() == null) {
            mSlot.createClip();
            mSlot.getClip().getContent().setLength(lengthInBeats);
            if (mSlotSelection != null) {
               mSlotSelection.selectSlot(mSlot);
               mSlotSelection.refresh();
               ProjectDocument document = mSlotSelection.getProjectDocument();
               AbstractDocumentView session = StudioApplication.getInstance().findSessionFor(document);
               StudioApplication.getInstance().getNotices().forView(session).showTab(
				     ViewTab.LAUNCHER_CLIPS);
            }
         }
      }
   }

   public void deleteClip() {
      assert check(isControlSurfaceThread());
      exec(this::doDeleteClip);
   }

   /**
    * Deletes only when the slot holds a clip, so an empty slot or scene mode is a no-op.
    */
   private void doDeleteClip() {
      assert check(isDocumentThread());

      if (mSlot != null) {
         if (mSlot.getClip() != null) {
            mSlot.deleteClip();
         }
      }
   }

   public void duplicateClip() {
      assert check(isControlSurfaceThread());
      exec(this::doDuplicateClip);
   }

   /**
    * Needs both a slot and a navigator. The slot is selected and refreshed first so the
    * navigator's copier works on this slot; the content is copied only when canCopy allows it.
    */
   private void doDuplicateClip() {
      assert check(isDocumentThread());

      if (mSlot != null && mSlotSelection != null) {
         mSlotSelection.selectSlot(mSlot);
         mSlotSelection.refresh();
         ContentCopier copier = mSlotSelection.getTarget();
         if (copier.canCopy()) {
            copier.copyContent();
         }
      }
   }

   @Override
   public BooleanValue isSelected() {
      return mIsSelected;
   }

   @Override
   public BooleanValue hasContent() {
      return mHasContent;
   }

   @Override
   public BooleanValue isPlaying() {
      return mIsPlaying;
   }

   /**
    * Shared pattern with the other state setters: writing only on a real change keeps repeated
    * events from recomputing and from notifying the bank.
    */
   final void setIsPlaying(boolean isPlaying) {
      if (mIsPlaying.getBoolValue() != isPlaying) {
         mIsPlaying.setBoolValue(isPlaying);
         updatePlaybackState();
      }
   }

   @Override
   public BooleanValue isRecording() {
      return mIsRecording;
   }

   public void setIsRecording(boolean isRecording) {
      if (mIsRecording.getBoolValue() != isRecording) {
         mIsRecording.setBoolValue(isRecording);
         updatePlaybackState();
      }
   }

   @Override
   public BooleanValue isPlaybackQueued() {
      return mIsPlaybackQueued;
   }

   final void setIsPlaybackQueued(boolean isPlaybackQueued) {
      if (mIsPlaybackQueued.getBoolValue() != isPlaybackQueued) {
         mIsPlaybackQueued.setBoolValue(isPlaybackQueued);
         updatePlaybackState();
      }
   }

   @Override
   public BooleanValue isRecordingQueued() {
      return mIsRecordingQueued;
   }

   private void setIsRecordingQueued(boolean isRecordingQueued) {
      if (mIsRecordingQueued.getBoolValue() != isRecordingQueued) {
         mIsRecordingQueued.setBoolValue(isRecordingQueued);
         updatePlaybackState();
      }
   }

   @Override
   public BooleanValue isStopQueued() {
      return mIsStopQueued;
   }

   /**
    * Priority order: recording queued, then playback queued, then a pending bank-wide stop for a
    * clip that is playing or recording, then recording, then playing, then stopped. For example, a
    * playing clip while the bank has a stop queued gives STOPPED with queued true, so stop-queued
    * becomes true. Recording queued while playing gives RECORDING with queued true.
    */
   public void updatePlaybackState() {
      assert check(isDocumentThread());

      int newPlaybackState;
      boolean newQueuedState;

      if (mIsRecordingQueued.getBoolValue()) {
         newPlaybackState = ClipLauncherSlotBankProxy.RECORDING;
         newQueuedState = true;
      } else if (mIsPlaybackQueued.getBoolValue()) {
         newPlaybackState = ClipLauncherSlotBankProxy.PLAYING;
         newQueuedState = true;
      } else if (mSlotsBankProxy.mIsStopQueued && mClip != null && (mClip.isPlaying() || mClip
			    .isRecording())) {
         newPlaybackState = ClipLauncherSlotBankProxy.STOPPED;
         newQueuedState = true;
      } else if (mIsRecording.getBoolValue()) {
         newPlaybackState = ClipLauncherSlotBankProxy.RECORDING;
         newQueuedState = false;
      } else if (mIsPlaying.getBoolValue()) {
         newPlaybackState = ClipLauncherSlotBankProxy.PLAYING;
         newQueuedState = false;
      } else {
         newPlaybackState = ClipLauncherSlotBankProxy.STOPPED;
         newQueuedState = false;
      }
      // mIsStopQueued uses the new state: stop-queued is true only when the queued state is a
      // pending stop.
      mIsStopQueued.setBoolValue(newPlaybackState == ClipLauncherSlotBankProxy.STOPPED && newQueuedState);
      // The bank is told only when the state or queued pair differs from the last one sent.
      if (mPlaybackState != newPlaybackState || mQueuedState != newQueuedState) {
         mPlaybackState = newPlaybackState;
         mQueuedState = newQueuedState;
         mSlotsBankProxy.slotPlaybackStateChanged(mIndex, newPlaybackState, newQueuedState);
      }
   }

   @Override
   public StringValue name() {
      return mName;
   }

   @Override
   public SettableColorValue color() {
      // Color access is asserted to happen on the control-surface thread.
      assert checkThread(isControlSurfaceThread());
      return mColor;
   }

   /**
    * Must run on the document thread with a non-null name. An equal name is not written again.
    */
   private void setName(String name) {
      assert check(isDocumentThread());
      assert check(name != null);
      if (!mName.getValue().equals(name)) {
         mName.setValue(name);
      }
   }

   /**
    * Without a target nothing indicates; the bank's mIsIndicating flag is applied later by
    * connectToTarget.
    */
   public void startIndicating() {
      ContainerNode2 target = getTarget();
      if (target != null) {
         target.startIndicating();
      }
   }

   public void stopIndicating() {
      ContainerNode2 target = getTarget();
      if (target != null) {
         target.stopIndicating();
      }
   }

   /**
    * Re-derives the three scene flags from the clips. With no scene each flag is set to false.
    */
   final void updateScenePlaybackState() {
      updateSceneIsPlaying();
      updateSceneIsRecording();
      updateSceneIsPlaybackQueued();
   }

   /**
    * Stops at the first playing clip. For example, three clips with only the second playing gives
    * true; no clips gives false.
    */
   final void updateSceneIsPlaying() {
      if (mScene == null) {
         setIsPlaying(false);
         return;
      }
      boolean isPlaying = false;
      for (PaintTarget clip : mScene.getClips()) {
         if (clip.isPlaying()) {
            isPlaying = true;
            break;
         }
      }
      setIsPlaying(isPlaying);
   }

   /**
    * Same scan as updateSceneIsPlaying, applied to the recording flag.
    */
   final void updateSceneIsRecording() {
      if (mScene == null) {
         setIsRecording(false);
         return;
      }
      boolean isRecording = false;
      for (PaintTarget clip : mScene.getClips()) {
         if (clip.isRecording()) {
            isRecording = true;
            break;
         }
      }
      setIsRecording(isRecording);
   }

   /**
    * Same scan as updateSceneIsPlaying, applied to the playback-queued flag.
    */
   final void updateSceneIsPlaybackQueued() {
      if (mScene == null) {
         setIsPlaybackQueued(false);
         return;
      }
      boolean isPlaybackQueued = false;
      for (PaintTarget clip : mScene.getClips()) {
         if (clip.isPlaybackQueued()) {
            isPlaybackQueued = true;
            break;
         }
      }
      setIsPlaybackQueued(isPlaybackQueued);
   }

   public PaintTarget getClip() {
      return mClip;
   }

   @Override
   public void browseToInsertClip() {
      assert check(isControlSurfaceThread());
      newSince(2);
      exec(this::doBrowseToInsertClip);
   }

   /**
    * Opens the parameter browser for this slot with no owning component; in scene mode it does
    * nothing.
    */
   void doBrowseToInsertClip() {
      assert check(isDocumentThread());
      if (mSlot != null) {
         ParameterBrowser.open((Component) null, (Parameter) new SlotParameter(mSlot));
      }
   }

   /**
    * A null argument returns at once. doCopyFrom finds the source node through either SceneProxy
    * or ClipLauncherSlotProxy; any other kind, or a source without a target, leaves nothing to do.
    * The source node is passed to addChild on this proxy's target.
    */
   @Override
   public void copyFrom(final ClipLauncherSlotOrScene arg) {
      assert checkThread(isControlSurfaceThread());
      if (arg == null) {
         return;
      }
      exec(() -> doCopyFrom(arg));
   }

   private void doCopyFrom(ClipLauncherSlotOrScene arg) {
      assert checkThread(isDocumentThread());
      ContainerNode2 target = getTarget();
      if (target == null) {
         return;
      }
      ContainerNode2 fromTarget = null;
      if (arg instanceof SceneProxy) {
         fromTarget = ((SceneProxy) arg).getTarget();
      } else if (arg instanceof ClipLauncherSlotProxy) {
         fromTarget = ((ClipLauncherSlotProxy) arg).getTarget();
      }
      if (fromTarget != null) {
         target.addChild(fromTarget);
      }
   }

   /**
    * The source node is resolved in the same way as in copyFrom, and removeChild is then called on
    * this proxy's target with that source node.
    */
   @Override
   public void moveTo(final ClipLauncherSlotOrScene arg) {
      assert checkThread(isControlSurfaceThread());
      if (arg == null) {
         return;
      }
      exec(() -> doMoveTo(arg));
   }

   private void doMoveTo(ClipLauncherSlotOrScene arg) {
      assert checkThread(isDocumentThread());
      ContainerNode2 target = getTarget();
      if (target == null) {
         return;
      }
      ContainerNode2 fromTarget = null;
      if (arg instanceof SceneProxy) {
         fromTarget = ((SceneProxy) arg).getTarget();
      } else if (arg instanceof ClipLauncherSlotProxy) {
         fromTarget = ((ClipLauncherSlotProxy) arg).getTarget();
      }
      if (fromTarget != null) {
         target.removeChild(fromTarget);
      }
   }

   /**
    * Each insertion point is created once per proxy with this proxy as its owner, and the same
    * instance is returned on every call.
    */
   @Override
   public InsertionPoint replaceInsertionPoint() {
      return mReplaceInsertionPoint;
   }

   @Override
   public InsertionPoint nextSceneInsertionPoint() {
      return mNextSceneInsertionPoint;
   }

   @Override
   public InsertionPoint previousSceneInsertionPoint() {
      return mPreviousSceneInsertionPoint;
   }
}
