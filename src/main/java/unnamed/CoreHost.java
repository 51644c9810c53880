package unnamed;

public interface CoreHost {

    /** AbstractCoreWidget's getDevice facet (D1: covariant in the implementer). */
    Object getDevice();

    /** AbstractCoreWidget's getContext facet (D1: covariant in the implementer). */
    Object getContext();

    /** AbstractCoreWidget's getGroup facet (D1: covariant in the implementer). */
    Object getGroup();

    /** AbstractCoreWidget's getClip facet (D1: covariant in the implementer). */
    Object getClip();
}
