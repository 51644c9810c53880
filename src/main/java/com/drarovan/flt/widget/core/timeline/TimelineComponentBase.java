package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.Clip2;
import unnamed.ComponentBase;
import unnamed.ComponentHost;
import unnamed.ComponentSpec;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.Component;

/**
 * Spec-side accessors return the shared TimelineViewportSpec.INSTANCE, and editor-side ones return
 * its wrapper around this instance.
 */
public abstract class TimelineComponentBase
  extends ComponentBase
  implements ComponentHost
{
  protected TimelineComponentBase() {
  }

  protected final void onInit() {
  }

  public CreateTimelineTool getHandle() {
    // The cast assumes INSTANCE.wrap produces a CreateTimelineTool for this component.
    return (CreateTimelineTool)TimelineViewportSpec.INSTANCE.wrap(this);
  }

  public TimelineViewportSpec getDefaultInstance() {
    return TimelineViewportSpec.INSTANCE;
  }


  @Override
  public void validate()
    throws InvariantFailedException
  {
    super.validate();
  }

  @Override
  public ComponentSpec getSpec() {
    return this.getDefaultInstance();
  }

  @Override
  public ComponentBase getBase() {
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

  @Override
  public Object clone() {
    return this.getHandle();
  }
}
