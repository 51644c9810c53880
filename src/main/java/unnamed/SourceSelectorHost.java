package unnamed;

/**
 * A source selector as a control surface or a chooser drives it: by the index of an input among
 * the inputs it offers, or by copying another selector's choice.
 */
public interface SourceSelectorHost
{
    void setIndex(int index);

    int getCount();

    void copyFrom(SourceSelectorSettings other);
}
