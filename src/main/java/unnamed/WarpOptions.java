package unnamed;

public class WarpOptions
{
}
