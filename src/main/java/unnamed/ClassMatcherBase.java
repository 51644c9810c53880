package unnamed;

/**
 * ClassMatcher base.
 */
public abstract class ClassMatcherBase extends ClassMatcher {
}
