/*
 * Immutable path segment that holds three offset pairs, passing 2 to the PathSegment constructor.
 * Two segments are equal only when all six floats match by Float.compare, and they hash and print
 * field by field in declaration order.
 */
package unnamed;

/**
 * Path segment describing a curve whose control and end points are given
 * as relative offsets.
 */
public final class RelativeCurveTo extends PathSegment {
	public final float dx1;
	public final float dy1;
	public final float dx2;
	public final float dy2;
	public final float dx3;
	public final float dy3;

	public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
		super(2);
		this.dx1 = dx1;
		this.dy1 = dy1;
		this.dx2 = dx2;
		this.dy2 = dy2;
		this.dx3 = dx3;
		this.dy3 = dy3;
	}

	/**
	 * Float.compare is used instead of ==, so NaN equals NaN, while 0.0f and -0.0f count as
	 * different. For example, (0,0,0,0,0,NaN) equals another segment with the same values.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof RelativeCurveTo)) {
			return false;
		} else {
			RelativeCurveTo otherCurve = (RelativeCurveTo)other;
			if (Float.compare(this.dx1, ((RelativeCurveTo)other).dx1) != 0) {
				return false;
			} else if (Float.compare(this.dy1, otherCurve.dy1) != 0) {
				return false;
			} else if (Float.compare(this.dx2, otherCurve.dx2) != 0) {
				return false;
			} else if (Float.compare(this.dy2, otherCurve.dy2) != 0) {
				return false;
			} else if (Float.compare(this.dx3, otherCurve.dx3) != 0) {
				return false;
			} else {
				return Float.compare(this.dy3, otherCurve.dy3) == 0;
			}
		}
	}

	public int hashCode() {
		// Folds dx1 through dx3 in order through CommonUtils.combineHash with 31, then adds the
		// raw bits of dy3 without multiplying.
		int hash = CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(Float.floatToIntBits(this.dx1) * 31, this.dy1, 31), this.dx2, 31), this.dy2, 31), this.dx3, 31);
		return Float.floatToIntBits(this.dy3) + hash;
	}

	public String toString() {
		// Appends the first five fields directly and hands dy3 and ')' to
		// CameraStateUtils.appendFloatAndClose to finish the text.
		return CameraStateUtils.appendFloatAndClose(new StringBuilder("RelativeCurveTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(", dx3=").append(this.dx3).append(", dy3="), this.dy3, ')');
	}
}
