package unnamed;

public class ToggleStateBase
{
}
