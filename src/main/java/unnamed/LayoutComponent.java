package unnamed;

public abstract class LayoutComponent {
}
