package unnamed;

/**
 * A search term that compares a content option of the library with a value, such as
 * "include_legacy_content = false".
 */
public final class OptionCondition implements SearchTerm
{
  private final ContentOption option;
  private final Operator operator;
  private final boolean value;

  public OptionCondition(final ContentOption option, final Operator operator, final boolean value)
  {
    this.option = option;
    this.operator = operator;
    this.value = value;
  }

  public ContentOption getOption()
  {
    return option;
  }

  public Operator getOperator()
  {
    return operator;
  }

  public boolean getValue()
  {
    return value;
  }

  @Override
  public String toString()
  {
    return option.getName() + " " + operator.getSymbol() + " " + value;
  }
}
