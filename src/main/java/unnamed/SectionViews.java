package unnamed;

/**
 * Makes the views of the zones that editor sections show.
 */
public final class SectionViews {

    private SectionViews() {
    }

    /** The view of the zone in a section of the host, laid out and styled as the section's peers. */
    public static SectionView create(final Context host, final ZoneProvider zone, final Object layout, final Object style) {
        return new ZoneView(host, zone, layout, style);
    }

    /** The view of one zone: the zone it shows and the host, layout and style it takes. */
    public static class ZoneView extends Box implements SectionView {
        private final Context host;
        private final ZoneProvider zone;
        private final Object layout;
        private final Object style;

        ZoneView(final Context host, final ZoneProvider zone, final Object layout, final Object style) {
            this.host = host;
            this.zone = zone;
            this.layout = layout;
            this.style = style;
        }

        public Context getHostContext() {
            return host;
        }

        public ZoneProvider getZone() {
            return zone;
        }

        public Object getLayout() {
            return layout;
        }

        public Object getStyle() {
            return style;
        }
    }
}
