package unnamed;

/**
 * Line and column pair, both zero or greater, printed as line:column.
 */
public class SourceLocation
{
  private final int line;
  private final int column;

  SourceLocation(int line, int column)
  {
    assert (AssertUtil.check(line >= 0));
    assert (AssertUtil.check(column >= 0));

    this.line = line;
    this.column = column;
  }

  public int getLine() {
    return this.line;
  }

  public int getColumn() {
    return this.column;
  }

  @Override
  public String toString() {
    return this.line + ":" + this.column;
  }
}
