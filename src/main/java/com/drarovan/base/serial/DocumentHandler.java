package com.drarovan.base.serial;

import com.drarovan.flt.document.core.iface.GroupTrack;

/**
 * Writes a document's content, and handles a group track of it when asked to.
 */
public interface DocumentHandler {
   void write(DocumentWriter writer) throws java.io.IOException;

   /** Handles the group track; handlers that only write ignore it. */
   default void handle(GroupTrack track) {
   }
}
