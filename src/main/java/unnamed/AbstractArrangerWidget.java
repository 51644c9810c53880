/*
 * Lets a lane answer its many role getters from just two sources. The definition-typed getters
 * return the shared ArrangerClipLaneDefinition.INSTANCE. The lane-typed getters, and clone, return
 * what asArrangerClipLane gives. That method casts this to ArrangerClipLane before passing it to
 * the definition's copy, so those getters work only on instances that really are an
 * ArrangerClipLane. Subclasses call initializeBase while they initialize; here it does nothing.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractArrangerWidget extends ArrangerLane implements ArrangerLaneItem {

  protected AbstractArrangerWidget() {
  }

  protected final void initializeBase() {
  }

  // Produces a copy of this lane through its definition
  public ArrangerClipLane asArrangerClipLane() {
    // The double cast requires this to be an ArrangerClipLane; for any other subclass it throws
    // ClassCastException before copy is reached.
    return (ArrangerClipLane) ArrangerClipLaneDefinition.INSTANCE.copy((Context2) (ArrangerClipLane) this);
  }

  /**
   * Every definition-typed getter below routes through here, so all of them return this one shared
   * instance.
   */
  public ArrangerClipLaneDefinition getStateHolder() {
    return ArrangerClipLaneDefinition.INSTANCE;
  }

  @Override
  public void validate() throws InvariantFailedException {
    super.validate();
  }

  @Override
  public ArrangerLaneDefinition getContext() {
    return getStateHolder();
  }

  @Override
  public ArrangerLane getParent() {
    // Like the other lane-typed getters, this calls asArrangerClipLane again on every call rather
    // than keeping a result.
    return asArrangerClipLane();
  }

  @Override
  public Device2 getBinding() {
    return getStateHolder();
  }

  @Override
  public Context2 getHost() {
    return asArrangerClipLane();
  }

  @Override
  public PanelDefinition getView() {
    return getStateHolder();
  }

  @Override
  public ArrangerClipLane getPresenter() {
    return asArrangerClipLane();
  }

  @Override
  public PeerLayout getRenderer() {
    return getStateHolder();
  }

  @Override
  public PaddedBox getController() {
    return asArrangerClipLane();
  }

  @Override
  public PeerStyle getStyleProvider() {
    return getStateHolder();
  }

  @Override
  public EditorStyle getScope() {
    return asArrangerClipLane();
  }

  @Override
  public PeerBounds getTarget() {
    return getStateHolder();
  }

  @Override
  public EditorBounds getOwner() {
    return asArrangerClipLane();
  }

  @Override
  public PeerInput getGeometry() {
    return getStateHolder();
  }

  @Override
  public Component getLocator() {
    return asArrangerClipLane();
  }

  @Override
  public PeerTiming getProperties() {
    return getStateHolder();
  }

  @Override
  public EditorDelegate getDelegate() {
    return asArrangerClipLane();
  }

  @Override
  public Group getNode() {
    return asArrangerClipLane();
  }

  @Override
  public Clip2 getSource() {
    return getStateHolder();
  }

  @Override
  public Object clone() {
    // Returns what the definition's copy yields, without going through Object.clone.
    return asArrangerClipLane();
  }

}
