package unnamed;

import java.io.IOException;

/**
 * Thrown when the sample data of an audio file can't be read into a matrix of channels.
 */
public class MatrixReadException extends IOException {
  public MatrixReadException(String message) {
    super(message);
  }
}
