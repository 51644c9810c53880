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

  /** Set once the component is activated; its tools are valid from then on. */
  protected boolean initialized;
  private boolean paintable;
  private boolean injectable;
  private boolean stackable;
  private unnamed.ComponentOwner owner;
  private String scope;

  /** Activates the component: from here on it takes part in painting and input. */
  public void activate() {
    initialized = true;
    repaint();
  }

  /** Whether the component paints itself. */
  public void setIsPaintable(final boolean paintable) {
    this.paintable = paintable;
    repaint();
  }

  public boolean isPaintable() {
    return paintable;
  }

  /** Whether the component may be injected into another component's content. */
  public void setIsInjectable(final boolean injectable) {
    this.injectable = injectable;
  }

  public boolean isInjectable() {
    return injectable;
  }

  /** Whether the component may be stacked over other components of its kind. */
  public void setIsStackable(final boolean stackable) {
    this.stackable = stackable;
  }

  public boolean isStackable() {
    return stackable;
  }

  /** The modifiers an interaction starts with when the input gives none: no modifier. */
  protected unnamed.InputModifiers getDefaultModifiers() {
    return unnamed.InputModifiers.NONE;
  }

  /** The interaction of a drag along the orientation; a component offers none unless it says so. */
  public unnamed.AbstractDragInteraction createInteraction(final com.drarovan.base.geom.Orientation orientation,
      final unnamed.MouseButton button,
      final double time, final double value, final unnamed.InputModifiers modifiers) {
    return null;
  }

  @Override
  public unnamed.ComponentOwner getOwner() {
    return owner;
  }

  /** The helper keeps the scope the component is attached to. */
  @Override
  protected unnamed.ComponentHelper createHelper() {
    return (scope, component) -> this.scope = scope;
  }
}
