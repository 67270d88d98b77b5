/*
 * Maps each of four mount types to the string resource shown while placing it; any other type gets
 * null from the lookup, which MountTool replaces with a generic string.
 */
package app.render.tools;

import app.graph.types.MountType;

import com.ralderia.app.R;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class MountPrompts {
	private static final Map<MountType, Integer> prompts = MapsKt.mapOf(
		TuplesKt.to(MountType.speaker, R.string.box_3d_specify_speaker),
		TuplesKt.to(MountType.port, R.string.box_3d_specify_port),
		TuplesKt.to(MountType.passiveRadiator, R.string.box_3d_specify_passive),
		TuplesKt.to(MountType.brace, R.string.box_3d_specify_brace)
	);

	public static final Map getPrompts() {
		return prompts;
	}
}
