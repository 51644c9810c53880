package unnamed;

/**
 * Descriptor of a widget facade, answering for it at each level of its chain.
 */
public class WidgetFacadeDescriptor extends Device2<Object> implements FacadeDescriptor, ContextDescriptor,
        ValueSourceDescriptor, OwnedValueDescriptor, ParameterValueDescriptor, GroupDescriptor {

    protected WidgetFacadeDescriptor(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return WidgetFacade.class;
    }
}
