/*
 * Singleton enum setting whose choices are every ChannelCount value, in declaration order.
 */
package unnamed;

import com.drarovan.ramona.core.ParamValue;

public class ChannelCountParameter extends EnumSetting2 {

    public static final ChannelCountParameter INSTANCE = new ChannelCountParameter();


    private ChannelCountParameter() {
        super("channel_count", 950);
    }


    public ChannelCount[] getChannelCounts() {
        return ChannelCount.values();
    }


    @Override
    protected void applyParameter(final ParameterRef ref) {
        ((ChannelCount) ref.getValue()).apply(ref);
    }


    @Override
    public ParamValue[] getValues() {
        return getChannelCounts();
    }
}
