package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Base of the configurations: each names the copy of itself it is at each level of the model, and
 * the types that describe it.
 */
public abstract class BaseConfig extends Group implements Context2, Target {

    protected BaseConfig() {
    }

    public abstract BaseConfig copyConfig();

    public abstract Context2 copyContext();

    public abstract Target copyTarget();

    public abstract Group copyGroup();

    public abstract ConfigInfo getInfoType();

    public abstract Device2 getDeviceType();

    public abstract ItemType getItemType();

    public abstract Clip2 getClipType();

    /** Ends the set-up of a new configuration; its factory calls it once it is initialized. */
    protected void activate() {
        finishCreation();
    }
}
