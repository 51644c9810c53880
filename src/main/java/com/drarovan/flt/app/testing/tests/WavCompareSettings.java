/*
 * Holds the options for comparing WAV output: whether to use the loop, a from time and a to time,
 * the compare method and an open timeout. load reads a JSON config file and overrides only the
 * keys that are present. Absent keys keep their defaults: loop on, sample-accurate comparison, a
 * timeout of 30, and both times at 0. copy and clone return a field-by-field shallow copy.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.json.parser.NotABooleanValueException;
import com.drarovan.base.json.parser.NotANumericValueException;
import com.drarovan.base.json.parser.NotAStringValueException;
import com.drarovan.base.json.parser.NotAnInt32ValueException;
import com.drarovan.base.json.parser.UnexpectedTokenException;
import com.drarovan.base.json.parser.ValueNotFoundException;
import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.parser.JsonParser;
import com.drarovan.base.json.scanner.InvalidUnicodeEscapeCharacterException;
import com.drarovan.base.json.scanner.UnknownEscapeCharacterException;
import com.drarovan.base.json.scanner.UnrecognizedTokenException;
import com.drarovan.base.json.scanner.UnterminatedStringException;

import java.io.IOException;

import unnamed.CacheFile;
import unnamed.WavCompareMethod;

public class WavCompareSettings implements Cloneable {
  private boolean useLoop = true;
  private double fromTime;
  private double toTime; //end
  private WavCompareMethod compareMethod = WavCompareMethod.SampleAccurate;
  private int openTimeout = 30;

  /**
   * Keys missing from the file leave the current values as they are, so loading two files in turn
   * keeps any value from the first that the second omits.
   */
  public void load(CacheFile configFile) throws NotABooleanValueException, NotANumericValueException, NotAStringValueException, NotAnInt32ValueException,
      UnexpectedTokenException, ValueNotFoundException, InvalidUnicodeEscapeCharacterException, UnknownEscapeCharacterException, UnrecognizedTokenException,
      UnterminatedStringException, IOException {
    // try loading bits and pieces from the settings
    JsonObject settings = JsonParser.parse(configFile, "UTF8");
    if (settings.hasKey("use-loop")) {
      this.useLoop = settings.getBoolean("use-loop");
    }

    if (settings.hasKey("from-time")) {
      this.fromTime = settings.getDouble("from-time");
    }

    if (settings.hasKey("to-time")) {
      this.toTime = settings.getDouble("to-time");
    }

    if (settings.hasKey("compare-method")) {
      // An unknown method name throws IOException, leaving use-loop, from-time and to-time already
      // applied and open-timeout unread.
      this.compareMethod = parseCompareMethod(settings.getString("compare-method"));
    }

    if (settings.hasKey("open-timeout")) {
      this.openTimeout = settings.getInt("open-timeout");
    }
  }

  /**
   * Matching is exact and case-sensitive: "RMSEnvelope" maps, "rmsenvelope" throws.
   */
  private static WavCompareMethod parseCompareMethod(String compareMethod) throws IOException {
    if (compareMethod.equals("RMSEnvelope")) {
      return WavCompareMethod.RMSEnvelope;
    }

    if (compareMethod.equals("SampleAccurate")) {
      return WavCompareMethod.SampleAccurate;
    }

    if (compareMethod.equals("None")) {
      return WavCompareMethod.None;
    }

    throw new IOException("Unknown wav compare method " + compareMethod);
  }

  protected WavCompareSettings copy() {
    // Because the class implements Cloneable, super.clone does not throw here; the catch exists
    // only to handle the checked exception.
    try {
      return (WavCompareSettings) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  public boolean isUseLoop() {
    return this.useLoop;
  }

  public double getFromTime() {
    return this.fromTime;
  }

  public double getToTime() {
    return this.toTime;
  }

  public int getOpenTimeout() {
    return this.openTimeout;
  }

  public WavCompareMethod getCompareMethod() {
    return this.compareMethod;
  }

  /**
   * Routes clone through copy and keeps it protected, as Object.clone is.
   */
  @Override
  protected Object clone() {
    return this.copy();
  }
}
