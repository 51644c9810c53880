package unnamed;

public class ArrangerOnsetProperties
{
}
