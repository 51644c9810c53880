package unnamed;

import com.drarovan.flt.packaging.manager.PackageInfo;

import java.util.Comparator;

/**
 * Orders packages for showing: not installed ones first, then by name.
 */
class PackageComparator implements Comparator {

    @Override
    public int compare(final Object a, final Object b) {
        final int byState = ((PackageInfo) a).getInstallState().compareTo(((PackageInfo) b).getInstallState());
        return byState != 0 ? byState : String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
