package unnamed;

/**
 * A listenable that stands for an item; two of them are equal when they stand for the same item.
 */
public interface ListenableItem extends Listenable {
}
