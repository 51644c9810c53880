package unnamed;

/**
 * The stored data of one port: its name and whether it is an output.
 */
public interface ParamData
{
  String getName();

  boolean isOutput();
}
