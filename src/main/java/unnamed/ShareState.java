package unnamed;

public class ShareState
{
}
