/*
 * Process-wide option state: six categories selected by default, and a map from face id to that
 * face's last selection, shared by every PartViewModel. The LinkedHashMap keeps entries in
 * insertion order.
 */
package com.ralderia.ui.parts.part;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class PartOptions {
    private static List<? extends PartCategory> defaultOptions = CollectionsKt.listOf(new PartCategory[]{PartCategory.bounds, PartCategory.measures, PartCategory.cutOuts, PartCategory.hems, PartCategory.objects, PartCategory.bulkheads});
    private static Map<String, List<PartCategory>> optionCache = new LinkedHashMap<>();

    public static final Map getOptionCache() {
        return optionCache;
    }

    public static final List getDefaultOptions() {
        return defaultOptions;
    }
}
