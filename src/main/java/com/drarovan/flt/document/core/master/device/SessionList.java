package com.drarovan.flt.document.core.master.device;

import unnamed.Session;
import unnamed.SelectionItem;

/**
 * The clipboard sessions of the items a project view lists, one for each item that can be copied.
 */
public interface SessionList {

  /** The session of the item, or null when the item has none. */
  Session find(SelectionItem item);
}
