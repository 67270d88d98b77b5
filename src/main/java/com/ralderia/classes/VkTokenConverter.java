package com.ralderia.classes;

import com.vk.api.sdk.auth.VKAccessToken;

import kotlin.Pair;

public final class VkTokenConverter {
    public static final VkTokenConverter instance = new VkTokenConverter();

    private VkTokenConverter() {}

    /**
     * A null e-mail becomes "" in the first slot; the access token is passed through unchanged.
     */
    public final Pair<String, String> toTokenPair(VKAccessToken vkAccessToken) {
        String first = vkAccessToken.getEmail();
        if (first == null) {
            first = "";
        }
        return new Pair<String, String>(first, vkAccessToken.getAccessToken());
    }
}
