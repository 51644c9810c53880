package unnamed;

public class KnobModel
{
}
