/*
 * Base layer node whose accessors each return either the shared LayerView.INSTANCE or this object
 * adapted through it. asTypedView casts this to BeatTimeConverter, so any accessor routed through
 * it fails with ClassCastException in a subclass that is not one.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public abstract class LayerBase extends SourceAlt implements LayerNode {
    protected LayerBase() {
    }

    /**
     * Final and empty, so subclasses get no disposal hook here.
     */
    protected final void onDispose() {
    }

    /**
     * Nothing is cached here, so each call goes through LayerView.INSTANCE.adapt again.
     */
    public BeatTimeConverter asTypedView() {
        return (BeatTimeConverter) LayerView.INSTANCE.adapt((Context2) (BeatTimeConverter) this);
    }

    public LayerView getLayerView() {
        return LayerView.INSTANCE;
    }

    @Override
    public DetectorBase getComponentType() {
        return getLayerView();
    }

    @Override
    public BaseComponent asComponent() {
        return asTypedView();
    }

    @Override
    public Device2 getDevice() {
        return getLayerView();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getCoreObject() {
        return asTypedView();
    }

    @Override
    public ContextAlt getHostContext() {
        return getLayerView();
    }

    @Override
    public SourceAlt getFactoryNode() {
        return asTypedView();
    }

    @Override
    public TextContext getHostRoot() {
        return getLayerView();
    }

    @Override
    public BaseHandle getParentNode() {
        return asTypedView();
    }

    @Override
    public Track4 getHostDesc() {
        return getLayerView();
    }

    @Override
    public BaseObject getHostSpec() {
        return asTypedView();
    }

    @Override
    public com.drarovan.ramona.core.Group getGig() {
        return asTypedView();
    }

    @Override
    public Clip2 getTypeDescriptor() {
        return getLayerView();
    }

    /**
     * Returns the adapted view, not a copy.
     */
    @Override
    public Object clone() {
        return asTypedView();
    }
}
