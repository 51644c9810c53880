/*
 * Abstract layer over SettingCore that adds only a protected constructor.
 */
package unnamed;

public abstract class AbstractSettingBase extends SettingCore {

    protected AbstractSettingBase() {
    }

}
