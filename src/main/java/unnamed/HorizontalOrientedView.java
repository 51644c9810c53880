/*
 * View whose orientation is always horizontal; when the constructors are not given them, styling
 * defaults to false and the host to the default view host.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

public class HorizontalOrientedView extends OrientedViewBase {
    public HorizontalOrientedView(ViewHost host, boolean styling) {
        super(host, styling);
    }

    public HorizontalOrientedView(ViewHost host) {
        this(host, false);
    }

    public HorizontalOrientedView() {
        this(ViewHosts.getDefault(), false);
    }

    @Override
    public Orientation getOrientation() {
        return Orientation.HORIZONTAL;
    }
}
