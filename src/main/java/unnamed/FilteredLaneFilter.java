package unnamed;

/**
 * The lane filter of a mixer device view: keeps what the base filter keeps, except the channels
 * of other views.
 */
public class FilteredLaneFilter implements LaneFilter {

    private final MixerViewBase view;
    private final LaneFilter base;

    public FilteredLaneFilter(final MixerViewBase view, final LaneFilter base) {
        this.view = view;
        this.base = base;
    }

    @Override
    public boolean accepts(final Object item) {
        if (!base.accepts(item))
            return false;
        return !(item instanceof DeviceChannel) || item == view.getChannel();
    }
}
