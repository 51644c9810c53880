/*
 * Singleton enum setting "svf_filter_nonlinearity" whose domain values are the SvfNonlinearity
 * constants. Applying the domain casts the parameter's current value to SvfNonlinearity, which
 * throws if it holds anything else, and lets that constant apply itself.
 */
package unnamed;

import com.drarovan.ramona.core.DomainValue;

public class SvfFilterNonlinearity extends EnumSetting2 {
  public static final SvfFilterNonlinearity INSTANCE = new SvfFilterNonlinearity();

  private SvfFilterNonlinearity() {
    super("svf_filter_nonlinearity", 981);
  }

  public SvfNonlinearity[] values() {
    return SvfNonlinearity.values();
  }

  @Override
  protected void applyDomain(ParameterRef paramRef) {
    ((SvfNonlinearity) paramRef.getCurrentValue()).apply(paramRef);
  }

  @Override
  public DomainValue[] domainValues() {
    return this.values();
  }
}
