package unnamed;

/**
 * TODO
 */
public interface ItemGroup {
}
