package unnamed;

public class PanelTab
{
}
