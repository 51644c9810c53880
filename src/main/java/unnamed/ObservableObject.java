package unnamed;

public class ObservableObject
{
}
