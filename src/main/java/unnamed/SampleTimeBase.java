package unnamed;

/**
 * What a sample lane measures its positions against: the zone group the sample belongs to, or
 * the sample's own loop model. It holds the snap setting of the positions.
 */
public interface SampleTimeBase {

    SampleSnapGrid getGrid();
}
