package app.render.tools;

import app.graph.types.MountType;

import com.ralderia.app.R;

import java.util.Map;

import kotlin.c0.g0;
import kotlin.w;

public final class MountPrompts {
	/**
	 * Types missing here give null, which MountTool replaces with R.string.unknown.
	 */
	private static final Map<MountType, Integer> prompts = g0.k(
		w.a(MountType.speaker, R.string.box_3d_specify_speaker),
		w.a(MountType.port, R.string.box_3d_specify_port),
		w.a(MountType.passiveRadiator, R.string.box_3d_specify_passive),
		w.a(MountType.brace, R.string.box_3d_specify_brace)
	);

	public static final Map getPrompts() {
		return prompts;
	}
}
