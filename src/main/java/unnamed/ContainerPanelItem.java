package unnamed;

public class ContainerPanelItem
{
}
