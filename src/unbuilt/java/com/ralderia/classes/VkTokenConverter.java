package com.ralderia.classes;

import c.h.a.a.p.a_2;

import kotlin.Pair;

public final class VkTokenConverter {
    public static final VkTokenConverter instance = new VkTokenConverter();

    private VkTokenConverter() {}

    /**
     * A null from b() becomes "" in the first slot; a() is passed through unchanged.
     */
    public final Pair<String, String> toTokenPair(a_2 vkAccessToken) {
        String first = vkAccessToken.b();
        if (first == null) {
            first = "";
        }
        return new Pair<String, String>(first, vkAccessToken.a());
    }
}
