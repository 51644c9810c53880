/*
 * Creates multisample zones from the handler's names in a zone group as a task. Both paths hand
 * over the same zone holder, key range, root key, mapping flags, source and replace choice. They
 * differ only in calling createZones directly or createZonesWithOptions with a completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.MultisampleZoneGroup;
import unnamed.ResultCallback;
import unnamed.Session;
import unnamed.ZoneHolder;

class SamplePaste extends BaseTask
{
   /**
    * The three keys are stored as given, with no check that the root lies inside the range or that
    * the low key is not above the high key.
    */
   SamplePaste(
      FileInsertionHandler handler,
      Session session,
      Element2 element,
      int flags,
      MultisampleZoneGroup zoneGroup,
      ZoneHolder zoneHolder,
      int lowKey,
      int highKey,
      int rootKey,
      boolean autoMap,
      boolean keepExisting,
      SampleSource source,
      boolean replaceExisting)
   {
      super(session, element, flags);
      this.handler = handler;
      this.zoneGroup = zoneGroup;
      this.zoneHolder = zoneHolder;
      this.lowKey = lowKey;
      this.highKey = highKey;
      this.rootKey = rootKey;
      this.autoMap = autoMap;
      this.keepExisting = keepExisting;
      this.source = source;
      this.replaceExisting = replaceExisting;
   }

   @Override
   public boolean isEnabled()
   {
      return true;
   }

   @Override
   protected void execute()
   {
      this.zoneGroup.createZones(this.handler.names, this.zoneHolder, this.lowKey, this.highKey, this.rootKey, this.autoMap, this.keepExisting, this.source, this.replaceExisting);
   }

   protected void execute(final Completion completion)
   {
      this.zoneGroup.createZonesWithOptions(this.handler.names, this.zoneHolder, this.lowKey, this.highKey, this.rootKey, this.autoMap, this.keepExisting, this.source, this.replaceExisting, completion);
   }

   /**
    * Forwards by cast; a callback that is not a Completion throws ClassCastException.
    */
   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final int highKey;
   final int rootKey;
   final boolean replaceExisting;
   final MultisampleZoneGroup zoneGroup;
   final int lowKey;
   final boolean keepExisting;
   final boolean autoMap;
   final ZoneHolder zoneHolder;
   final FileInsertionHandler handler;
   final SampleSource source;
}
