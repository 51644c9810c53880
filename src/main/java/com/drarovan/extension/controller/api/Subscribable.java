package com.drarovan.extension.controller.api;

/**
 * An object whose state the host keeps sending only while it is subscribed.
 */
public interface Subscribable
{
   boolean isSubscribed();

   void setIsSubscribed(boolean value);

   void subscribe();

   void unsubscribe();
}
