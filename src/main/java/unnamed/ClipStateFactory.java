/*
 * Builds a primary and a secondary state from one ClipSource3. createFrom stores the source, hands
 * its foreground, mode, default key and style to configure, then calls rebuild and, with
 * assertions on, checks the result with ValidityCheck. The overridden builders read keys and
 * colours from the stored source, which is null until initialize runs.
 */
package unnamed;


import com.drarovan.ramona.core.ValueKey;
public class ClipStateFactory extends AbstractStateFactory {

    private ClipSource3 source;

    public static ClipStateFactory createFrom(ClipSource3 theme) {
        ClipStateFactory proto = new ClipStateFactory();
        proto.initialize(theme);
        proto.rebuild();
        assert ValidityCheck.isValid(proto.getResult());
        return proto;
    }

    protected final void initialize(ClipSource3 theme) {
        this.source = theme;
        StateSpec stateSpec = theme.getStateSpec();
        configure(stateSpec.getForeground(), theme.getSettings().getMode(), theme
                .getKeys().getDefaultKey(), stateSpec.getStyle());
    }

    /**
     * Protected so that instances come from createFrom, which runs initialize before rebuild.
     */
    protected ClipStateFactory() {
    }

    @Override
    protected StateBuilder buildPrimaryState() {
        StateBuilder builder = StateBuilder.create(source);
        var key = (ValueKey) source.getKeys().getPrimaryKey();
        builder.setKey(key);
        builder.setBackground((Color2) source.getStateSpec().getBackground());
        builder.setForeground((Color2) source.getStateSpec().getForeground());
        // The outline reuses the foreground colour here, while the secondary state takes its own
        // outline colour.
        builder.setOutline((Color2) source.getStateSpec().getForeground());
        return builder;
    }

    @Override
    protected StateBuilder buildSecondaryState() {
        StateBuilder builder = StateBuilder.create(source);
        var key = (ValueKey) source.getKeys().getSecondaryKey();
        builder.setKey(key);
        builder.setBackground((Color2) source.getStateSpec().getSecondaryBackground());
        builder.setForeground((Color2) source.getStateSpec().getSecondaryForeground());
        builder.setOutline((Color2) source.getStateSpec().getSecondaryOutline());
        // Only the secondary state sets a level; the primary builder leaves it untouched.
        builder.setLevel(0.0D);
        return builder;
    }

}
