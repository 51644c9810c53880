package unnamed;

public interface ContentSlot {
}
