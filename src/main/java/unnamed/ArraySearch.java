package unnamed;

/**
 * Search in sorted arrays of times.
 */
public final class ArraySearch {
    private ArraySearch() {
    }

    /**
     * The index of a time equal to the key in the sorted times; when none is, the insertion point
     * (the index of the first time after the key) as -(insertion point) - 1, as its callers read it.
     */
    public static int binarySearch(double[] times, double key) {
        return java.util.Arrays.binarySearch(times, key);
    }
}
