package unnamed;

import com.drarovan.flt.widget.core.timeline.MetricsSource;

/**
 * The type a named binding hands its layout, page and metrics to.
 */
public abstract class BindingDelegate extends ResultBase implements LayoutSource, PageHandle, MetricsSource {

    protected BindingDelegate(final String name, final int id) {
        super(name, id);
    }
}
