/*
 * Sends three action links through the app's StoryActionRouter while a started activity is on top,
 * and reads each launch from that activity's shadow. The relative "/prices-pro" path and the full
 * URL on the primary host both open PROActivity. A link to any other host opens an ACTION_VIEW
 * intent on that link.
 */
package app.links;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.navigation.stories.StoryActionRouter;
import app.speaker.types.PollType;
import app.story.model.Story;
import app.story.model.StoryPage;

import com.ralderia.app.App;
import com.ralderia.ui.pro.full.PROActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A story page's action link, as the app's router dispatches it: the PRO prices link opens PRO, any other link the browser. */
@RunWith(RobolectricTestRunner.class)
public class StoryLinksTest {
    @Test
    public void pricesLinkOpensProOnTheTopScreen_otherLinksTheBrowser() {
        // The launches are read from this activity's shadow, so it must be set up before the
        // router runs.
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        StoryActionRouter router = ((App) App.getInstance()).appComponent().getSearchEngine();
        Story story = new Story("s1", 0, "News", true, Collections.emptyList(), 0, 0, 0, 0, 0, 0, 0, Collections.emptyList(), Collections.emptyList());
        StoryPage page = new StoryPage("p1", "s1", "Offer", true, true, "", Collections.emptyList(), 0, 0, PollType.Simple, 0, 0, Collections.emptyList());

        // A bare path with empty key and value lists.
        router.reportAction(story, page, Collections.emptyList(), Collections.emptyList(), "/prices-pro");
        assertEquals(PROActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        router.reportAction(story, page, Collections.emptyList(), Collections.emptyList(), "https://primary-host.example/prices-pro");
        // Each getNextStartedActivity call takes the next launch, so every assertion sees only its
        // own link.
        assertEquals(PROActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());

        // The key and value lists are not empty here, yet the browser receives the link unchanged.
        router.reportAction(story, page, Collections.singletonList("a"), Collections.singletonList("1"), "https://elsewhere.example/prices-pro");
        Intent browser = shadowOf(top).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/prices-pro", browser.getDataString());
    }
}
