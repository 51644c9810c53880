package unnamed;

public class DelayAtom
{
}
