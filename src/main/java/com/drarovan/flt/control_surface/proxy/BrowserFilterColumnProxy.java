/*
 * A browser filter column whose target is its list of entries; its entry count follows that list,
 * and its search session is whatever the browsing session proxy targets, cast to ContentRef.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.BrowserFilterColumn;

import unnamed.ContentRef;
import unnamed.MessageList;

/**
 * A filter column of a browsing session, such as its creators or tags; its target is the column's
 * list of entries.
 */
public class BrowserFilterColumnProxy extends BrowserColumnProxy implements BrowserFilterColumn {

   private final BrowsingSessionProxy mSession;

   public BrowserFilterColumnProxy(BrowsingSessionProxy session) {
      super(session);
      mSession = session;
   }

   @Override
   public Class getTargetType() {
      return MessageList.class;
   }

   @Override
   public ContentRef getSearchSession() {
      // Read on each call, so it follows the session's current target; the cast fails if that
      // target is not a ContentRef.
      return (ContentRef) mSession.getTarget();
   }

   @Override
   protected BrowserItemBankProxy createBankProxy(int size) {
      return new BrowserItemBankProxy(this, size);
   }

   @Override
   protected BrowserItemProxy createCursorItemProxy() {
      return new BrowserItemProxy(this);
   }

   @Override
   protected void connectToTarget(Object entries) {
      mEntryCount.setTarget(entries);
   }

   @Override
   protected void disconnectFromTarget(Object entries) {
      mEntryCount.clearTarget();
   }
}
