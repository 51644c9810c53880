package unnamed;

/**
 * Hash holder, as its callers use it.
 */
public class HashHolder {
    private int value;
    private Integer integer;

    public HashHolder(Integer integer) {
        this.integer = integer;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
