/*
 * Loads a table of left and right impulse responses, each measured at an azimuth and elevation,
 * from a binary asset, and blends them for any requested direction. readHrtf reads the records and
 * groups consecutive entries that share an elevation into HrtfElevation rows. interpolate clamps
 * the elevation and picks the two rows around it. Each of those rows blends its two nearest
 * azimuths, and the two results are then mixed linearly. The four scratch arrays belong to the
 * instance and are reused on every call, so calls on one instance must not overlap.
 */
package app.media;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Hrtf {
  private static final int MAGIC = 0x48525446; // "HRTF"
  private final HrtfElevation[] elevations;
  /**
   * Samples per response; every buffer passed to interpolate must hold at least this many floats.
   */
  final int responseLength;
  private final float[] lowerLeft;
  private final float[] lowerRight;
  private final float[] upperLeft;
  private final float[] upperRight;

  private Hrtf(int responseLength, HrtfElevation[] elevations) {
    this.responseLength = responseLength;
    this.elevations = elevations;
    this.lowerLeft = new float[responseLength];
    this.lowerRight = new float[responseLength];
    this.upperLeft = new float[responseLength];
    this.upperRight = new float[responseLength];
  }

  /**
   * The layout is big-endian, as DataInputStream reads it: magic, one skipped int, response
   * length, entry count, then for each entry the azimuth, the elevation, and the left and right
   * responses.
   */
  private static Hrtf readHrtf(DataInputStream in) throws IOException {
    int magic = in.readInt();
    if (magic != MAGIC) {
      throw new IOException("Bad HRTF magic: " + Integer.toHexString(magic));
    }
    in.readInt();
    int responseLength = in.readInt();
    int count = in.readInt();

    float[] azimuthsDeg = new float[count];
    float[] elevationsDeg = new float[count];
    float[][] left = new float[count][];
    float[][] right = new float[count][];
    for (int k = 0; k < count; k++) {
      azimuthsDeg[k] = in.readFloat();
      elevationsDeg[k] = in.readFloat();
      left[k] = readFloats(in, responseLength);
      right[k] = readFloats(in, responseLength);
    }

    // Consecutive entries with the same elevation form one group.
    int distinctElevations = 0;
    // NaN equals nothing, so the first entry always opens a group; with count zero no group is
    // built.
    float last = Float.NaN;
    for (int k = 0; k < count; k++) {
      // Only adjacent entries merge, so entries must be sorted by ascending elevation, because
      // interpolate clamps against the first and last rows.
      if (elevationsDeg[k] != last) {
        distinctElevations++;
        last = elevationsDeg[k];
      }
    }

    HrtfElevation[] elevations = new HrtfElevation[distinctElevations];
    int index = 0;
    for (int i = 0; i < distinctElevations; i++) {
      float elevation = elevationsDeg[index];
      int groupSize = 0;
      for (int j = index; j < count && elevationsDeg[j] == elevation; j++) {
        groupSize++;
      }

      float[] groupAzimuths = new float[groupSize];
      float[][] groupLeft = new float[groupSize][];
      float[][] groupRight = new float[groupSize][];
      for (int j = 0; j < groupSize; j++) {
        groupAzimuths[j] = azimuthsDeg[index];
        groupLeft[j] = left[index];
        groupRight[j] = right[index];
        index++;
      }
      elevations[i] = new HrtfElevation(elevation, groupAzimuths, groupLeft, groupRight);
    }

    return new Hrtf(responseLength, elevations);
  }

  private static float[] readFloats(DataInputStream in, int count) throws IOException {
    float[] out = new float[count];
    for (int i = 0; i < count; i++) {
      out[i] = in.readFloat();
    }
    return out;
  }

  public static Hrtf load(Context context) {
    try (InputStream is = context.getAssets().open("hrtf/kemar_synthetic.bin");
        DataInputStream in = new DataInputStream(is)) {
      return readHrtf(in);
    } catch (IOException e) {
      // Any read failure, including a bad magic, yields null, so callers need a null check.
      return null;
    }
  }

  void interpolate(float azimuthDeg, float elevationDeg, float[] outLeft, float[] outRight) {
    // Maps any angle into [0, 360): for example, -30 gives (-30 + 360) % 360 = 330.
    float az = (azimuthDeg % 360f + 360f) % 360f;

    float el = Math.max(
        elevations[0].elevation,
        Math.min(elevations[elevations.length - 1].elevation, elevationDeg));

    // Picks the last row whose elevation is not above el. For example, rows at -40, 0 and 40 with
    // el 10 give lower 1 and upper 2, so tEl = (10 - 0) / 40 = 0.25.
    int lower = elevations.length - 1;
    for (int i = 0; i < elevations.length - 1; i++) {
      if (elevations[i + 1].elevation > el) {
        lower = i;
        break;
      }
    }
    // At the top elevation, lower and upper are both the last row, and the lower result is copied
    // out without blending.
    int upper = Math.min(lower + 1, elevations.length - 1);

    float tEl = 0f;
    if (lower != upper) {
      float spanEl = elevations[upper].elevation - elevations[lower].elevation;
      if (spanEl > 0.001f) {
        tEl = (el - elevations[lower].elevation) / spanEl;
      }
    }

    elevations[lower].interpolateAzimuth(az, lowerLeft, lowerRight, responseLength);
    if (lower == upper) {
      System.arraycopy(lowerLeft, 0, outLeft, 0, responseLength);
      System.arraycopy(lowerRight, 0, outRight, 0, responseLength);
      return;
    }

    elevations[upper].interpolateAzimuth(az, upperLeft, upperRight, responseLength);
    for (int i = 0; i < responseLength; i++) {
      outLeft[i] = lowerLeft[i] + tEl * (upperLeft[i] - lowerLeft[i]);
      outRight[i] = lowerRight[i] + tEl * (upperRight[i] - lowerRight[i]);
    }
  }

  private static class HrtfElevation {
    final float elevation;
    final float[] azimuths;
    final float[][] leftResponses;
    final float[][] rightResponses;

    HrtfElevation(float elevation, float[] azimuths, float[][] leftResponses, float[][] rightResponses) {
      this.elevation = elevation;
      this.azimuths = azimuths;
      this.leftResponses = leftResponses;
      this.rightResponses = rightResponses;
    }

    void interpolateAzimuth(float azimuthDeg, float[] outLeft, float[] outRight, int length) {
      if (azimuths.length == 1) {
        System.arraycopy(leftResponses[0], 0, outLeft, 0, length);
        System.arraycopy(rightResponses[0], 0, outRight, 0, length);
        return;
      }

      int lower = 0;
      // Keeps the last azimuth not above the target, assuming azimuths ascend; if every azimuth is
      // larger, lower stays 0.
      for (int i = 0; i < azimuths.length; i++) {
        if (azimuths[i] <= azimuthDeg) {
          lower = i;
        }
      }
      // Wraps from the last azimuth to the first. With azimuths 0, 90, 180 and 270 and a target of
      // 300, lower is 270 and upper is 0, so span = 90, offset = 30 and t = 1/3.
      int upper = (lower + 1) % azimuths.length;

      float span;
      float offset;
      float startAz = azimuths[lower];
      float endAz = azimuths[upper];
      if (endAz > startAz) {
        span = endAz - startAz;
        offset = azimuthDeg - startAz;
      } else {
        // The segment wraps around 360 degrees.
        span = (360f - startAz) + endAz;
        offset = (azimuthDeg >= startAz) ? (azimuthDeg - startAz) : (360f - startAz + azimuthDeg);
      }
      // Clamping keeps t in [0, 1]. A target of 5 against rows starting at 10 gives a negative
      // offset, so the first response is used unchanged.
      float t = Math.max(0f, Math.min(1f, span > 0.001f ? offset / span : 0f));

      float[] ll = leftResponses[lower];
      float[] lr = rightResponses[lower];
      float[] ul = leftResponses[upper];
      float[] ur = rightResponses[upper];
      for (int i = 0; i < length; i++) {
        outLeft[i] = ll[i] + t * (ul[i] - ll[i]);
        outRight[i] = lr[i] + t * (ur[i] - lr[i]);
      }
    }
  }
}
