package unnamed;

public class CompositeTerm
{
}
