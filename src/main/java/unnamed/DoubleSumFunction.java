/*
 * Summing function over doubles. getValue reads the context's input, and accumulate stores result
 * plus value as the new result, so 2.5 and 1.5 give 4.0.
 */
package unnamed;

public class DoubleSumFunction extends FunctionBase
{
  public static DoubleSumFunction INSTANCE;
  
  static {
      INSTANCE = new DoubleSumFunction();
  }
  
  public DoubleSumFunction() {
  }
  
  public Double getValue(final FunctionContext context) {
    return context.getInput();
  }
  
  /**
   * n2 and n3 are ignored. A null result or value fails on unboxing.
   */
  public void accumulate(final FunctionContext context, final Double value, final Double result, final Double n2, final Double n3) {
    context.setResult(result + value);
  }
  
  /**
   * The Object overloads only cast and forward to the typed methods.
   */
  @Override
  public void accumulate(final Object o, final Object o2, final Object o3, final Object o4, final Object o5) {
    this.accumulate((FunctionContext)o, (Double)o2, (Double)o3, (Double)o4, (Double)o5);
  }
  
  @Override
  public Object getValue(final Object o) {
    return this.getValue((FunctionContext)o);
  }
}
