/*
 * Shares one regex that matches a link's leading http or https scheme and host up to the first
 * slash.
 */
package app.links;

import kotlin.text.Regex;

public final class LinkPatterns{

    private static final Regex hostPattern = new Regex("\\Ahttps?://(.*?)/");

    public static final Regex getHostPattern() {
        return hostPattern;
    }
}
