package unnamed;

/**
 * A child of a track container found by name.
 */
public interface ChildLookup extends com.drarovan.flt.document.core.iface.NamedValue {
}
