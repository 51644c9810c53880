package unnamed;

/**
 * Type of the tempo automation lanes.
 */
public class AutomationFactory extends PropertyType implements NodeSpec {

    public static final AutomationFactory INSTANCE = new AutomationFactory("automation_factory", 0);

    protected AutomationFactory(String name, int id) {
        super(name, id);
    }
}
