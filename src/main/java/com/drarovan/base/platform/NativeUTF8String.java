package com.drarovan.base.platform;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A string held as UTF-8 bytes, compared against spans of the shared text pool in which index
 * entries keep their text, so that entries need not be decoded to be compared.
 */
public final class NativeUTF8String
{
  private static final ByteArrayOutputStream pool = new ByteArrayOutputStream();

  private byte[] bytes;

  public NativeUTF8String(final String text)
  {
    bytes = text.getBytes(StandardCharsets.UTF_8);
  }

  /** Adds text to the shared pool and returns where its bytes start. */
  public static synchronized int store(final String text)
  {
    final int start = pool.size();
    pool.writeBytes(text.getBytes(StandardCharsets.UTF_8));
    return start;
  }

  private static synchronized String span(final int start, final int length)
  {
    final byte[] all = pool.toByteArray();
    return new String(all, start, length, StandardCharsets.UTF_8);
  }

  /** Compares this string with the pooled text at start; negative when this one sorts first. */
  public int compare(final int start, final int length)
  {
    checkLive();
    return new String(bytes, StandardCharsets.UTF_8).compareTo(span(start, length));
  }

  public int compareIgnoreCase(final int start, final int length)
  {
    checkLive();
    return new String(bytes, StandardCharsets.UTF_8).compareToIgnoreCase(span(start, length));
  }

  /** Frees the bytes; the string may not be compared afterwards. */
  public void release()
  {
    bytes = null;
  }

  private void checkLive()
  {
    if (bytes == null) {
      throw new IllegalStateException("released");
    }
  }
}
