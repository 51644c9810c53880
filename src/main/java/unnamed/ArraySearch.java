package unnamed;

/**
 * Search in sorted arrays of times.
 */
public final class ArraySearch {
    private ArraySearch() {
    }

    /**
     * The index of the first time that is not before the key; the length of the array when all
     * times are before it.
     */
    public static int binarySearch(double[] times, double key) {
        int low = 0;
        int high = times.length;
        while (low < high) {
            final int mid = (low + high) >>> 1;
            if (times[mid] < key) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
