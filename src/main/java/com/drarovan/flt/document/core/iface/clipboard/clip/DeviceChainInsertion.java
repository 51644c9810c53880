/*
 * A task that pastes the owner's file names into a device chain list at the insertion point's
 * clamped index, passing the completion on to the chain list's insertFiles.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.device.ChainListInsertionPoint;

import java.util.Arrays;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.CodeGenPlugin;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;

 class DeviceChainInsertion extends BaseTask {
     final CodeGenPlugin chainList;
     final ChainListInsertionPoint point;
     final FileInsertionHandler owner;

     DeviceChainInsertion(FileInsertionHandler owner, Session session, Element2 element, int flags, CodeGenPlugin chainList, ChainListInsertionPoint point) {
         super(session, element, flags);
         this.owner = owner;
         this.chainList = chainList;
         this.point = point;
     }

     protected void applyTo(Completion completion) {
         // Arrays.asList wraps the owner's array as a fixed-size list view without copying it.
         chainList.insertFiles(Arrays.asList(owner.names), point.getClampedIndex(), completion);
     }

     @Override
     protected void applyTo(Callback2 callback) {
         // The base task's callback overload is routed here by a cast, so a callback that is not a
         // Completion throws ClassCastException.
         applyTo((Completion) callback);
     }
 }
