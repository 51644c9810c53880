/*
 * Abstract node base that meets NodeHost by handing each accessor to one of two objects: the
 * shared NodeSpec.INSTANCE for title and peer-side lookups, and this node's handle for document
 * and editor-side ones. The handle is made by wrapping this node with that spec on every getHandle
 * call, so each editor-side accessor goes through NodeSpec.wrap. onSetup and validate add nothing
 * of their own.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.AbstractTimelineBase;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.NodeHost;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;

public abstract class TimelineNodeBase
  extends AbstractDocumentWidget
  implements NodeHost
{
  protected TimelineNodeBase() {
  }

  /**
   * Final and empty, so subclasses cannot hook setup here.
   */
  protected final void onSetup() {
  }

  public NodeHandle getHandle() {
    // The cast throws ClassCastException if wrap returns anything other than a NodeHandle.
    return (NodeHandle)NodeSpec.INSTANCE.wrap(this);
  }

  public NodeSpec getDefaultInstance() {
    return NodeSpec.INSTANCE;
  }


  @Override
  public void validate()
    throws InvariantFailedException
  {
    super.validate();
  }

  @Override
  public TitleAreaWidget getTitleWidget() {
    return this.getDefaultInstance();
  }

  @Override
  public AbstractDocumentWidget getDocumentWidget() {
    return this.getHandle();
  }

  @Override
  public Device2 getPeerContext() {
    return this.getDefaultInstance();
  }

  @Override
  public com.drarovan.ramona.core.Context2 getEditorContext() {
    return this.getHandle();
  }

  @Override
  public CellWidget getPeerState() {
    return this.getDefaultInstance();
  }

  @Override
  public AbstractTimelineBase getEditorState() {
    return this.getHandle();
  }


  @Override
  public PeerBounds getPeerBounds() {
    return this.getDefaultInstance();
  }

  @Override
  public EditorBounds getEditorBounds() {
    return this.getHandle();
  }

  @Override
  public PeerInput getPeerInput() {
    return this.getDefaultInstance();
  }

  @Override
  public Component getEditorInput() {
    return this.getHandle();
  }

  @Override
  public PeerTiming getPeerTiming() {
    return this.getDefaultInstance();
  }

  @Override
  public EditorDelegate getEditorTiming() {
    return this.getHandle();
  }

  @Override
  public com.drarovan.ramona.core.Group getEditorTheme() {
    return this.getHandle();
  }

  @Override
  public Clip2 getPeerColors() {
    return this.getDefaultInstance();
  }

  /**
   * Returns the handle, not a copy of this node.
   */
  @Override
  public Object clone() {
    return this.getHandle();
  }
}
