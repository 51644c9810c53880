/*
 * Defines the single shared type of creator filter columns. Its node class is CreatorFilterNode,
 * it loads the default items in initDefaults, it cannot be detached, and every group it creates is
 * a fresh CreatorFilterNode.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * Type of a column of creator filters.
 */
public class CreatorFilterColumn extends FilterColumnBase
{

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final CreatorFilterColumn INSTANCE = new CreatorFilterColumn();

    private CreatorFilterColumn()
    {
        super("creator_filter_column", 1454);
    }

    @Override
    public void initDefaults()
    {
        addItems(DEFAULT_ITEMS);
    }

    @Override
    protected void addItems(final List list)
    {
        super.addItems(list);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    public Class getNodeClass()
    {
        return CreatorFilterNode.class;
    }

    protected CreatorFilterNode newColumn()
    {
        return new CreatorFilterNode();
    }

    @Override
    public boolean isDetachable()
    {
        return false;
    }

    // Subtype creators
    @Override
    protected Group createGroup()
    {
        return newColumn();
    }

}
