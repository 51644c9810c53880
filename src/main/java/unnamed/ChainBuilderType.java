package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * The type of chain builder nodes; a core node of this type resolves to itself.
 */
public final class ChainBuilderType extends CellWidget implements LayoutNodeType, NodeSchema, GroupType {

    public static final ChainBuilderType INSTANCE = new ChainBuilderType();

    private ChainBuilderType() {
        super("chain_builder", 0);
    }

    public Object resolve(final CoreNode node) {
        return node;
    }
}
