package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of the choice box widgets (PackageManagerSourceChooserWidget): a named type
 * singleton with an id. Its registry steps are populateDefaults (the parent type), addItems (the
 * properties, inherited ones first) and reset. It declares no properties of its own, so an id that
 * reaches its value dispatch is kept by the root per object.
 */
public class ChoiceBoxWidget extends Device2<Object> {
    protected final List ownItems = new ArrayList();
    private List items = Collections.emptyList();

    /** The root choice box type, the parent type its direct subtypes inherit from. */
    public static final ChoiceBoxWidget BASE = new ChoiceBoxWidget("choice_box_widget", 0);

    protected ChoiceBoxWidget(String name, int id) {
        super(name, id);
    }

    @Override
    protected void addItems(List list) {
        list.addAll(ownItems);
    }

    /** First registry step: the type names its parent type. */
    @Override
    public void initialize() {
        populateDefaults();
    }

    /** Second registry step: the properties, inherited ones first. */
    @Override
    public void resolve() {
        final List names = new ArrayList();
        addItems(names);
        items = Collections.unmodifiableList(names);
    }

    /** Last registry step. */
    @Override
    public void complete() {
        reset();
    }

    public List getItems() {
        return items;
    }

    /** The value the root keeps for the box; a subtype that declares the property answers first. */
    public com.drarovan.ramona.core.Group getValue(ChoiceBox node, int propertyId) {
        return super.getValue((Component) node, propertyId);
    }

    protected void setValue(ChoiceBox node, int propertyId, com.drarovan.ramona.core.Group value) {
        super.setValue((Component) node, propertyId, value);
    }
}
