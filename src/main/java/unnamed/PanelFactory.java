package unnamed;

/**
 * Makes the panels of devices: the header of a device's panel, which sits on the left, and one
 * item per entry of its list.
 */
public class PanelFactory extends WidgetFactory {

    public PanelFactory() {
    }

    /** The panel of a reference value, showing only what the filter lets through. */
    public static Component createFilteredPanel(com.drarovan.ramona.core.Reference reference, LaneFilter filter) {
        assert Assert.check(reference != null);
        return new Panel(reference, filter);
    }

    public Component createHeader(com.drarovan.flt.document.core.iface.DocumentNode device, PanelContext context) {
        assert Assert.check(device != null);
        return new Panel(device, null);
    }

    public PanelSide getSide() {
        return PanelSide.LEFT;
    }

    public Component createItem(ListEntry entry, PanelContext context) {
        assert Assert.check(entry != null);
        return new Panel(entry, null);
    }

    /** The registry's type id of panels (9441, from the range 9401-9449 of the written factories). */
    @Override
    public int getTypeId() {
        return 9441;
    }

    /** The panel of a registry item. */
    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return new Panel(value, null);
    }

    /**
     * The colour a panel item's colour option gives in the palette: DEFAULT is the palette's text
     * colour, a theme colour or a plain colour stands as it is, any other option is the palette
     * colour of its name (e.g. GREEN is "Green").
     */
    public static ChangeEvent2 lookupColor(final Object color, final ColorSource palette) {
        if (color instanceof ChangeEvent2) {
            return (ChangeEvent2) color;
        }
        if (color instanceof Color3) {
            return new ChangeEvent2(0, (Color3) color);
        }
        if (color == null || color == ColorOption.DEFAULT) {
            return palette.getTextColor();
        }
        final String name = color.toString().toLowerCase();
        return palette.getNamedColor(Character.toUpperCase(name.charAt(0)) + name.substring(1));
    }

    /** A panel showing one object, through a filter when it has one. */
    static final class Panel extends Component {
        private final Object shown;
        private final LaneFilter filter;

        Panel(Object shown, LaneFilter filter) {
            this.shown = shown;
            this.filter = filter;
        }
    }
}
