/*
 * Lets one host object answer every HostComponent conversion through just two objects: the shared
 * HostObjectFactory singleton and a wrapped view of itself. The factory-style conversions (widget,
 * layout, catalog, track and style factories, and surface) return getFactory, while the view-style
 * ones and clone return asView. asView casts this object to HostViewObject before wrapping it, so
 * a subclass must also implement HostViewObject or those calls fail with a ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractHostObject extends BaseComponent implements HostComponent {

    protected AbstractHostObject() {
    }

    /**
     * Final and empty, so subclasses cannot hook extra work into this initialization step.
     */
    protected final void onInit() {
    }


    public HostViewObject asView() {
        return (HostViewObject) HostObjectFactory.INSTANCE.wrap((Context2) (HostViewObject) this);
    }

    public HostObjectFactory getFactory() {
        return HostObjectFactory.INSTANCE;
    }

	
	/*- Implementation of HostComponent-interface -----------------------------------------*/

    @Override
    public DetectorBase toWidgetFactory() {
        return getFactory();
    }

    @Override
    public BaseComponent toHostView() {
        return asView();
    }

    @Override
    public Device2 toLayoutFactory() {
        return getFactory();
    }

    @Override
    public Context2 toContext() {
        return asView();
    }

    @Override
    public ContextAlt toCatalogFactory() {
        return getFactory();
    }

    @Override
    public AbstractIndexedNode toTransport() {
        return asView();
    }

    @Override
    public TextContext toTrackFactory() {
        return getFactory();
    }

    @Override
    public BaseHandle toRoot() {
        return asView();
    }

    @Override
    public Track4 toStyleFactory() {
        return getFactory();
    }

    @Override
    public BaseObject toRegistry() {
        return asView();
    }

    @Override
    public Group toHandle() {
        return asView();
    }

    @Override
    public Clip2 toSurface() {
        return getFactory();
    }

    @Override
    public Object clone() {
        return asView();
    }
}
