package unnamed;

public class BouncePointModel
{
}
