package com.drarovan.extension.controller;

import com.drarovan.extension.ExtensionDefinition;
import com.drarovan.extension.callback.ShortMidiDataReceivedCallback;
import com.drarovan.extension.callback.SysexMidiDataReceivedCallback;
import com.drarovan.extension.controller.api.ControllerHost;
import com.drarovan.extension.controller.api.MidiIn;
import com.drarovan.extension.controller.api.MidiOut;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DriverInstance;

/**
 * A controller driver written in Java. The host starts it with init, hands it its MIDI and the
 * callbacks queued for it on its own thread, asks it to flush what it has to send, and stops it
 * with exit.
 */
public abstract class ControllerExtension implements DriverInstance
{
   private final ExtensionDefinition mDefinition;
   private final ControllerHost mHost;
   private final List<Runnable> mPosted = new ArrayList<>();
   /** Callbacks queued per owner; a newer one for the same owner replaces the older. */
   private final Map<Object, Runnable> mScheduled = new LinkedHashMap<>();
   private boolean mIsActive;

   protected ControllerExtension(final ExtensionDefinition definition, final ControllerHost host)
   {
      mDefinition = definition;
      mHost = host;
   }

   public abstract void init();

   public abstract void exit();

   @Override
   public abstract void flush();

   public ExtensionDefinition getExtensionDefinition()
   {
      return mDefinition;
   }

   public ControllerHost getHost()
   {
      return mHost;
   }

   public MidiIn getMidiInPort(final int index)
   {
      return mHost.getMidiInPort(index);
   }

   public MidiOut getMidiOutPort(final int index)
   {
      return mHost.getMidiOutPort(index);
   }

   @Override
   public void start()
   {
      mIsActive = true;
      init();
   }

   @Override
   public void stop()
   {
      exit();
      mIsActive = false;
   }

   @Override
   public boolean isActive()
   {
      return mIsActive;
   }

   /** Runs the callbacks queued since the last turn, in the order they were queued. */
   @Override
   public void process()
   {
      final List<Runnable> due;
      synchronized (this)
      {
         due = new ArrayList<>(mPosted);
         due.addAll(mScheduled.values());
         mPosted.clear();
         mScheduled.clear();
      }
      for (final Runnable runnable : due)
      {
         runnable.run();
      }
   }

   /**
    * The driver's view of the host is kept current by its callbacks; a refresh flushes it on the
    * driver's own thread, with the callbacks queued for it.
    */
   @Override
   public void refresh()
   {
      post(this::flush);
   }

   @Override
   public synchronized void post(final Runnable runnable)
   {
      mPosted.add(runnable);
   }

   @Override
   public synchronized void schedule(final Object owner, final Runnable runnable)
   {
      mScheduled.remove(owner);
      mScheduled.put(owner, runnable);
   }

   @Override
   public void postLater(final Runnable runnable)
   {
      post(runnable);
   }

   @Override
   public void postLater(final Object owner, final Runnable runnable)
   {
      schedule(owner, runnable);
   }

   @Override
   public void sendShort(final ShortMidiDataReceivedCallback callback, final int status, final int data1, final int data2)
   {
      callback.midiReceived(status, data1, data2);
   }

   @Override
   public void sendSysex(final SysexMidiDataReceivedCallback callback, final String data)
   {
      callback.sysexDataReceived(data);
   }

   /** Java drivers take no commands from the toolbar; the command is logged by the host. */
   @Override
   public void command(final String command)
   {
      mHost.showPopupNotification(mDefinition.getName() + ": " + command);
   }
}
