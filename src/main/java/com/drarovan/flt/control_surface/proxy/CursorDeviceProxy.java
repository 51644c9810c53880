/*
 * Tracks one device on the chain of a track entry for a controller. Connecting a track entry makes
 * its track node the device chain. A device chosen through selectDevice is stored and pushed to
 * each remote controls page the script created. Pages can be made only while the driver
 * initializes. The name, the pages and both insertion points all depend on mDevice, which only
 * setDevice writes.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.CursorRemoteControlsPage;
import com.drarovan.extension.controller.api.Device;
import com.drarovan.extension.controller.api.DeviceChain;
import com.drarovan.extension.controller.api.InsertionPoint;
import com.drarovan.extension.controller.api.PinnableCursorDevice;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.List;

import unnamed.Assertions3;
import unnamed.Component;
import unnamed.MidiNoteTarget;
import unnamed.NotificationWidgetGroup;

/**
 * The device a controller edits on a track. Its target is the track's entry, whose device chain
 * it inserts into; the device under the cursor is the one last selected through selectDevice,
 * and its remote control pages follow it.
 */
public class CursorDeviceProxy extends DeviceChainProxy<MidiNoteTarget> implements PinnableCursorDevice {

   private final int mNumSends;
   private final List<CursorRemoteControlsPageProxy> mPages = new ArrayList<>(1);
   /**
    * Null until a device is selected, and null again after the target is dropped; the insertion
    * points' suppliers read it each time they are asked.
    */
   private Object mDevice;
   /**
    * A supplier is passed rather than the device itself, so the point follows later selections
    * without being rebuilt.
    */
   private final InsertionPoint mBeforeDeviceInsertionPoint = new ChainInsertionPoint(this, () -> mDevice);
   private final InsertionPoint mReplaceDeviceInsertionPoint = new ChainInsertionPoint(this, () -> mDevice);

   public CursorDeviceProxy(ControlSurfaceObject parent, String key, int numSends) {
      super(parent, key);
      mNumSends = numSends;
   }

   @Override
   public Class getTargetType() {
      return MidiNoteTarget.class;
   }

   @Override
   protected ProjectDocument getDocumentFromTarget(MidiNoteTarget entry) {
      return (ProjectDocument) entry.getAncestor(ProjectDocument.class);
   }

   @Override
   protected String getAutomaticNotificationPrefix() {
      return "Device";
   }

   /** The name of the device under the cursor (a device of a device bank), shown when it is selected. */
   @Override
   protected String getName() {
      return mDevice != null ? ((com.drarovan.flt.document.core.iface.Device2) mDevice).getDisplayName() : "";
   }

   public int getNumSends() {
      return mNumSends;
   }

   @Override
   protected void connectToTargetAlways(MidiNoteTarget entry) {
      // The chain is set in the Always hook, while the plain hooks below stay empty.
      setDeviceChain(entry.getTrackNode());
   }

   @Override
   protected void disconnectFromTargetAlways(MidiNoteTarget entry) {
      setDeviceChain(null);
      // Clearing the device also clears each page's target, so no page keeps a device from a track
      // the cursor has left.
      setDevice(null);
   }

   @Override
   protected void connectToTarget(MidiNoteTarget entry) {
   }

   @Override
   protected void disconnectFromTarget(MidiNoteTarget entry) {
   }

   private void setDevice(Object device) {
      assert Assertions3.check(isDocumentThread());
      mDevice = device;
      for (CursorRemoteControlsPageProxy page : mPages) {
         page.setTarget(device);
      }
   }

   @Override
   public DeviceChain deviceChain() {
      return this;
   }

   @Override
   public void selectDevice(Device device) {
      assert Assertions3.check(isControlSurfaceThread());
      notNull(device, "device");
      exec(() -> {
         if (getTarget() != null) {
            // The argument is a script-side proxy; its deepest target is the document's device,
            // which becomes the cursor's device. Nothing happens when the cursor has no track
            // entry.
            setDevice(((ControlSurfaceProxy) device).getDeepestTarget());
            showSelectionNotification();
         }
      });
   }

   @Override
   public CursorRemoteControlsPage createCursorRemoteControlsPage(int parameterCount) {
      // Allowed only during driver setup; the first page gets the key suffix RemoteControls0, the
      // next RemoteControls1.
      checkIsInitializingDriver();
      atLeast(parameterCount, 1, "parameterCount");
      final MainDeviceCursorRemoteControlsPageProxy page = new MainDeviceCursorRemoteControlsPageProxy(this, getKey() + "/RemoteControls" + mPages.size(), parameterCount);
      mPages.add(page);
      // The page is registered both as a child and in mPages, which setDevice walks to retarget
      // it.
      addChild(page);
      return page;
   }

   @Override
   public InsertionPoint beforeDeviceInsertionPoint() {
      return mBeforeDeviceInsertionPoint;
   }

   @Override
   public InsertionPoint replaceDeviceInsertionPoint() {
      return mReplaceDeviceInsertionPoint;
   }

   /** The pages of the device that are mapped to hardware. */
   public Component createNotificationWidget() {
      assert Assertions3.check(isDocumentThread());
      final NotificationWidgetGroup group = NotificationWidgetGroup.create(mPages.size());
      for (CursorRemoteControlsPageProxy page : mPages) {
         group.add(page.createVisualizationWidget());
      }
      return group;
   }
}
