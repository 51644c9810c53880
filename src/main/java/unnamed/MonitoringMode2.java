/*
 * Singleton enum setting whose options are all MonitoringMode values; apply casts the reference's
 * mode to MonitoringMode and sets its host to that reference.
 */
package unnamed;

import com.drarovan.ramona.core.EnumOption;

public class MonitoringMode2 extends EnumSetting2
{
    public final static MonitoringMode2 INSTANCE;
    
    private MonitoringMode2() {
        super("monitoring_mode", 919);
    }
    
    public MonitoringMode[] getModes() {
        return MonitoringMode.values();
    }
    
    @Override
    protected void apply(final ParameterRef ref) {
        ((MonitoringMode)ref.getMode()).setHost(ref);
    }
    
    @Override
    public EnumOption[] getOptions() {
        // Array covariance lets the MonitoringMode[] return as EnumOption[].
        return this.getModes();
    }
    
    static {
        INSTANCE = new MonitoringMode2();
    }
}
