/*
 * Eager singleton condition result descriptor whose items are EqualsCondition objects; populate
 * adds the base's default items, instantiate builds a new EqualsCondition each time, and it
 * reports itself as not transient.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class TagFilterColumnResult extends ConditionResultDescriptor {

    public static final TagFilterColumnResult INSTANCE = new TagFilterColumnResult();

    private TagFilterColumnResult() {
        super("tag_filter_column_result", 1466);
    }

    @Override
    public void populate() {
        // Filled only from the base's default item list; no items of its own are added.
        addItems(ConditionResultDescriptor.DEFAULT_ITEMS);
    }

    @Override
    protected void addItems(final List items) {
        super.addItems(items);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class getItemClass() {
        return EqualsCondition.class;
    }

    protected EqualsCondition createItem() {
        return new EqualsCondition();
    }

    @Override
    public boolean isTransient() {
        return false;
    }

    @Override
    protected Group instantiate() {
        return createItem();
    }

}
