package unnamed;

public class ToggleOwner
{
}
