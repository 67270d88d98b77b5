/*
 * Holds one character together with its width, height and u and v start and end coordinates;
 * instances are immutable, with value-based equals, hashCode and toString.
 */
package app.render;

public final class LetterInfo {
  private final char character;
  private final float width;
  private final float height;
  private final float uStart;
  private final float uEnd;
  private final float vStart;
  private final float vEnd;

  public LetterInfo(char c, float width, float height, float uStart, float uEnd, float vStart, float vEnd) {
    this.character = c;
    this.width = width;
    this.height = height;
    this.uStart = uStart;
    this.uEnd = uEnd;
    this.vStart = vStart;
    this.vEnd = vEnd;
  }

  public final char getCharacter() {
    return character;
  }

  public final float getHeight() {
    return height;
  }

  public final float getUEnd() {
    return uEnd;
  }

  public final float getUStart() {
    return uStart;
  }

  public final float getVEnd() {
    return vEnd;
  }

  public final float getVStart() {
    return vStart;
  }

  public final float getWidth() {
    return width;
  }

  /**
   * Floats are compared as boxed Float values through Intrinsics.areEqual, which follows
   * Float.equals: two NaN widths are equal, while 0.0f and -0.0f are not, matching the
   * floatToIntBits terms in hashCode.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if ((other instanceof LetterInfo) == false) return false;
    LetterInfo that = (LetterInfo) other;
    if (this.character !=
        that.character) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(Float.valueOf(this.width),
        that.width)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(Float.valueOf(this.height),
        that.height)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(Float.valueOf(this.uStart),
        that.uStart)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(Float.valueOf(this.uEnd),
        that.uEnd)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(Float.valueOf(this.vStart),
        that.vStart)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(Float.valueOf(this.vEnd),
        that.vEnd)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the char code and folds each float's bit pattern in with multiplier 31, so
    // objects equal under equals always hash alike.
    int result = character;
    result = 31 * result + Float.floatToIntBits(this.width);
    result = 31 * result + Float.floatToIntBits(this.height);
    result = 31 * result + Float.floatToIntBits(this.uStart);
    result = 31 * result + Float.floatToIntBits(this.uEnd);
    result = 31 * result + Float.floatToIntBits(this.vStart);
    result = 31 * result + Float.floatToIntBits(this.vEnd);
    return result;
  }

  @Override
  public String toString() {
    // The character is labelled c, e.g. LetterInfo(c=A, width=8.0, height=12.0, ...).
    return "LetterInfo(" +
        "c=" + character +
        ", width=" + width +
        ", height=" + height +
        ", uStart=" + uStart +
        ", uEnd=" + uEnd +
        ", vStart=" + vStart +
        ", vEnd=" + vEnd +
        ')';
  }
}
