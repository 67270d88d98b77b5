package app.links;

import android.content.Context;

import app.navigation.stories.StoryActionListener;

import java.util.List;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Base handler for action links whose path matches one of the given patterns.
 */
public abstract class LinkHandler implements StoryActionListener {

    private final Context context;
    private final List<Regex> patterns;

    /**
     * Constructor for the base LinkHandler
     * @param context an Android context
     * @param patterns regular expressions matched against the link path for the link handlers subclass
     */
    public LinkHandler(Context context, List<Regex> patterns) {
        this.context = context;
        this.patterns = patterns;
    }

    @Override
    public boolean canHandle(String actionLink) {
        final String host = extractHost(actionLink);
        // Null means an absolute link to a site other than the two supported hosts, so no handler
        // claims it.
        if(host == null) {
            return false;
        }
        // Any single matching pattern is enough; an empty pattern list means this handler never
        // claims a link.
        final Regex pattern = patterns.stream().filter(candidate -> candidate.matches(host)).findFirst().orElse(null);

        return pattern != null;
    }

    /**
     * Replaces the scheme and host of a link to a supported site with "/".
     * Absolute links to other sites give null; anything else is returned as is.
     */
    protected final String extractHost(String link) {
        if(LinkPatterns.getHostPattern().containsMatchIn(link)) {
            final MatchResult matches = LinkPatterns.getHostPattern().find(link, 0);
            String host = matches == null ? null : matches.getValue();
            if (host == null) {
                return null;
            }
            if ((StringsKt.contains(host, "primary-host.example", false) || StringsKt.contains(host, "staging-host.example", false))){
                host = StringsKt.replace(link, host, "/", false);
            } else {
                host = null;
            }
            return host;
        } else {
            // Relative links such as "/prices-pro" pass through unchanged.
            return link;
        }
    }
}
