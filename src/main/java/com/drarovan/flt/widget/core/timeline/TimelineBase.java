/*
 * Abstract base that answers the TimelineHost and RulerFacets accessors by delegating each one to
 * one of two objects. Peer-side accessors (context, target, state, bounds, input, timing, colors)
 * return getPeer(), and editor-side ones return the subclass's getRuler(). Because getPeer() here
 * always throws IllegalStateException, every peer-side accessor fails unless a subclass overrides
 * getPeer(). validate and afterBind add nothing of their own.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.TimelineHost;

public abstract class TimelineBase
  extends WidgetBase
  implements TimelineHost, RulerFacets
{
  protected TimelineBase() {
  }

  public abstract TimelineRuler getRuler();

  public RulerTimelineWidget getPeer() {
    // Subclasses must override this, or every peer-side accessor below throws.
    throw new IllegalStateException();
  }

  /**
   * Final and empty, so subclasses cannot hook binding here.
   */
  protected final void afterBind() {
  }

  @Override
  public void validate()
    throws InvariantFailedException
  {
    super.validate();
  }

  @Override
  public BeatGridWidgetType getContext() {
    return this.getPeer();
  }

  @Override
  public WidgetBase getWidget() {
    return this.getRuler();
  }

  @Override
  public Device2 getPeerContext() {
    return this.getPeer();
  }

  @Override
  public com.drarovan.ramona.core.Context2 getEditorContext() {
    return this.getRuler();
  }

  @Override
  public PeerTarget getPeerTarget() {
    return this.getPeer();
  }

  @Override
  public TimelineWidget2 getWidgetRuler() {
    return this.getRuler();
  }

  @Override
  public CellWidget getPeerState() {
    return this.getPeer();
  }

  @Override
  public AbstractTimelineBase getEditorState() {
    return this.getRuler();
  }


  @Override
  public PeerBounds getPeerBounds() {
    return this.getPeer();
  }

  @Override
  public EditorBounds getEditorBounds() {
    return this.getRuler();
  }

  @Override
  public PeerInput getPeerInput() {
    return this.getPeer();
  }

  @Override
  public Component getEditorInput() {
    return this.getRuler();
  }

  @Override
  public PeerTiming getPeerTiming() {
    return this.getPeer();
  }

  @Override
  public EditorDelegate getEditorTiming() {
    return this.getRuler();
  }


  @Override
  public com.drarovan.ramona.core.Group getEditorTheme() {
    return this.getRuler();
  }

  @Override
  public Clip2 getPeerColors() {
    return this.getPeer();
  }

  /**
   * Returns the ruler rather than a new object; no copy is made here.
   */
  @Override
  public Object clone() {
    return this.getRuler();
  }
}
