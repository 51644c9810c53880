/*
 * Maps every as-conversion onto one of two views: the spec, info, range and binding views come
 * from getView, and the container, node, target and group views come from getDelegate. The
 * constructor and onInit do nothing. clone also returns the delegate, not a new copy.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractProvider extends BaseHandle implements Provider {
    protected AbstractProvider() {
        ;
    }

    protected final void onInit() {
        ;
    }

    public abstract Delegate getDelegate();

    /**
     * This throws unless a subclass overrides it, so asSpec, asInfo, asRange and asBinding fail
     * the same way until then.
     */
    public ProviderViewType getView() {
        throw new IllegalStateException();
    }

    @Override
    public TextContext asSpec() {
        return this.getView();
    }

    @Override
    public BaseHandle asContainer() {
        return this.getDelegate();
    }

    @Override
    public Device2 asInfo() {
        return this.getView();
    }

    @Override
    public Context2 asNode() {
        return this.getDelegate();
    }

    @Override
    public Track4 asRange() {
        return this.getView();
    }

    @Override
    public BaseObject asTarget() {
        return this.getDelegate();
    }

    @Override
    public Group asGroup() {
        return this.getDelegate();
    }

    @Override
    public Clip2 asBinding() {
        return this.getView();
    }

    @Override
    public Object clone() {
        return this.getDelegate();
    }
}
