package unnamed;

public class AbstractPanelStackPanel
{
}
