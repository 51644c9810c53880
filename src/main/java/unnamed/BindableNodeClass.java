package unnamed;

public class BindableNodeClass
{
}
