/*
 * Lane filter that accepts components reporting ready; accepts casts its target to Component.
 */
package unnamed;

final class ReadyFilter implements LaneFilter {
    public boolean matches(Component e) {
        return e.isReady();
    }

    @Override
    public boolean accepts(Object target) {
        return matches((Component)target);
    }
}
