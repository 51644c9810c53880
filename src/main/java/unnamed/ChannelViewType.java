package unnamed;

/**
 * The type of the view a channel module shows when it has no channel: a cell widget type that is
 * also the module's channel target. Each concrete module names its own.
 */
public abstract class ChannelViewType extends CellWidget implements ChannelTarget, unnamed.facet.ClipContext {

    protected ChannelViewType(final String name, final int id) {
        super(name, id);
    }
}
