package unnamed;

/**
 * TODO
 */
public interface SlotViewSpec {
}
