package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.Parameter;
import com.drarovan.extension.controller.api.SettableBooleanValue;
import com.drarovan.flt.control_surface.values.SettableBooleanValueProxy;
import com.drarovan.flt.document.core.iface.ChannelStrip;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.Component;
import unnamed.EventListener;
import unnamed.Listenable;
import unnamed.NotificationWidgetGroup;
import unnamed.VisualizationWidgetFactory;

/**
 * A mixer channel as a controller sees it: volume, pan, mute and its sends. Subclasses add what
 * their kind of channel has.
 */
public abstract class ChannelProxy<T extends ChannelStrip> extends ControlSurfaceDocumentObjectProxy<T> {

   protected final ValueAtomProxy mVolume;
   protected final ValueAtomProxy mPan;
   private final SettableBooleanValueProxy mMute;
   /** Null when the channel was created without sends. */
   protected final SendBankProxy mSendBankProxy;
   private final int mNumSends;
   private Listenable mMuteValue;

   protected ChannelProxy(ControlSurfaceObject parent, String key, int numSends, int numScenes) {
      super(parent);
      if (key != null && !key.isEmpty()) {
         setKey(key);
      }
      mNumSends = numSends;
      final String prefix = getKey() != null ? getKey() + "/" : "";
      mVolume = ValueAtomProxy.createRemappable(this, prefix + "Volume");
      mPan = ValueAtomProxy.createRemappable(this, prefix + "Pan");
      mMute = new SettableBooleanValueProxy(this);
      mSendBankProxy = numSends > 0 ? new SendBankProxy(this, prefix, numSends) : null;
   }

   @Override
   protected ProjectDocument getDocumentFromTarget(T channel) {
      return channel.getDocument();
   }

   protected T getChannel() {
      return getTarget();
   }

   public int getNumSends() {
      return mNumSends;
   }

   /** The kind of channel shown before its name in notifications, e.g. "Track". */
   protected String getAutomaticNotificationPrefix() {
      return "Channel";
   }

   protected String getName() {
      final T channel = getTarget();
      return channel != null ? channel.getName() : "";
   }

   public Parameter volume() {
      return mVolume;
   }

   public Parameter pan() {
      return mPan;
   }

   public SettableBooleanValue mute() {
      return mMute;
   }

   @Override
   protected void connectToTarget(T channel) {
      mVolume.setTarget(channel.getVolume());
      mPan.setTarget(channel.getPan());
      mMuteValue = new MuteValue(channel);
      mMute.setTarget(mMuteValue);
      if (mSendBankProxy != null) {
         mSendBankProxy.setTarget(channel.getSend());
      }
   }

   @Override
   protected void disconnectFromTarget(T channel) {
      mVolume.clearTarget();
      mPan.clearTarget();
      mMute.clearTarget();
      mMuteValue = null;
      if (mSendBankProxy != null) {
         mSendBankProxy.clearTarget();
      }
   }

   /**
    * The mute state of a channel as a value; the channel reports it but offers no way to set it.
    */
   private static final class MuteValue implements Listenable {
      private final ChannelStrip mChannel;

      MuteValue(ChannelStrip channel) {
         mChannel = channel;
      }

      @Override
      public void addListener(EventListener listener) {
         mChannel.addMuteListener(listener);
      }

      @Override
      public void removeListener(EventListener listener) {
         mChannel.removeMuteListener(listener);
      }

      @Override
      public Object getValue() {
         return Boolean.valueOf(mChannel.isMuted());
      }
   }

   /**
    * The sends of a channel; the channel strip exposes one send, which the first parameter follows.
    */
   protected static final class SendBankProxy implements VisualizationWidgetFactory {
      private final ValueAtomProxy[] mSends;

      SendBankProxy(ControlSurfaceObject parent, String keyPrefix, int numSends) {
         mSends = new ValueAtomProxy[numSends];
         for (int i = 0; i < numSends; i++) {
            mSends[i] = ValueAtomProxy.createRemappable(parent, keyPrefix + "Send" + i);
         }
      }

      void setTarget(Object send) {
         mSends[0].setTarget(send);
      }

      void clearTarget() {
         mSends[0].clearTarget();
      }

      /** The widgets of the sends that are mapped to hardware. */
      public Component createNotificationWidget() {
         final NotificationWidgetGroup group = NotificationWidgetGroup.create(mSends.length);
         for (ValueAtomProxy send : mSends) {
            if (send.shouldIndicate()) {
               group.add(send.createVisualizationWidget());
            }
         }
         return group;
      }

      @Override
      public Component createVisualizationWidget() {
         return createNotificationWidget();
      }
   }
}
