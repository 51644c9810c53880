package unnamed;

public abstract class HeaderBase {
}
