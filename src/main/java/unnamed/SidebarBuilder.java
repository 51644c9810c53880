package unnamed;

public class SidebarBuilder {
}
