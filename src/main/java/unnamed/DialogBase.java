package unnamed;

public class DialogBase
{
}
