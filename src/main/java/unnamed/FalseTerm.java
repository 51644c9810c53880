package unnamed;

public class FalseTerm
{
}
