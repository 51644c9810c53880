/*
 * Label binding that falls back to the owning node's display name whenever the bound text is null
 * or empty.
 */
package unnamed;

class NameFallback extends LabelBinding {
    final ParameterNode owner;

    NameFallback(ParameterNode node, LabelValue value) {
        super(value);
        this.owner = node;
    }

    @Override
    protected String resolveText(String s) {
        return s == null || s.isEmpty() ? this.owner.getDisplayName() : s;
    }
}
