package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the styles of a theme: a named style built in a style context, with a background, a
 * border and a component part, each with its colour. A style is ready once postInit has run.
 */
public abstract class StyleBase extends BaseItem implements Context2 {

    protected StyleContext context;
    private String name;
    private StyleComponent backgroundPart;
    private StyleComponent borderPart;
    private ComponentContent component;
    private boolean ready;

    protected StyleBase() {
    }

    protected void setupBase(final String name, final StyleContext context) {
        this.name = name;
        this.context = context;
        this.backgroundPart = StyleComponent.create(context);
        this.borderPart = StyleComponent.create(context);
    }

    /** Marks the style built. */
    public void postInit() {
        ready = true;
    }

    /** The root of the style, once it is built; null before. */
    public StyleBase getRootNode() {
        return ready ? this : null;
    }

    public StyleComponent getBackgroundPart() {
        return backgroundPart;
    }

    public StyleComponent getBorderPart() {
        return borderPart;
    }

    public void setComponent(final ComponentContent component) {
        this.component = component;
    }
}
