package unnamed;

public class CurveNodeType
{
}
