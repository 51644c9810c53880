package unnamed;

import java.util.Arrays;
import java.util.Locale;

/**
 * The countries an account can be registered in.
 */
public class Countries {

    public Countries() {
    }

    /** The two-letter ISO 3166 country codes, sorted (the country field searches them). */
    public static String[] codes() {
        final String[] codes = Locale.getISOCountries();
        Arrays.sort(codes);
        return codes;
    }
}
