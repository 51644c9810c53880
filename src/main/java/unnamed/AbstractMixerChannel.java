/*
 * Base for mixer channels that exposes the channel through many interface views. Type-level views
 * such as type, layout, style, bounds, input, timing and context return the shared
 * MixerIoWidgetType.INSTANCE. Instance-level views such as abstract channel, padded box, editor
 * style, component, group and delegate return this object wrapped through that singleton and cast
 * to MixerTrack. The constructor and finishInit are empty, and validate adds no checks of its own.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractMixerChannel extends AbstractChannel implements ChannelContract {
    protected AbstractMixerChannel() {
    }

    protected final void finishInit() {
    }

    public MixerTrack getChannel() {
        // The cast to MixerTrack depends on MixerIoWidgetType wrapping to that class.
        // MixerIoWidgetType's getEntryClass and factory methods all use MixerTrack.
        return (MixerTrack)MixerIoWidgetType.INSTANCE.wrap((Context2)this);
    }

    public MixerIoWidgetType getChannelKind() {
        return MixerIoWidgetType.INSTANCE;
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public ChannelTypeBase getType() {
        return getChannelKind();
    }

    @Override
    public AbstractChannel getAbstractChannel() {
        return getChannel();
    }

    @Override
    public Device2 getInfo() {
        return getChannelKind();
    }

    @Override
    public Context2 getCoreObject() {
        return getChannel();
    }

    @Override
    public PeerLayout getLayout() {
        return getChannelKind();
    }

    @Override
    public PaddedBox getPaddedBox() {
        return getChannel();
    }

    @Override
    public PeerStyle getPeerStyle() {
        return getChannelKind();
    }

    @Override
    public EditorStyle getEditorStyle() {
        return getChannel();
    }

    @Override
    public PeerBounds getPeerBounds() {
        return getChannelKind();
    }

    @Override
    public EditorBounds getEditorBounds() {
        return getChannel();
    }

    @Override
    public PeerInput getPeerInput() {
        return getChannelKind();
    }

    @Override
    public Component getComponent() {
        return getChannel();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return getChannelKind();
    }

    @Override
    public EditorDelegate getEditorDelegate() {
        return getChannel();
    }

    @Override
    public Group getGroup() {
        return getChannel();
    }

    @Override
    public Clip2 getContext() {
        return getChannelKind();
    }

    /**
     * Returns the wrapped channel rather than a field-by-field copy.
     */
    @Override
    public Object clone() {
        return getChannel();
    }
}
