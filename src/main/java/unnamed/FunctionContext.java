package unnamed;

/**
 * The input an aggregate function reads and the result it accumulates.
 */
public interface FunctionContext
{
  Double getInput();

  void setResult(Double result);
}
