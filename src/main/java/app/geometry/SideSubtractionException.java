/*
 * Checked exception whose message joins the reason with the left and right point lists, after a
 * fixed prefix.
 */
package app.geometry;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SideSubtractionException extends Exception {
	public SideSubtractionException(String reason, List<Vector3D> left, List<Vector3D> right) {
		super("SIDE SUBTRACTION: " + reason + ": LEFT: " + left + " RIGHT: " + right);
		Intrinsics.checkNotNullParameter(reason, "reason");
		Intrinsics.checkNotNullParameter(left, "left");
		Intrinsics.checkNotNullParameter(right, "right");
	}
}
