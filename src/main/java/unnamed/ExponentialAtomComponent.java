package unnamed;

public class ExponentialAtomComponent
{
}
