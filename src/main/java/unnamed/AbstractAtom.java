package unnamed;

public class AbstractAtom
{
}
