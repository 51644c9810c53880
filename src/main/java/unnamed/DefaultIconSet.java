package unnamed;

/**
 * The icon set the application shows by default: the one set that rows draw their item icons from
 * unless they are given another.
 */
public final class DefaultIconSet {

    private static final DefaultIconSet INSTANCE = new DefaultIconSet();

    private DefaultIconSet() {
    }

    public static DefaultIconSet getInstance() {
        return INSTANCE;
    }

    private final MappingIcons mappingIcons = new MappingIcons();

    /** The icon of arranger sections (art: a blank placeholder). */
    public Icon getSectionIcon() {
        return Icon.of("section.svg");
    }

    /** A hover icon drawn in the named painter style (for example "Borderless Hover"). */
    public HoverIcon createIcon(final String styleName) {
        return new StyledHoverIcon(styleName);
    }

    /** The icon style of the name (for example "Strokeless"): icons drawn in that painter style. */
    public PainterStyle lookup(final String styleName) {
        return new StyledHoverIcon(styleName);
    }

    /** The icons of controller mapping (the mapping bar's buttons). */
    public MappingIcons getMappingIcons() {
        return mappingIcons;
    }

    /** The icons of controller mapping, each named by its art file under "mapping/". */
    public static final class MappingIcons {
        private MappingIcons() {
        }

        /** The icon of the button that stops mapping. */
        public Icon getStopIcon() {
            return Icon.of("mapping/stop.svg");
        }
    }
}
