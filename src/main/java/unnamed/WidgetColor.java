package unnamed;

/**
 * A colour of a widget's palette, worked out for the widget it is drawn on.
 */
@FunctionalInterface
public interface WidgetColor {

    Color3 resolve(Object widget);
}
