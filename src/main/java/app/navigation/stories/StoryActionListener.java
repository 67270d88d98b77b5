/*
 * Contract for a handler that claims story action links and acts on them.
 */
package app.navigation.stories;

import java.util.List;

public interface StoryActionListener {
    boolean canHandle(String actionLink);

    void onAction(List<String> codes, List<String> values, String actionLink);
}
