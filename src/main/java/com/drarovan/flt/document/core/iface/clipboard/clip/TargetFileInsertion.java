/*
 * A task that hands the owner's names array straight to a file insertion target along with the
 * completion, leaving where and how the files land to that target.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.FileInsertionTarget;
import unnamed.Session;

 class TargetFileInsertion extends BaseTask {
     final FileInsertionTarget target;
     final FileInsertionHandler owner;

     TargetFileInsertion(FileInsertionHandler owner, Session session, Element2 element, int flags, FileInsertionTarget fileInsertionTarget) {
         super(session, element, flags);
         this.owner = owner;
         this.target = fileInsertionTarget;
     }

     protected void applyTo(Completion completion) {
         target.insertFiles(owner.names, completion);
     }

     @Override
     protected void applyTo(Callback2 callback) {
         // Callbacks that are not a Completion fail this cast.
         applyTo((Completion) callback);
     }
 }
