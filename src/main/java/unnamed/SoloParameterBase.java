package unnamed;

public class SoloParameterBase
{
}
