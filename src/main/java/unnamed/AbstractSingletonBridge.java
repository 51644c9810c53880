/*
 * Abstract base whose overrides answer in two ways. The type queries (describe, deviceType,
 * cellWidgetType, peerBoundsType, peerInputType, peerTimingType, clipType) return the one
 * SingletonType.INSTANCE. The conversions (asModule, asContext, asTimelineBase, asEditorBounds,
 * asComponent, asEditorDelegate, asGroup) and clone return asConcrete(), and validate only defers
 * to the parent. asConcrete passes this object, seen as a ScalePitchModule, through
 * SingletonType.INSTANCE.wrap.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractSingletonBridge extends ModuleBase2 implements SingletonBridgeApi {

  protected AbstractSingletonBridge() {
  }

  protected final void initBase() {
  }

  public ScalePitchModule asConcrete() {
    // Both casts assume the runtime object is a ScalePitchModule: any other subclass throws
    // ClassCastException here. The result of wrap must also be a ScalePitchModule.
    return (ScalePitchModule) SingletonType.INSTANCE.wrap((Context2) (ScalePitchModule) this);
  }

  public SingletonType singletonType() {
    return SingletonType.INSTANCE;
  }

  @Override
  public void validate() throws InvariantFailedException {
    super.validate();
  }

  @Override
  public ObjectDescription describe() {
    return this.singletonType();
  }

  @Override
  public ModuleBase2 asModule() {
    return this.asConcrete();
  }

  @Override
  public Device2 deviceType() {
    return this.singletonType();
  }

  @Override
  public Context2 asContext() {
    return this.asConcrete();
  }

  @Override
  public CellWidget cellWidgetType() {
    return this.singletonType();
  }

  @Override
  public AbstractTimelineBase asTimelineBase() {
    return this.asConcrete();
  }

  @Override
  public PeerBounds peerBoundsType() {
    return this.singletonType();
  }

  @Override
  public EditorBounds asEditorBounds() {
    return this.asConcrete();
  }

  @Override
  public PeerInput peerInputType() {
    return this.singletonType();
  }

  @Override
  public Component asComponent() {
    return this.asConcrete();
  }

  @Override
  public PeerTiming peerTimingType() {
    return this.singletonType();
  }

  @Override
  public EditorDelegate asEditorDelegate() {
    return this.asConcrete();
  }

  @Override
  public Group asGroup() {
    return this.asConcrete();
  }

  @Override
  public Clip2 clipType() {
    return this.singletonType();
  }

  /**
   * clone does not call super.clone; it hands back the same result as asConcrete().
   */
  @Override
  public Object clone() {
    return this.asConcrete();
  }
}
