/*
 * Builds a function node named "abs" with one input and one output. The create factory runs field
 * initialization and then configure, and checks the result with isValid when assertions are
 * enabled.
 */
package unnamed;

public class AbsFunction extends FunctionNodeBase
{
  public static AbsFunction create() {
    AbsFunction function = new AbsFunction();
    function.initializeFields();
    function.configure();
    assert (Asserts.expect(function.isValid()));
    return function;
  }

  protected void initializeFields() {
    initializeName();
    initializeDefaults();
  }

  protected AbsFunction() {
  }

  @Override
  public void configure() {
    // setName runs after super.configure, so "abs" replaces any name the base configuration sets.
    super.configure();
    setName("abs");
  }

  @Override
  protected int getInputCount() {
    return 1;
  }

  @Override
  protected int getOutputCount() {
    return 1;
  }

  @Override
  public String getIconName() {
    return "abs.svg";
  }
}
