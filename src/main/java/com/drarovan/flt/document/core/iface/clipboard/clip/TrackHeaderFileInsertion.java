/*
 * Inserts the handler's dropped files into the track behind a track header point. apply hands the
 * owner's item list to the track directly. applyTo casts its callback to Completion and runs a
 * name-based insertion at the point's index with the clip item. Both methods branch on the point's
 * kind, and visitTrackHeader builds this task only after checking that kind is MAIN_TRACK.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.TrackNode;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import unnamed.BaseTask;
import unnamed.Callback2;
import unnamed.ClipItem;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.RoutingInfo;
import unnamed.Session;

class TrackHeaderFileInsertion extends BaseTask {
  final TrackHeaderInsertionPoint headerPoint;
  final ClipItem clipItem;
  final FileInsertionHandler owner;

  TrackHeaderFileInsertion(FileInsertionHandler owner, Session session, Element2 target, int flags, TrackHeaderInsertionPoint headerPoint, ClipItem clipItem) {
    super(session, target, flags);
    this.owner = owner;
    this.headerPoint = headerPoint;
    this.clipItem = clipItem;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  protected void apply() {
    TrackNode track = this.headerPoint.getTrack();
    // A main track gets the owner's items; any other kind has them added to its children.
    if (this.headerPoint.getKind() == RoutingInfo.MAIN_TRACK) {
      track.setItems(this.owner.items);
    } else {
      track.getChildren().addAll(this.owner.items);
    }

  }

  /**
   * A main track uses insertAt and any other kind uses insertNamed; both receive all the owner's
   * names, the point's index and the clip item, and report through the completion.
   */
  protected void runInsertion(Completion completion) {
    TrackNode track = this.headerPoint.getTrack();
    if (this.headerPoint.getKind() == RoutingInfo.MAIN_TRACK) {
      track.insertAt(this.owner.names, this.headerPoint.getIndex(), this.clipItem, completion);
    } else {
      track.insertNamed(this.owner.names, this.headerPoint.getIndex(), this.clipItem, completion);
    }

  }

  @Override
  protected void applyTo(Callback2 callback) {
    this.runInsertion((Completion) callback);
  }
}
