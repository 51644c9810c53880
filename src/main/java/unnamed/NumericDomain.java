/*
 * Singleton enum setting "numeric_domain" whose domain values are the CurveType constants.
 * Applying the domain casts the parameter's current value to CurveType and lets that constant
 * apply itself.
 */
package unnamed;

import com.drarovan.ramona.core.DomainValue;

public class NumericDomain extends EnumSetting2 {
  public static final NumericDomain INSTANCE = new NumericDomain();

  private NumericDomain() {
    super("numeric_domain", 964);
  }

  public CurveType[] values() {
    return CurveType.values();
  }

  @Override
  protected void applyDomain(ParameterRef paramRef) {
    ((CurveType) paramRef.getCurrentValue()).apply(paramRef);
  }

  @Override
  public DomainValue[] domainValues() {
    return this.values();
  }
}
