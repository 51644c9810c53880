package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.extension.controller.api.SettableIntegerValue;
import com.drarovan.ramona.core.Context2;

import unnamed.MessageList;

/**
 * A bank of channel proxies over the list of channels of its target, scrolled in steps of
 * mChannelScrollStepSize.
 */
public abstract class ChannelBankProxy<P, T extends Context2> extends ControlSurfaceDocumentObjectProxy<T> {

   protected ControlSurfaceProxy[] mChannels;
   protected ListValueBankItemTargetUpdater mChannelBankUpdater;
   protected int mChannelScrollStepSize = 1;
   private final int mNumChannels;
   private final int mNumSends;

   protected ChannelBankProxy(ControlSurfaceObject parent, String key, int numChannels, int numSends) {
      super(parent);
      setKey(key);
      mNumChannels = numChannels;
      mNumSends = numSends;
   }

   /**
    * Builds the channel proxies and the updater that points them at the channels; subclasses call
    * it once their own fields are set.
    */
   protected void initChannelProxies() {
      mChannels = new ControlSurfaceProxy[mNumChannels];
      for (int i = 0; i < mNumChannels; i++) {
         mChannels[i] = (ControlSurfaceProxy) createChannelProxy(mNumSends, i, getKey() + "/Channel");
      }
      mChannelBankUpdater = new ListValueBankItemTargetUpdater(this, mChannels, getScrollPositionThatPageShouldAlignTo());
   }

   protected abstract P createChannelProxy(int numSends, int index, String key);

   protected abstract MessageList getChannelsListValueFromTarget(T target);

   /** Pages start at multiples of this position; 0 aligns them to the first channel. */
   protected int getScrollPositionThatPageShouldAlignTo() {
      return 0;
   }

   public int getNumSends() {
      return mNumSends;
   }

   public P getItemAt(int index) {
      return (P) mChannelBankUpdater.getItemAt(index);
   }

   public IntegerValue itemCount() {
      return mChannelBankUpdater.getListItemCount();
   }

   public SettableIntegerValue scrollPosition() {
      return mChannelBankUpdater.getScrollPosition();
   }

   public BooleanValue canScrollForwards() {
      return mChannelBankUpdater.getCanScrollForwards();
   }

   public BooleanValue canScrollBackwards() {
      return mChannelBankUpdater.getCanScrollBackwards();
   }

   public void scrollChannelsUp() {
      mChannelBankUpdater.scrollBy(-mChannelScrollStepSize);
   }

   public void scrollChannelsDown() {
      mChannelBankUpdater.scrollBy(mChannelScrollStepSize);
   }

   public void scrollPageForwards() {
      mChannelBankUpdater.scrollByPages(1);
   }

   public void scrollPageBackwards() {
      mChannelBankUpdater.scrollByPages(-1);
   }

   /** The channel list is followed whether or not the bank is subscribed. */
   @Override
   protected void connectToTargetAlways(T target) {
      mChannelBankUpdater.setTarget(getChannelsListValueFromTarget(target));
   }

   @Override
   protected void disconnectFromTargetAlways(T target) {
      mChannelBankUpdater.clearTarget();
   }
}
