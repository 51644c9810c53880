package unnamed;

/**
 * A colour of a palette by its name: the colour it stands for is resolved for the component it is
 * drawn on, so the same reference follows the component's theme.
 */
public abstract class ColorRef extends Color2 {

    protected ColorRef(final long id) {
        super(id);
    }

    /** The colour this reference stands for on the component. */
    public abstract Color3 resolve(Object component);
}
