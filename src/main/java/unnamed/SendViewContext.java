package unnamed;

public class SendViewContext
{
}
