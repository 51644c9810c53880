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

    /** The header panel of a reference value (a row of the device save dialog), showing all of it. */
    public static Component createHeaderPanel(com.drarovan.ramona.core.Reference reference) {
        return createFilteredPanel(reference, null);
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

    /**
     * The colour provider for a colour option in a theme: a provider stands as it is, a plain
     * colour gives itself, any other option is the theme colour of its name (e.g. GREEN is
     * "Green").
     */
    public static ColorProvider colorFor(final Object color, final com.drarovan.flt.widget.theme.Theme theme) {
        if (color instanceof ColorProvider) {
            return (ColorProvider) color;
        }
        if (color instanceof Color3 || color == null) {
            return state -> color;
        }
        final String name = color.toString().toLowerCase();
        final Object named = theme.lookup(Character.toUpperCase(name.charAt(0)) + name.substring(1));
        return named instanceof ColorProvider ? (ColorProvider) named : state -> named;
    }

    /**
     * The colour provider for the value a widget shows a model in: the value's colour, or, with
     * no value, the widget's own style colour.
     */
    public static ColorProvider wrapWithInheritedValue(final Component widget, final Object model, final Object value) {
        if (value != null) {
            return colorFor(value, widget.getTheme());
        }
        return state -> widget.getTheme().getStyle().resolve(widget);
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
