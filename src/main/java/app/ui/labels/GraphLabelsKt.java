/*
 * Looks up the full graph title for a ParamKind in a fixed map of nine entries and resolves it
 * through the StringProvider.
 */
package app.ui.labels;

import app.graph.types.ParamKind;
import app.ui.base.StringProvider;

import com.ralderia.app.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GraphLabelsKt {
    /**
     * Built once when the class loads; a ParamKind missing from this map makes graphLabel throw,
     * so each new kind needs an entry here.
     */
    private static final Map<ParamKind, Integer> titleResIds = MapsKt.mapOf(TuplesKt.to(ParamKind.afr, R.string.graphs_tf_full), TuplesKt.to(ParamKind.spl, R.string.graphs_spl_full), TuplesKt.to(ParamKind.pfr, R.string.graphs_tfp_full), TuplesKt.to(ParamKind.td, R.string.graphs_tfgd_full), TuplesKt.to(ParamKind.excursion, R.string.graphs_cd_full), TuplesKt.to(ParamKind.imp, R.string.graphs_imp_full), TuplesKt.to(ParamKind.vav, R.string.graphs_vav_full), TuplesKt.to(ParamKind.maxSpl, R.string.graphs_mspl_full), TuplesKt.to(ParamKind.maxPow, R.string.graphs_mp_full));

    public static final CharSequence graphLabel(ParamKind paramKind, StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(paramKind, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "sp");
        Map<ParamKind, Integer> map = titleResIds;
        Integer num = map.get(paramKind);
        // Fails for a kind with no entry instead of returning an empty label; for example
        // ParamKind.afr finds graphs_tf_full and returns that string.
        Intrinsics.checkNotNull(num);
        return stringProvider.getString(num.intValue());
    }
}
