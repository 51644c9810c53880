package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A colour of the theme that a theme value holds, with the colour it resolves to when a component
 * is painted. NONE paints nothing, ACCENT is the accent colour, and INITIAL is the colour painters
 * start a first paint with.
 */
public class ChangeEvent2 extends ColorRef implements TextColor, Fill {

    public static final ChangeEvent2 NONE = new ChangeEvent2(0, Color3.NONE);
    public static final ChangeEvent2 ACCENT = new ChangeEvent2(1, Color3.ACCENT);
    public static final ChangeEvent2 INITIAL = new ChangeEvent2(2, Color3.DEFAULT);

    private final Color3 color;
    private Object relationship;
    private Group owner;

    public ChangeEvent2(final long id, final Color3 color) {
        super(id);
        this.color = color;
    }

    /** The colour this theme colour paints for the given component. */
    public Color3 colorFor(final Object component) {
        return color;
    }

    /** The colour as the device window shows it (the name the device windows use). */
    public Color3 forDevice(final Object component) {
        return resolve(component);
    }

    public Color3 resolve(final Object component) {
        return colorFor(component);
    }

    public Color3 getColor(final Object component) {
        return colorFor(component);
    }

    /** Attaches this colour to the theme value that holds it; two nulls detach it. */
    public void attach(final Object relationship, final Group owner) {
        this.relationship = relationship;
        this.owner = owner;
    }

    public void detach(final Object relationship, final Group owner) {
        attach(null, null);
    }

    /** The colour painted for the component (= colorFor). */
    public Color3 forComponent(final Object component) {
        return colorFor(component);
    }

    /** The colour as the component draws it (colorFor under the name the widgets use). */
    public Color3 select(final Object component) {
        return colorFor(component);
    }
}
