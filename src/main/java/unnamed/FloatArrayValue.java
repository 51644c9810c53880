package unnamed;

public class FloatArrayValue
{
}
