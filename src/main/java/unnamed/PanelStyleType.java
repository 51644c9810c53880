/*
 * Describes panel styles as the single type "panel_style", whose objects are PanelStyle instances;
 * defineProperties makes StyleTypeBase.INSTANCE its super type.
 */
package unnamed;

/**
 * Descriptor of the panel styles.
 */
public class PanelStyleType extends StyleTypeBase implements TypeBase {

    public static final PanelStyleType INSTANCE = new PanelStyleType();

    private PanelStyleType() {
        super("panel_style", 2206);
    }

    @Override
    public void defineProperties() {
        setSuperType(StyleTypeBase.INSTANCE);
    }

    @Override
    public Class getObjectClass() {
        return PanelStyle.class;
    }
}
