/*
 * Inserts one dropped file into the device at a chain-list insertion point. The file's document is
 * turned into a string and passed to that device's parameters along with the append flag, which
 * visitChainList sets from the ALTERNATE modifier.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.clipboard.device.ChainListInsertionPoint;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;

class ChainListFileInsertion extends BaseTask {
  final ChainListInsertionPoint chainPoint;
  final ClipBase file;
  final boolean append;
  final FileInsertionHandler owner;

  ChainListFileInsertion(FileInsertionHandler owner, Session session, Element2 target, int flags, ChainListInsertionPoint chainPoint, ClipBase file, boolean append) {
    super(session, target, flags);
    this.owner = owner;
    this.chainPoint = chainPoint;
    this.file = file;
    this.append = append;
  }

  protected void runInsertion(Completion completion) {
    this.chainPoint.getDeviceAtIndex().getParams().insert(this.file.getDocument().toString(), this.append, completion);
  }

  @Override
  protected void applyTo(Callback2 callback) {
    // The callback must be a Completion, or this cast throws ClassCastException.
    this.runInsertion((Completion) callback);
  }
}
