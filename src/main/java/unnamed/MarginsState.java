package unnamed;

public class MarginsState
{
}
