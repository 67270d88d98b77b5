package app.links;

import kotlin.m0.j_2;

public final class LinkPatterns{

    /**
     * The lazy group stops at the first slash after the scheme, so links with no slash after the
     * host do not match.
     */
    private static final j_2 hostPattern = new j_2("\\Ahttps?://(.*?)/");

    public static final j_2 getHostPattern() {
        return hostPattern;
    }
}
