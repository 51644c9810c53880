package unnamed;

/**
 * Location texts to URIs, under its short name.
 */
public class UriUtil extends com.drarovan.base.io.UriUtil {

    private UriUtil() {
    }
}
