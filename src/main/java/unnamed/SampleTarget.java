package unnamed;

/**
 * A sample that can be exported or replaced.
 */
public interface SampleTarget {

  /** Replaces the sample with the audio file at path; completion is told when it is done. */
  void paste(String path, Completion completion);

  /** Replaces the sample with the audio files at paths; completion is told when it is done. */
  void paste(String[] paths, Completion completion);
}
