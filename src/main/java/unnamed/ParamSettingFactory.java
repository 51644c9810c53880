/*
 * Holds one shared descriptor for parameter settings, registered under the name "param_setting"
 * with id 0.
 */
package unnamed;

/**
 * Descriptor of the parameter settings.
 */
public class ParamSettingFactory extends Device2<Object> implements ModelNodeFactory, unnamed.facet.GroupFactory {

    public static final ParamSettingFactory INSTANCE = new ParamSettingFactory();

    /**
     * Private, so INSTANCE is the only descriptor made.
     */
    private ParamSettingFactory() {
        super("param_setting", 0);
    }
}
