package unnamed;

public interface TimelineDelegate {

    /** TimelineDelegateBase's getDefaultItem facet (D1: covariant in the implementer). */
    Object getDefaultItem();

    /** TimelineDelegateBase's getItemCore facet (D1: covariant in the implementer). */
    Object getItemCore();

    /** TimelineDelegateBase's getDescriptor facet (D1: covariant in the implementer). */
    Object getDescriptor();

    /** TimelineDelegateBase's getRamonaCore facet (D1: covariant in the implementer). */
    Object getRamonaCore();

    /** TimelineDelegateBase's getSettings facet (D1: covariant in the implementer). */
    Object getSettings();

    /** TimelineDelegateBase's getStateHolder facet (D1: covariant in the implementer). */
    Object getStateHolder();

    /** TimelineDelegateBase's getMetrics facet (D1: covariant in the implementer). */
    Object getMetrics();

    /** TimelineDelegateBase's getLayoutInfo facet (D1: covariant in the implementer). */
    Object getLayoutInfo();

    /** TimelineDelegateBase's getThemeSource facet (D1: covariant in the implementer). */
    Object getThemeSource();

    /** TimelineDelegateBase's getRenderContext facet (D1: covariant in the implementer). */
    Object getRenderContext();

    /** TimelineDelegateBase's getColorSet facet (D1: covariant in the implementer). */
    Object getColorSet();

    /** TimelineDelegateBase's getSizeInfo facet (D1: covariant in the implementer). */
    Object getSizeInfo();

    /** TimelineDelegateBase's getBoundsInfo facet (D1: covariant in the implementer). */
    Object getBoundsInfo();

    /** TimelineDelegateBase's getInputInfo facet (D1: covariant in the implementer). */
    Object getInputInfo();

    /** TimelineDelegateBase's getPointerInfo facet (D1: covariant in the implementer). */
    Object getPointerInfo();

    /** TimelineDelegateBase's getHitInfo facet (D1: covariant in the implementer). */
    Object getHitInfo();

    /** TimelineDelegateBase's getEditState facet (D1: covariant in the implementer). */
    Object getEditState();

    /** TimelineDelegateBase's getDragInfo facet (D1: covariant in the implementer). */
    Object getDragInfo();

    /** TimelineDelegateBase's getTargetInfo facet (D1: covariant in the implementer). */
    Object getTargetInfo();

    /** TimelineDelegateBase's getOptions facet (D1: covariant in the implementer). */
    Object getOptions();
}
