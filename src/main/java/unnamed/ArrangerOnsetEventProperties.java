/*
 * Singleton type description for arranger onset event properties, registered under a fixed name
 * and number. It builds ArrangerOnsetProperties instances, marks itself as not an engine object
 * both through a field property and through isEngineObject, and files itself in the properties
 * category.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class ArrangerOnsetEventProperties extends PropertiesTypeBase {
    public static final ArrangerOnsetEventProperties INSTANCE = new ArrangerOnsetEventProperties();

    private ArrangerOnsetEventProperties() {
        super("arranger_onset_event_properties", 1256);
    }

    @Override
    public void initParentType() {
        setParentType(PropertiesTypeBase.PARENT_TYPE);
    }

    @Override
    protected void defineFields(final List children) {
        super.defineFields(children);
        // Sets not_engine to true, which matches isEngineObject returning false below.
        setProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void finishDefinition() {
        super.finishDefinition();
    }

    @Override
    public Class getInstanceClass() {
        // getInstanceClass names ArrangerOnsetProperties and createInstance builds exactly that
        // class through createProperties; changing one without the other would make them disagree.
        return ArrangerOnsetProperties.class;
    }

    protected ArrangerOnsetProperties createProperties() {
        return new ArrangerOnsetProperties();
    }

    @Override
    public boolean isEngineObject() {
        return false;
    }

    @Override
    public String getCategory() {
        return "properties";
    }

    @Override
    protected Group createInstance() {
        return createProperties();
    }
}
