/*
 * A path filter that accepts every zip path it is given.
 */
package unnamed;

final class AcceptAllFilter implements PathFilter {
    AcceptAllFilter() {
    }

    @Override
    public boolean accept(ZipPath zipPath) {
        return true;
    }
}
