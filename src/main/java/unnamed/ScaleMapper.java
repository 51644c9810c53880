package unnamed;

/** Maps a length at scale 1 to pixels at a scale step; a padded box that has one scales its margins with it. */
public interface ScaleMapper {

    long scale(long size, int step);
}
