package unnamed;

public class ResponseBase
{
}
