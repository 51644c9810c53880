package unnamed;

/**
 * State assertions, as its callers use it.
 */
public class StateAssertions {


    public static boolean isTrue(boolean flag) {
        return flag;
    }
}
