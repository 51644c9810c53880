package unnamed;

public class ListObserver
{
}
