package unnamed;

public class ViewComponent
{
}
