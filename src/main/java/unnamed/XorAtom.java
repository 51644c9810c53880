package unnamed;

public class XorAtom
{
}
