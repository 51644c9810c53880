package unnamed;

public class SidebarContent {
}
