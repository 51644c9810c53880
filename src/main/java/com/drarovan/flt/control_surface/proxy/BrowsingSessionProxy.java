package com.drarovan.flt.control_surface.proxy;

import unnamed.Assertions3;
import unnamed.ContentRef;

/**
 * A session of the browser: one kind of content (devices, presets, samples...) that the browser
 * can search, given by its index among the browser's sessions.
 */
public abstract class BrowsingSessionProxy extends ControlSurfaceObjectProxy {

   private final BrowserProxy mBrowser;
   private final int mSessionTypeIndex;
   private final int mColumnIndex;

   protected BrowsingSessionProxy(ControlSurfaceObject parent, BrowserProxy browser, int sessionTypeIndex, int columnIndex) {
      super(parent);
      assert Assertions3.check(browser != null);
      mBrowser = browser;
      mSessionTypeIndex = sessionTypeIndex;
      mColumnIndex = columnIndex;
   }

   public BrowserProxy getBrowser() {
      return mBrowser;
   }

   public int getSessionTypeIndex() {
      return mSessionTypeIndex;
   }

   public int getColumnIndex() {
      return mColumnIndex;
   }

   /** The name the browser shows for the session. */
   protected String getSessionName(ContentRef session) {
      return session.toString();
   }

   protected void connectToTarget(ContentRef target) {
   }

   protected void disconnectFromTarget(ContentRef target) {
   }

   @Override
   protected void connectToTarget(Object target) {
      connectToTarget((ContentRef) target);
   }

   @Override
   protected void disconnectFromTarget(Object target) {
      disconnectFromTarget((ContentRef) target);
   }
}
