package unnamed;

public class ObservableObjectClass
{
}
