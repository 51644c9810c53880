package unnamed;

/**
 * A colour of a palette by its name: the colour it stands for is resolved for the component it is
 * drawn on, so the same reference follows the component's theme. A palette's colours are theme
 * colours, so a widget can compare the colour it was given with them (AbstractButtonWidget).
 */
public abstract class ColorRef extends ThemeColor implements WidgetColor {

    protected ColorRef(final long id) {
        super(id);
    }

    /** The colour this reference stands for on the component. */
    public abstract Color3 resolve(Object component);

    /** A reference resolves on a widget as on any component (resolve(Object)). */
    @Override
    public Color3 resolve(Component widget) {
        return resolve((Object) widget);
    }
}
