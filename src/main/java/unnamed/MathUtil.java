/*
 * Each method passes its argument to the GeometryUtil method of the same name and returns the
 * result unchanged, so ranges and behaviour are GeometryUtil's.
 */
package unnamed;

// The angle and number helpers under the name AnimatedEffect2 calls them by: GeometryUtil's.
public final class MathUtil {
	public static int abs(int value) {
		return GeometryUtil.abs(value);
	}

	public static int sine(int step) {
		return GeometryUtil.sine(step);
	}

	public static int cosine(int step) {
		return GeometryUtil.cosine(step);
	}
}
