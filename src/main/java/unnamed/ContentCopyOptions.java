package unnamed;

public class ContentCopyOptions
{
}
