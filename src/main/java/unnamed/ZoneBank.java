package unnamed;

/**
 * The bank of zones that a multisample clip plays from; views over the clip bind to it.
 */
public interface ZoneBank {

}
