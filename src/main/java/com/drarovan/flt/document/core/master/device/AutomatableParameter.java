/*
 * Models one plug-in device parameter as a double that is clamped or asserted to 0..1 on most edit
 * paths, stored as a single double in a buffer, optionally quantized to a step count, and reported
 * to its plug-in group and chain device on change. Direct edits record an undoable change, store
 * the value and then notify. A byte of flags drives a deferred request cycle: scheduleRefresh
 * defers applyPending, which starts a slot-0 request or, if one is running, marks a follow-up that
 * applyPendingText schedules when the request ends. A static map shared by all instances holds the
 * callback list from onPrepare until runPending or onMoved removes it.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Asserts;
import unnamed.DeviceType;
import unnamed.EventListener;
import unnamed.LabelValue;
import unnamed.LevelParameter;
import unnamed.MappedRangeParameter;
import unnamed.MappingTarget;
import unnamed.MathUtils;
import unnamed.ModulationTarget;
import unnamed.ParamKey;
import unnamed.ParamValue;
import unnamed.ResolvedTarget;
import unnamed.SourceMap;
import unnamed.AutomationHost;
import unnamed.Batch;
import unnamed.BoundsRect;
import unnamed.EditKind;
import unnamed.Track2;
import unnamed.ValueHolder;

public abstract class AutomatableParameter extends BaseParameter implements NamedValue, ValueHolder {

   /**
    * Shared by every instance and keyed by parameter; created lazily in onPrepare, and each entry
    * lives until runPending or onMoved removes it.
    */
   private static Map pendingCallbacks;
   // Bits: 1 = flagged, 2 = pending request in progress, 4 = refresh wanted after the pending request, 8 = refresh scheduled
   private byte stateFlags;

   protected AutomatableParameter() {
   }
   
   /**
    * Must run before use: installs a level vector from 0 to 1 with default 0 as the base vector,
    * then zeroes the values.
    */
   protected final void initDefaults() {
      super.initialize(this.createDefaultVector());
      this.initValues(0.0, 0.0);
   }

   public AbstractPluginDevice getAutomation() {
      return (AbstractPluginDevice)this.getGroup();
   }

   @Override
   public String getIndexText() {
      AbstractPluginDevice plugin = this.getAutomation();
      // Empty text when the parameter is not inside a plug-in device.
      return plugin == null? "" : plugin.formatParamId(this);
   }

   @Override
   protected void onLabelChanged(String newValue) {

   }

   private DeviceType createDefaultVector() {
      return LevelParameter.instance(0.0, 1.0, 0.0);
   }

   public BoundsRect getBoundsRect() {
      return BoundsRect.create(this.getIndex(), this.defaultValue);
   }

   /**
    * Takes part in a remap of the plug-in's parameters: a parameter whose index lies in the
    * remapped range [startPos, endPos) becomes a node of the remap graph.
    */
   public void remap(unnamed.ConnectionGraph graph, int startPos, int endPos) {
      final int index = this.getIndex();
      // The containsVertex check keeps a parameter from being added twice, e.g. with startPos 4
      // and endPos 8, only indices 4 to 7 join.
      if (index >= startPos && index < endPos && !graph.containsVertex(this)) {
         graph.addNode(this);
      }
   }

   public MappedRangeParameter getDisplayBox() {
      return MappedRangeParameter.create(this.getIndex(), this.getLevelParameter());
   }

   public LevelParameter getPointFor(ParamKey key) {
      // Only the parameter's own descriptor key resolves; any other key gives null.
      return (LevelParameter)(key.equals(this.getDescriptor().getKey())?this.getLevelParameter():null);
   }

   @Override
   public int getPrefixSize() {
      // Eight bytes is the one double that writeToBuffer puts and readFromBuffer gets.
      return 8;
   }

   @Override
   public int getMaxLength() {
      return 0;
   }

   @Override
   public void readFromBuffer(ByteBuffer buffer) {
      double value = buffer.getDouble();
      // The double is read even while loading, so the buffer position still advances past it; only
      // the assignment is skipped.
      if(!this.isLoading()) {
         this.setValueRaw(value);
      }
   }

   @Override
   public void resetFlag() {
      if(!this.isLoading()) {
         this.setValueRaw(this.getValue());
      }
   }

   @Override
   public void writeToBuffer(ByteBuffer buffer) {
      buffer.putDouble(this.getValue());
   }

   @Override
   public double getDefaultAmount() {
      return this.defaultValue;
   }

   @Override
   protected void onInit() {
      this.setStoredValue(this.initialValue);
   }

   @Override
   protected void onReset() {
   }

   @Override
   protected void setAndNotify(double value) {
      // Differs from setWithoutNotify only by telling the owning plug-in, when there is one.
      this.storeValue(value);
      AbstractPluginDevice plugin = (AbstractPluginDevice)this.getGroup();
      if(plugin != null) {
         plugin.notifyOwner();
      }

   }

   @Override
   protected void setWithoutNotify(double value) {
      this.storeValue(value);
   }

   private void refreshAutomation() {
      // Searches ancestors with findParent, whereas getAutomation only casts the direct group.
      AbstractPluginDevice plugin = (AbstractPluginDevice)this.findParent(AbstractPluginDevice.class);
      if(plugin != null) {
         plugin.updateStateFilePath();
      }

   }

   @Override
   protected void setName(String name) {
      super.setName(name);
      this.refreshAutomation();
   }

   @Override
   protected void setDisplayName(String displayName) {
      super.setDisplayName(displayName);
      this.refreshAutomation();
   }

   public void notifyHost() {
      Track2 track = (Track2)this.findParent(Track2.class);
      if(track != null) {
         track.clearDeviceAutomation(this);
      }

   }

   @Override
   protected void setValue(double value) {
      // The change is recorded before the store, and listeners hear of it only after the value is
      // stored.
      this.recordChange(this.getUndoLabel(), this, EditKind.VALUE);
      this.setStoredValue(value);
      this.notifyChanged();
   }

   @Override
   protected void setQuantizedValue(double value) {
      // A locked parameter ignores the call entirely, so the owner is not notified either.
      if(!this.isLocked()) {
         super.setQuantizedValue(this.quantize(value));
         AbstractPluginDevice plugin = (AbstractPluginDevice)this.getGroup();
         if(plugin != null) {
            plugin.notifyOwner();
         }

      }
   }

   /**
    * A step count below 2 leaves the value continuous; otherwise it snaps to steps evenly spaced
    * points from 0 to 1, e.g. steps 5 and value 0.3 give round(1.2) = 1, then 1 / 4 = 0.25.
    */
   public double quantize(double value) {
      assert Asserts.check(this.steps >= 0);

      assert Asserts.check(this.steps != 1);
      
      if(this.steps < 2) {
         return value;
      } else {
         assert Asserts.check(this.steps >= 2);

         return (double)Math.round(value * (double)(this.steps - 1)) / (double)(this.steps - 1);
      }
   }

   @Override
   protected ChainDevice findChainDevice() {
      Group group = this.getGroup();
      return group instanceof AbstractPluginDevice?((AbstractPluginDevice)group).getChainDevice():null;
   }

   @Override
   protected void onValueChanged(double newValue) {
      super.onValueChanged(newValue);
      AbstractPluginDevice plugin = (AbstractPluginDevice)this.getGroup();
      if(plugin != null) {
         plugin.notifyOwner();
      }

      ChainDevice chain = this.findChainDevice();
      if(chain != null) {
         chain.makeEvent(this, newValue);
      }

      // Bipolar parameters refresh on value changes, non-bipolar ones on automation changes, and
      // only while someone listens.
      if(this.isBipolar() && this.listeners != null && this.listeners.getListenerCount() > 0) {
         this.scheduleRefresh();
      }

   }

   @Override
   protected void onDisplayNameChanged(String displayName) {
      super.onDisplayNameChanged(displayName);
      ChainDevice chain = this.findChainDevice();
      if(chain != null) {
         chain.makeNameEvent((ParamValue)this, this.name);
      }

   }

   @Override
   public LabelValue getLabel(EnumSet flags) {
      // The flags are ignored; the saved state is always the label.
      return this.getSavedState();
   }

   @Override
   public String getDisplayName() {
      return this.name;
   }

   @Override
   protected void applyValue(double amount) {
      this.setValue(amount);
   }

   @Override
   protected void adjustValue(double add) {
      this.addClamped(add);
   }

   @Override
   protected void addClamped(double add) {
      this.recordChange(this.getUndoLabel(), this, EditKind.VALUE);
      this.setStoredValue(MathUtils.clamp(this.getValue() + add, 0.0, 1.0));
      this.notifyChanged();
   }

   @Override
   public void addListener(EventListener listener) {
      // The inner value listener is registered before the outer listener, and removeListener
      // undoes the two in reverse order.
      this.listenerHost.add(this.valueListener);
      super.addListener(listener);
   }

   @Override
   public void removeListener(EventListener listener) {
      super.removeListener(listener);
      this.listenerHost.remove(this.valueListener);
   }

   @Override
   public void onListenerAdded(EventListener listener) {
      super.onListenerAdded(listener);
      // The first listener gets an immediate applyPending rather than a deferred one.
      if(this.listeners.getListenerCount() == 1) {
         this.applyPending();
      }

   }

   /**
    * The target must itself be an AutomatableParameter, or the cast fails.
    */
   @Override
   public void copyValueTo(ModulationTarget target) {
      ((AutomatableParameter)target).setStoredValue(this.getValue());
   }

   public boolean isUsed() {
      // Without a usage count, a parameter counts as used only if its track lists it; no track
      // means unused.
      if(this.getUsageCount() > 0) {
         return true;
      } else {
         Track2 track = this.findTrack();
         return track != null? track.hasItem(this) : false;
      }
   }

   public void activateFlag() {
      // Precondition: not yet flagged; setting bit 1 also asks the track to clear this parameter's
      // automation, while deactivateFlag clears it silently.
      assert Asserts.check(!this.isFlagged());

      this.stateFlags = (byte)(this.stateFlags | 1);
      this.notifyHost();

      assert Asserts.check(this.isFlagged());

   }

   public void deactivateFlag() {
      assert Asserts.check(this.isFlagged());

      this.stateFlags = (byte)(this.stateFlags & -2);

      assert Asserts.check(!this.isFlagged());

   }

   public boolean isFlagged() {
      return (this.stateFlags & 1) != 0;
   }

   @Override
   protected void onAutomationChanged(double newValue) {
      super.onAutomationChanged(newValue);
      if(!this.isBipolar() && this.listeners != null && this.listeners.getListenerCount() > 0) {
         this.scheduleRefresh();
      }

   }

   /**
    * Decides which change kind schedules a refresh and whether applyPending requests the default
    * value or -1.0.
    */
   public abstract boolean isBipolar();

   private void scheduleRefresh() {
      // Bit 8 allows one outstanding deferral, so three value changes before it runs still cause
      // one applyPending.
      if((this.stateFlags & 8) == 0) {
         this.stateFlags = (byte)(this.stateFlags | 8);
         this.defer(this::applyPending);
      }

   }

   private void applyPending() {
      // Bit 8 is cleared first so later changes can schedule again; a running request (bit 2) only
      // sets bit 4 to repeat afterwards.
      this.stateFlags = (byte)(this.stateFlags & -9);
      if(this.isApplied()) {
         this.stateFlags |= 4;
      } else {
         this.stateFlags |= 2;
         this.applyPendingValue(0, this.isBipolar() ? this.defaultValue : -1.0);
      }

   }

   @Override
   protected void applyPendingValue(int slot, double value) {
      assert Asserts.check(slot == 0);

      // Only -1.0 or a value in 0..1 may be requested, and bit 2 must already be set by
      // applyPending.
      assert Asserts.check(value == -1.0 || value >= 0.0 && value <= 1.0);

      assert Asserts.check(this.isApplied());

      super.applyPendingValue(slot, value);

      assert Asserts.check(this.isApplied());

   }

   private boolean isApplied() {
      return (this.stateFlags & 2) != 0;
   }

   @Override
   protected void applyPendingText(int slot, String value) {

      assert Asserts.check(slot==0);
      
      assert Asserts.check(this.isApplied());
      
      // Bit 2 is cleared before a queued refresh is scheduled, so the deferred applyPending starts
      // a new request instead of just setting bit 4 again.
      this.stateFlags = (byte)(this.stateFlags & -3);
      this.applyValueText(value);
      if((this.stateFlags & 4) != 0) {
         this.stateFlags = (byte)(this.stateFlags & -5);
         this.scheduleRefresh();
      }
      assert Asserts.check(!this.isApplied());

      
   }

   @Override
   protected void clearPending(int slot, String errorMessage) {
      assert Asserts.check(slot==0);
      // A failed request clears the running bit and drops any queued follow-up refresh.
      this.stateFlags = (byte)(this.stateFlags & -3);
      this.stateFlags = (byte)(this.stateFlags & -5);
   }

   @Override
   public void applyText(String text) {
      // Slot 0 is the only slot the pending and direct methods accept.
      this.submitText(0, text);
   }

   @Override
   protected void applyDirect(int slot, double newValue) {

      assert Asserts.check(slot == 0);

      assert Asserts.check(newValue >= 0.0 && newValue <= 1.0);

      this.setStoredValue(newValue);
   }

   @Override
   protected void onPendingText(int slot, String displayText) {
   }

   /**
    * Clears all four bits, including flagged and scheduled.
    */
   void resetFlags() {
      this.stateFlags = 0;
   }

   @Override
   protected void onActiveChanged(boolean active) {
      super.onActiveChanged(active);
      // The mask clears bits 2 and 4 only, e.g. flags 15 become 9, so an interrupted request
      // leaves no running or queued state.
      this.stateFlags = (byte)(this.stateFlags & -7);
      this.refreshAutomation();
   }

   @Override
   protected void onMoved(int oldRow, int newRow) {
      // onPrepare must have stored an entry; the move discards those callbacks without running
      // them.
      assert Asserts.check(pendingCallbacks != null && pendingCallbacks.containsKey(this));


      if(pendingCallbacks != null) {
         pendingCallbacks.remove(this);
      }

      this.getDocument().getEventBus().moveItem(this, oldRow, newRow);
   }

   @Override
   protected void onPrepare() {
      // Each onPrepare must be matched by runPending or onMoved before the next, as the assertion
      // forbids an existing entry.
      Batch batch = new Batch();
      ArrayList callbacks = new ArrayList(10);
      this.getDocument().getEventBus().collectPending(this, batch, callbacks);
      if(pendingCallbacks == null) {
         pendingCallbacks = new HashMap(3);
      }

      assert Asserts.check(!pendingCallbacks.containsKey(this));

      pendingCallbacks.put(this, callbacks);
      this.setPending(batch.finish());
   }

   @Override
   protected void runPending(int slot) {

      assert Asserts.check(pendingCallbacks != null);
      if(pendingCallbacks == null) {
         return;
      } else {
         // The entry is removed before any check, so slot -1 or a bad slot still discards the
         // list; e.g. with 3 callbacks slot 2 runs the third and slot 3 does nothing.
         List callbacks = (List)pendingCallbacks.remove(this);
         if(slot == -1) {
            return;
         } else {
            assert Asserts.check(callbacks != null);

            if(callbacks == null) {
               return;
            } else {
               assert Asserts.check(slot >= 0 && slot < callbacks.size());
               if(slot < 0 || slot >= callbacks.size()) {
                  return;
               }

               Runnable r = (Runnable)callbacks.get(slot);
               assert Asserts.check(r != null);

               if(r == null) {
                  return;
               }

               r.run();
            }
         }
      }
   }

   @Override
   public void checkInvariants() throws InvariantFailedException {
      super.checkInvariants();
      // A parameter in a group has a non-negative index, no refresh is scheduled at check time,
      // and bit 4 is set only while a request runs.
      assert Asserts.check(this.getGroup() != null?this.index >= 0:true);

      assert Asserts.check((this.stateFlags & 8) == 0);

      assert Asserts.check(!this.isApplied()?(this.stateFlags & 4) == 0:true);

   }

   @Override
   public MappingTarget getEditor() {
      return this.getDisplayBox();
   }

   @Override
   public AutomationHost createSlot() {
      return this.getDisplayBox();
   }

   @Override
   public SourceMap getSourceMap() {
      return this.getBoundsRect();
   }

   @Override
   public ResolvedTarget resolveTarget(ParamKey key) {
      return this.getPointFor(key);
   }

   /** Resets the parameter to its default value, as one undoable change. */
   public void reset() {
      this.setValue(this.defaultValue);
   }
}
