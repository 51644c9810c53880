/*
 * A task that pastes the owner's file names into an open document at the point's document index
 * through the scheduler, splitting them by whether the query stripper leaves them empty.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.document.OpenDocumentInsertionPoint;
import com.drarovan.flt.document.file.QueryStripper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Scheduler2;
import unnamed.Session;

 class OpenDocumentInsertion extends BaseTask {
     final OpenDocumentInsertionPoint point;
     final FileInsertionHandler owner;

     OpenDocumentInsertion(FileInsertionHandler owner, Session session, Element2 element, int flags, OpenDocumentInsertionPoint openDocumentInsertionPoint) {
         super(session, element, flags);
         this.owner = owner;
         this.point = openDocumentInsertionPoint;
     }

     protected void applyTo(Completion completion) {
         // Names whose stripped form is empty are inserted one by one, the rest together.
         List<String> complex = new ArrayList<>(owner.names.length);
         for (String name : owner.names) {
             if (QueryStripper.stripQuery(name).isEmpty()) {
                 // Each such name gets its own call with the same index and completion; with names
                 // a, b, c where only b strips to empty, b is inserted first, then a and c in one
                 // batch.
                 Scheduler2.insertFile(name, point.getDocumentIndex(), completion);
             } else {
                 complex.add(name);
             }
         }
         // Skipping when nothing was grouped avoids a batch call with an empty list.
         if (!complex.isEmpty()) {
             Scheduler2.insertFiles(complex, point.getDocumentIndex(), completion);
         }
     }

     @Override
     protected void applyTo(Callback2 callback) {
         // Non-Completion callbacks fail the cast.
         applyTo((Completion) callback);
     }
 }
