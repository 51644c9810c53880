package unnamed;

public class NotAtom
{
}
