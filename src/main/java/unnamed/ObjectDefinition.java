package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.ramona.core.PropertyContainer;

/**
 * Definition of a settings object: a named type with a numeric id whose objects live under the
 * application's settings. Each subclass handles the property ids it declares and hands every
 * other id up; here the values are kept per object.
 */
public class ObjectDefinition extends Device2 {

    protected ObjectDefinition(String name, int id) {
        super(name, id);
    }

    /** The host of the application's settings. */
    public com.drarovan.flt.app.StudioSession getSettingsHost() {
        return StudioApplication.getInstance().getSession().getSettingsHost();
    }

    protected void setPropertyValue(PropertyContainer object, int id, String value) {
        store(object, id, value, false);
    }

    public String getPropertyValue(PropertyContainer object, int id) {
        return (String) valueOf(object, id);
    }
}
