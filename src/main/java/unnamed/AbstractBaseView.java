/*
 * Every copy entry point (duplicate, duplicateContext, duplicateGroup, clone) funnels into asView,
 * and every descriptor getter funnels into getDefaultView, so each of those two methods controls a
 * whole family of overrides.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Base for views whose copies and descriptors all come from StackPanelItemLayoutSettings.INSTANCE.
 */
public abstract class AbstractBaseView
extends CoreObjectBase
implements DescribedObject {
    protected AbstractBaseView() {
    }

    // Nothing to set up at this level.
    protected final void initializeView() {
    }

    public LaunchSession asView() {
        // The casts require the runtime object to be a LaunchSession and the copy's result to be
        // one too; otherwise a ClassCastException is thrown here.
        return (LaunchSession)StackPanelItemLayoutSettings.INSTANCE.copy((Context2)(LaunchSession)this);
    }

    @Override
    public CoreObjectBase duplicate() {
        return this.asView();
    }

    public StackPanelItemLayoutSettings getDefaultView() {
        return StackPanelItemLayoutSettings.INSTANCE;
    }

    @Override
    public ObjectDescriptor getDescriptor() {
        return this.getDefaultView();
    }

    @Override
    public Device2 getDeviceDescriptor() {
        return this.getDefaultView();
    }

    @Override
    public Context2 duplicateContext() {
        return (Context2)this.asView();
    }

    @Override
    public Group duplicateGroup() {
        return this.asView();
    }

    @Override
    public Clip2 getClipDescriptor() {
        return this.getDefaultView();
    }

    @Override
    public Object clone() {
        return this.asView();
    }
}
