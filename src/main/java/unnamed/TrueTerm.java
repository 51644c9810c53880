package unnamed;

public class TrueTerm
{
}
