/*
 * Exposes a fixed-size window of clip launcher slots over one track to a control surface driver,
 * and bridges two threads. Calls made on the control surface thread check the slot index. They
 * then either act on a slot proxy directly or hand the work to the document thread through exec.
 * Changes on the document thread come back through per-slot value observers, and through
 * queueCallback for playback-state listeners. Once bound to a TrackBase, the bank's item list is
 * the track entry's slots; for a group track whose master content is hidden, it is the group's
 * scenes instead. Scrolling, sizing and item lookup are delegated to a
 * ListValueBankItemTargetUpdater, which can follow a master scene bank's scroll position.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.ClipLauncherSlotBankPlaybackStateChangedCallback;
import com.drarovan.extension.callback.IndexedBooleanValueChangedCallback;
import com.drarovan.extension.callback.IndexedColorValueChangedCallback;
import com.drarovan.extension.callback.IndexedStringValueChangedCallback;
import com.drarovan.extension.controller.api.ClipLauncherSlot;
import com.drarovan.extension.controller.api.ClipLauncherSlotBank;
import com.drarovan.extension.controller.api.SettableBooleanValue;
import com.drarovan.flt.control_surface.values.SettableBooleanValueProxy;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.GroupTrack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.EventListener;
import unnamed.MessageList;
import unnamed.AbstractDocumentView;
import unnamed.ClipRangeException;
import unnamed.BoolSwitchController;
import unnamed.DeviceHost2;
import unnamed.MidiNoteTarget;
import unnamed.Assertions3;
import unnamed.ValuePair3;
import unnamed.ValueChangedListener;
import unnamed.ContainerNode2;

public class ClipLauncherSlotBankProxy extends ControlSurfaceDocumentObjectProxy
implements ClipLauncherSlotBank
{
   static final int STOPPED = 0;
   static final int PLAYING = 1;
   static final int RECORDING = 2;
   
   /**
    * Both adapters are created once, at construction, so the same instance is passed to both
    * addListener and removeListener. Each one unwraps the ValuePair3 event before forwarding it to
    * its handler.
    */
   private EventListener mIsStopQueuedListener = (ValueChangedListener) (value) -> onStopQueuedChanged( (ValuePair3) value );
   private EventListener mIsMasterTrackContentShownListener = (ValueChangedListener) (value) -> onMasterTrackContentShownChanged( (ValuePair3) value );
   
   /**
    * Owns the scroll position, the bank size and the mapping from slot proxies to entries of the
    * bound list. Most list-navigation methods below just forward to it.
    */
   private final ListValueBankItemTargetUpdater mBankUpdater;
   private final ClipLauncherSlotProxy[] mSlotProxies;
   /**
    * Indication state last applied by doSetIndication, kept so that slots are only started or
    * stopped when the requested state actually changes.
    */
   boolean mIsIndicating;
   boolean mIsStopQueued;
   /**
    * Records whether the current connection used the track entry's slots (true) or the group's
    * scenes (false). Disconnecting reads it to decide whether a stop-queued listener has to be
    * removed.
    */
   boolean mShouldTreatAsTrack;
   /**
    * Starts out unbound and false; connectToTarget points it at a group track's display setting,
    * and disconnectFromTarget clears it.
    */
   private SettableBooleanValueProxy mIsMasterTrackContentShown;
   /**
    * Assigned only when a GroupTrack is connected. It is kept so that disconnectFromTarget can
    * remove the listener from the same settings object it was added to.
    */
   private DeviceHost2 mTrackGroupDisplaySettings;
   private SceneBankProxy mMasterSceneBankProxy;
   /**
    * Playback-state callbacks added during driver initialization; each state change fans out to
    * all of them.
    */
   private final List mPlaybackStateChangedListeners = new ArrayList(2);

   
   public ClipLauncherSlotBankProxy(ControlSurfaceObject object, int slotCount) {
      super(object);
      this.mIsMasterTrackContentShown = new SettableBooleanValueProxy(this, false);
      // The slot proxies must exist before the updater is built, because the updater receives the
      // filled array. Each proxy gets its position in the bank, from 0 to slotCount - 1.
      this.mSlotProxies = new ClipLauncherSlotProxy[slotCount];

      for(int i = 0; i < slotCount; ++i) {
         this.mSlotProxies[i] = new ClipLauncherSlotProxy(this, i);
      }

      this.mBankUpdater = new ListValueBankItemTargetUpdater(this, this.mSlotProxies);
   }

   public com.drarovan.extension.controller.api.SettableIntegerValue scrollPosition() {
      return this.mBankUpdater.getScrollPosition();
   }

   public void scrollIntoView(int position) {
      this.newSince(7);
      this.mBankUpdater.scrollIntoView(position);
   }

   public void scrollBy(int amount) {
      this.mBankUpdater.scrollBy(amount);
   }

   public void scrollByPages(int pages) {
      this.mBankUpdater.scrollByPages(pages);
   }

   public com.drarovan.extension.controller.api.BooleanValue canScrollBackwards() {
      return this.mBankUpdater.getCanScrollBackwards();
   }

   public com.drarovan.extension.controller.api.BooleanValue canScrollForwards() {
      return this.mBankUpdater.getCanScrollForwards();
   }

   public int getSizeOfBank() {
      return this.mBankUpdater.getSizeOfBank();
   }

   public void setSizeOfBank(int size) {
      this.mBankUpdater.setSizeOfBank(size);
   }

   public int getCapacityOfBank() {
      return this.mBankUpdater.getCapacityOfBank();
   }

   public ClipLauncherSlot getItemAt(int index) {
      return (ClipLauncherSlot)this.mBankUpdater.getItemAt(index);
   }

   public com.drarovan.extension.controller.api.IntegerValue itemCount() {
      return this.mBankUpdater.getListItemCount();
   }

   public com.drarovan.extension.controller.api.SettableIntegerValue cursorIndex() {
      return this.mBankUpdater.getCursorIndex();
   }

   /**
    * Tells the base proxy what kind of document object this bank binds to; the Object-typed hooks
    * at the end of the class cast to this type.
    */
   public Class getTargetType() {
      return TrackBase.class;
   }

   protected ProjectDocument getDocumentFromTarget(TrackBase track) {
      return track.getDocument();
   }

   public void select(int index) {
      assert Assertions3.check(this.isControlSurfaceThread());
      // The index is checked on the calling thread, so a bad index either throws here or is
      // ignored before any work is queued.
      if(this.validSlotIndex(index)) {
         this.exec(() -> {
            this.doSelect(index);
         });
      }

   }

   /**
    * Does nothing if the slot is not bound to a document node or if no document view is available.
    * Otherwise it selects the node through the view's navigator and commits the change.
    */
   private void doSelect(int index) {
      assert Assertions3.check(this.isDocumentThread());
      ContainerNode2 target = (ContainerNode2) mSlotProxies[index].getTarget();
      if(target != null) {
         AbstractDocumentView documentGUIWrapper = this.getDocumentGUIWrapper();
         if(documentGUIWrapper != null) {
            BoolSwitchController navigator = documentGUIWrapper.getNavigator();
            navigator.select(target);
            navigator.commit();
         }
      }

   }

   public void launch(int index) {
      assert Assertions3.check(this.isControlSurfaceThread());
      if(this.validSlotIndex(index)) {
         this.mSlotProxies[index].launch();
      }

   }

   public void record(int index) {
      assert Assertions3.check(this.isControlSurfaceThread());
      if(this.validSlotIndex(index)) {
         this.mSlotProxies[index].recordClip();
      }

   }

   public void showInEditor(int index) {
      assert Assertions3.check(this.isControlSurfaceThread());
      if(this.validSlotIndex(index)) {
         this.mSlotProxies[index].showInEditor();
      }

   }

   /**
    * Accepts 0 up to length - 1. With 8 slots, index 8 returns false under required API version 1,
    * and throws ClipRangeException for any other version.
    */
   private boolean validSlotIndex(int index) {
      assert Assertions3.check(this.isControlSurfaceThread());

      if(index >= 0 && index < this.mSlotProxies.length) {
         return true;
      } else if(this.getRequiredApiVersion() == 1) {
         // API version 1 silently ignores out-of-range indices
         return false;
      } else {
         throw new ClipRangeException("Invalid slot index: " + index);
      }
   }

   public void createEmptyClip(int index, int length) {
      assert Assertions3.check(this.isControlSurfaceThread());
      if(this.validSlotIndex(index)) {
         this.mSlotProxies[index].createEmptyClip(length);
      }

   }

   public void deleteClip(int index) {
      assert Assertions3.check(this.isControlSurfaceThread());
      if(this.validSlotIndex(index)) {
         this.mSlotProxies[index].deleteClip();
      }

   }

   public void duplicateClip(int index) {
      assert Assertions3.check(this.isControlSurfaceThread());
      if(this.validSlotIndex(index)) {
         this.mSlotProxies[index].duplicateClip();
      }

   }

   /**
    * Acts on the whole bound track rather than on one slot. doStop does nothing when the bank is
    * not connected.
    */
   public void stop() {
      assert Assertions3.check(this.isControlSurfaceThread());
      this.exec(this::doStop);
   }

   private void doStop() {
      assert Assertions3.check(this.isDocumentThread());
      TrackBase target = (TrackBase) this.getTarget();
      if(target != null) {
         target.stop();
      }

   }

   public void returnToArrangement() {
      assert Assertions3.check(this.isControlSurfaceThread());
      this.exec(this::doReturnToArrangement);
   }

   private void doReturnToArrangement() {
      assert Assertions3.check(this.isDocumentThread());
      TrackBase target = (TrackBase) this.getTarget();
      if(target != null) {
         target.returnToArrangement();
      }

   }

   public void addIsSelectedObserver(IndexedBooleanValueChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());

      // A separate slotIndex copy is needed because the lambda cannot capture the loop variable.
      // An observer fired for the fourth slot calls callback.valueChanged(3, value).
      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         final int slotIndex = i;
         this.mSlotProxies[i].isSelected().addValueObserver((value) -> {
            callback.valueChanged(slotIndex, value);
         });
      }

   }

   public void addHasContentObserver(IndexedBooleanValueChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());

      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         final int slotIndex = i;
         this.mSlotProxies[i].hasContent().addValueObserver((value) -> {
            callback.valueChanged(slotIndex, value);
         });
      }

   }

   /**
    * checkIsInitializingDriver is called before anything else, and null callbacks are rejected.
    * Accepted callbacks are kept and called on every slot state change for the life of the bank.
    */
   public void addPlaybackStateObserver(ClipLauncherSlotBankPlaybackStateChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());
      this.checkIsInitializingDriver();
      this.notNull(callback, "callback");
      this.mPlaybackStateChangedListeners.add(callback);
   }

   /**
    * Runs on the document thread but does not call listeners directly. It queues one task per
    * listener, and each task calls notifyPlaybackStateChanged on the control surface thread with
    * the values captured here.
    */
   void slotPlaybackStateChanged(int slotIndex, int playbackState, boolean isQueued) {
      assert Assertions3.check(this.isDocumentThread());
      Iterator iterator = this.mPlaybackStateChangedListeners.iterator();

      while(iterator.hasNext()) {
         ClipLauncherSlotBankPlaybackStateChangedCallback callback = (ClipLauncherSlotBankPlaybackStateChangedCallback)iterator.next();
         this.queueCallback(() -> {
            this.notifyPlaybackStateChanged(callback, slotIndex, playbackState, isQueued);
         });
      }

   }

   private void notifyPlaybackStateChanged(ClipLauncherSlotBankPlaybackStateChangedCallback callback, int slotIndex, int playbackState, boolean isQueued) {
      assert Assertions3.check(this.isControlSurfaceThread());
      callback.playbackStateChanged(slotIndex, playbackState, isQueued);
   }

   public void addIsPlayingObserver(IndexedBooleanValueChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());

      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         final int slotIndex = i;
         this.mSlotProxies[i].isPlaying().addValueObserver((value) -> {
            callback.valueChanged(slotIndex, value);
         });
      }

   }

   public void addIsRecordingObserver(IndexedBooleanValueChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());

      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         final int slotIndex = i;
         this.mSlotProxies[i].isRecording().addValueObserver((value) -> {
            callback.valueChanged(slotIndex, value);
         });
      }

   }

   /**
    * Kept as a deprecated alias that registers exactly what addIsPlaybackQueuedObserver does.
    */
   public void addIsQueuedObserver(IndexedBooleanValueChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());
      this.deprecated(1, 2);
      this.addIsPlaybackQueuedObserver(callback);
   }

   public void addIsPlaybackQueuedObserver(IndexedBooleanValueChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());

      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         final int slotIndex = i;
         this.mSlotProxies[i].isPlaybackQueued().addValueObserver((value) -> {
            callback.valueChanged(slotIndex, value);
         });
      }

   }

   public void addIsRecordingQueuedObserver(IndexedBooleanValueChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());

      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         final int slotIndex = i;
         this.mSlotProxies[i].isRecordingQueued().addValueObserver((value) -> {
            callback.valueChanged(slotIndex, value);
         });
      }

   }

   public void addIsStopQueuedObserver(IndexedBooleanValueChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());

      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         final int slotIndex = i;
         this.mSlotProxies[i].isStopQueued().addValueObserver((value) -> {
            callback.valueChanged(slotIndex, value);
         });
      }

   }

   public void addColorObserver(IndexedColorValueChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());

      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         final int slotIndex = i;
         // Colour changes arrive as three separate components and are forwarded with the slot's
         // position in front of them.
         this.mSlotProxies[i].color().addValueObserver((r, g, b) -> {
            callback.valueChanged(slotIndex, r, g, b);
         });
      }

   }

   public void addNameObserver(IndexedStringValueChangedCallback callback) {
      assert Assertions3.check(this.isControlSurfaceThread());

      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         final int slotIndex = i;
         // The observed value is cast to String and routed through notifyNameChanged.
         this.mSlotProxies[i].name().addValueObserver((value) -> {
            notifyNameChanged(callback, slotIndex, (String) value);
         });
      }

   }

   /**
    * The parameter shadows the field of the same name; the request is only carried over to the
    * document thread here.
    */
   public void setIndication(boolean mIsIndicating) {
      assert Assertions3.check(this.isControlSurfaceThread());
      this.exec(() -> {
         this.doSetIndication(mIsIndicating);
      });
   }

   /**
    * Inside this method, this.mIsIndicating is the previous state and the parameter is the
    * requested one. Going from false to true calls startIndicating on every slot, going from true
    * to false calls stopIndicating, and an unchanged request touches no slot. The field is updated
    * only after the loop, so every iteration compares against the old value.
    */
   private void doSetIndication(boolean mIsIndicating) {
      assert Assertions3.check(this.isDocumentThread());

      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         ClipLauncherSlotProxy proxy = this.mSlotProxies[i];
         if(this.mIsIndicating != mIsIndicating) {
            if(this.mIsIndicating) {
               proxy.stopIndicating();
            }

            if(mIsIndicating) {
               proxy.startIndicating();
            }
         }
      }

      this.mIsIndicating = mIsIndicating;
   }

   public SettableBooleanValue isMasterTrackContentShownOnTrackGroups() {
      return this.mIsMasterTrackContentShown;
   }

   /**
    * A group track that is not treated as a track supplies its scenes. Any other track, including
    * a group that shows master content, supplies its entry's slots.
    */
   private static MessageList getSlotsOrScenesValue(TrackBase track, boolean shouldTreatAsTrack) {
      if(!shouldTreatAsTrack && track instanceof GroupTrack) {
         return ((GroupTrack)track).getScenes().getValue();
      } else {
         return track.getEntry().getSlots().getValue();
      }
   }

   /**
    * Plain tracks always use slot mode. A group track starts in the mode given by its current
    * display setting and is then watched, so that onMasterTrackContentShownChanged can switch
    * modes later.
    */
   protected void connectToTarget(TrackBase track) {
      assert Assertions3.check(this.isDocumentThread());
      boolean shouldTreatAsTrack = true;
      if(track instanceof GroupTrack) {
         this.mTrackGroupDisplaySettings = ((GroupTrack)track).getDisplaySettings();
         shouldTreatAsTrack = this.mTrackGroupDisplaySettings.isMasterTrackContentShown();
         this.mTrackGroupDisplaySettings.addListener(this.mIsMasterTrackContentShownListener);
         this.mIsMasterTrackContentShown.setTarget(this.mTrackGroupDisplaySettings.getMasterTrackContentShownValue());
      }

      this.connectToTrackOrTrackGroup(track, shouldTreatAsTrack);
   }

   /**
    * The group-specific wiring is undone first, and then the list binding and stop-queued wiring.
    * This mirrors connectToTarget in reverse.
    */
   protected void disconnectFromTarget(TrackBase track) {
      assert Assertions3.check(this.isDocumentThread());
      if(track instanceof GroupTrack) {
         this.mIsMasterTrackContentShown.clearTarget();
         this.mTrackGroupDisplaySettings.removeListener(this.mIsMasterTrackContentShownListener);
      }

      this.disconnectFromTrackOrTrackGroup(track);
   }

   protected void connectToTrackOrTrackGroup(TrackBase track, boolean shouldTreatAsTrack) {
      assert Assertions3.check(this.isDocumentThread());
      // The flag is stored before anything else, so a later disconnect undoes exactly what this
      // call sets up.
      this.mShouldTreatAsTrack = shouldTreatAsTrack;
      MessageList slotsOrScenesValue = getSlotsOrScenesValue(track, shouldTreatAsTrack);
      this.mBankUpdater.setTarget(slotsOrScenesValue);
      if(shouldTreatAsTrack) {
         MidiNoteTarget entry = track.getEntry();
         // Seeds the current stop-queued state before listening, so the slots are correct even if
         // no change event ever arrives.
         this.setIsStopQueued(entry.isStopQueued());
         entry.addStopQueuedListener(this.mIsStopQueuedListener);
      }

   }

   /**
    * The stop-queued listener is removed from track.getEntry() when the track was treated as a
    * track, matching where connectToTrackOrTrackGroup added it.
    */
   protected void disconnectFromTrackOrTrackGroup(TrackBase track) {
      assert Assertions3.check(this.isDocumentThread());
      this.mBankUpdater.clearTarget();
      // Resetting to false refreshes every slot's playback state if a stop had been queued.
      this.setIsStopQueued(false);
      if(this.mShouldTreatAsTrack) {
         MidiNoteTarget entry = track.getEntry();
         entry.removeStopQueuedListener(this.mIsStopQueuedListener);
      }

   }

   /**
    * Does nothing when the same master is set again. Otherwise this bank's updater is detached as
    * a scroll-position slave of the old master's updater and attached to the new one; passing null
    * only detaches.
    */
   public void setMasterSceneBankWindow(SceneBankProxy masterSceneBankProxy) {
      if(masterSceneBankProxy != this.mMasterSceneBankProxy) {
         if(this.mMasterSceneBankProxy != null) {
            this.mMasterSceneBankProxy.getBankUpdater().removeScrollPositionSlave(this.mBankUpdater);
         }

         this.mMasterSceneBankProxy = masterSceneBankProxy;
         if(this.mMasterSceneBankProxy != null) {
            this.mMasterSceneBankProxy.getBankUpdater().addScrollPositionSlave(this.mBankUpdater);
         }
      }

   }

   public void setIsStopQueued(boolean isStopQueued) {
      assert Assertions3.check(this.isDocumentThread());
      // Slots are refreshed only on an actual change, so repeated events carrying the same value
      // cost nothing.
      if(this.mIsStopQueued != isStopQueued) {
         this.mIsStopQueued = isStopQueued;

         for(int i = 0; i < this.mSlotProxies.length; ++i) {
            this.mSlotProxies[i].updatePlaybackState();
         }
      }

   }

   /**
    * Compares targets by identity and scrolls to the first slot that matches. If no slot currently
    * shows the scene, nothing happens.
    */
   public void scrollToScene(ContainerNode2 scene) {
      assert Assertions3.check(this.isDocumentThread());

      for(int i = 0; i < this.mSlotProxies.length; ++i) {
         if(this.mSlotProxies[i].getTarget() == scene) {
            this.mBankUpdater.doScrollTo(i, false);
            break;
         }
      }

   }

   /**
    * The base class calls these Object-typed hooks; each casts to TrackBase and delegates to the
    * typed overload above.
    */
   @Override
   protected ProjectDocument getDocumentFromTarget(Object target) {
      return getDocumentFromTarget((TrackBase) target);
   }

   @Override
   protected void disconnectFromTarget(Object target) {
      disconnectFromTarget((TrackBase) target);
   }

   @Override
   protected void connectToTarget(Object target) {
      connectToTarget((TrackBase) target);
   }

   /**
    * Rebinds the bank when a group's master-content setting flips. The disconnect has to come
    * first, because it reads the old mShouldTreatAsTrack, which connectToTrackOrTrackGroup then
    * overwrites with the event's new value.
    */
   private void onMasterTrackContentShownChanged(ValuePair3 event) {
      TrackBase target = (TrackBase) this.getTarget();
      if(target != null) {
         this.disconnectFromTrackOrTrackGroup(target);
         this.connectToTrackOrTrackGroup(target, ((Boolean)event.getFirst()));
      }

   }

   /**
    * Receives stop-queued changes from the track entry; the listener is only attached while the
    * bank is in slot mode.
    */
   private void onStopQueuedChanged(ValuePair3 event) {
      this.setIsStopQueued(((Boolean)event.getFirst()));
   }

   private static void notifyNameChanged(IndexedStringValueChangedCallback callback, int index, String name) {
      callback.valueChanged(index, name);
   }
}
