package unnamed;

public class DeletedEvent
{
}
