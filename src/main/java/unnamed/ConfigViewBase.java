/*
 * Configuration base in which every type accessor returns the EmptyConfig singleton. Every copy or
 * clone method returns a fresh config view, made by that singleton's cloneObject from this object.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class ConfigViewBase extends BaseConfig implements AudioFileType {
    protected ConfigViewBase() {
    }

    /**
     * Final and empty, so subclasses cannot hook preparation here.
     */
    protected final void onPrepare() {
    }

    public SimpleContainer getConfigView() {
        // The cast requires the subclass to be a SimpleContainer; any other subclass fails here
        // with a ClassCastException.
        return (SimpleContainer) EmptyConfig.INSTANCE.cloneObject((Context2) (SimpleContainer) this);
    }

    public EmptyConfig getEmptyConfig() {
        return EmptyConfig.INSTANCE;
    }

    @Override
    public ConfigInfo getInfoType() {
        return this.getEmptyConfig();
    }

    @Override
    public BaseConfig copyConfig() {
        return this.getConfigView();
    }

    @Override
    public Device2 getDeviceType() {
        return this.getEmptyConfig();
    }

    @Override
    public Context2 copyContext() {
        return this.getConfigView();
    }

    @Override
    public ItemType getItemType() {
        return this.getEmptyConfig();
    }

    @Override
    public Target copyTarget() {
        return this.getConfigView();
    }

    @Override
    public Group copyGroup() {
        return this.getConfigView();
    }

    @Override
    public Clip2 getClipType() {
        return this.getEmptyConfig();
    }

    @Override
    public Object clone() {
        return this.getConfigView();
    }
}
