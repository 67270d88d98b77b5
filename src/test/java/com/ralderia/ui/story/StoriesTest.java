/*
 * Seeds stories on the local REST server as nested maps, then drives the stories line on the main
 * screen and the story viewer. The viewer holds fragments four levels deep: host, stories pager,
 * story pager, page, then any control. The page helper walks these levels to find the resumed
 * fragment of a class. Because every load crosses worker threads, each check runs through await,
 * which alternates looper time with real sleeps until a condition holds. Story s1 has three pages:
 * p1, a page with an action; p2, a single-choice poll; and p3, a yes/no poll. Poll answers are
 * caught by a dispatcher added to the app's action router.
 */
package com.ralderia.ui.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.navigation.stories.StoryActionListener;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.app.TestApp;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.story.choice.SingleVoteFragment;
import com.ralderia.ui.story.choice.YesNoFragment;
import com.ralderia.ui.story.page.StoryPageFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stories line on the main screen and the story viewer, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    /**
     * Pairs up arguments in even/odd order. An odd count throws ArrayIndexOutOfBoundsException, a
     * non-String key throws ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A page shown for ten minutes unless answered, so that the tests decide when it turns. */
    private static Map<String, Object> page(String id, int type, String title, String desc, String button, String link,
            List<Object> variants) {
        // chooseMin and chooseMax of 1 allow exactly one answer. The top-level actionLink carries
        // the link, while the locale's actionLink is left empty, and the action test expects the
        // top-level one.
        return map("id", id, "storyId", "s1", "name", title, "type", type, "showTime", 600, "chooseMin", 1, "chooseMax", 1,
                "actionLink", link,
                "locales", Collections.singletonList(map("loc", "en", "title", title, "desc", desc, "imageURL", "",
                        "videoURL", "", "actionBtn", button, "actionLink", "")),
                "variants", variants);
    }

    /**
     * The id is order + 1, so the variants of a page get ids 1 and 2.
     */
    private static Object variant(String page, int order, String code, String title) {
        return map("id", order + 1, "storyPageId", page, "code", code, "name", title, "order", order,
                "locales", Collections.singletonList(map("loc", "en", "title", title)));
    }

    /** A story of a simple page with an action, a single-choice poll and a yes/no poll. */
    static Map<String, Object> seedStory() {
        // Returns the map the server stored, so a test can read ratePos from it or edit its pages
        // before the viewer loads them.
        return TestApp.server.seed("stories", map("id", "s1", "name", "Ports", "defaultShowTime", 5, "order", 1,
                "showTitle", true,
                "tags", Collections.singletonList(map("code", "Android")),
                "locales", Collections.singletonList(map("loc", "en", "title", "Ports", "previewURL", "")),
                "pages", Arrays.asList(
                        page("p1", 0, "Why a port", "Tuning the box", "Open article", "https://elsewhere.example/ports",
                                Collections.emptyList()),
                        page("p2", 1, "Which box?", "", "", "", Arrays.asList(
                                variant("p2", 0, "closed", "Closed"), variant("p2", 1, "vented", "Vented"))),
                        page("p3", 3, "Was it useful?", "", "", "", Arrays.asList(
                                variant("p3", 0, "yes", "Yes"), variant("p3", 1, "no", "No"))))));
    }

    private static void seedLineStory(String id, int order, String title) {
        // These stories have no pages; they only fill the line so it holds three entries.
        TestApp.server.seed("stories", map("id", id, "name", title, "defaultShowTime", 5, "order", order, "showTitle", true,
                "tags", Collections.singletonList(map("code", "Android")),
                "locales", Collections.singletonList(map("loc", "en", "title", title, "previewURL", "")),
                "pages", Collections.emptyList()));
    }

    /**
     * Polls for at most 200 rounds, so at most about 5 s of real sleep before the final assertion
     * fails.
     */
    static void await(BooleanSupplier done) {
        // The screens start their view models 10 ms after the view is made; the server answers on
        // worker threads.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Looper time and real time both advance, covering delayed posts on the main thread
            // and answers arriving from workers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on, so the condition still
                // decides the result.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theLineShowsSeveralStoriesWithTitlesAndOpensTheViewer() {
        seedStory();
        seedLineStory("s2", 2, "Boxes");
        seedLineStory("s3", 3, "Drivers");
        MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        // The line's RecyclerView is the first child of the storiesLine fragment's root view.
        RecyclerView line = (RecyclerView) ((ViewGroup) main.getSupportFragmentManager()
                .findFragmentById(R.id.storiesLine).getView()).getChildAt(0);
        // The titles come back in their order values 1, 2 and 3, and this uses the list-returning
        // texts below.
        await(() -> line.getChildCount() == 3 && texts(line).equals(Arrays.asList("Ports", "Boxes", "Drivers")));
        // All three stand side by side on the screen, each cover a visible placeholder while it has no picture.
        for (int i = 0; i < 3; i++) {
            // The cover is the first child of the first child of each line item.
            View cover = ((ViewGroup) ((ViewGroup) line.getChildAt(i)).getChildAt(0)).getChildAt(0);
            // A right edge within the line's width means the item stands fully on screen.
            assertTrue(line.getChildAt(i).getRight() <= line.getWidth() && cover.getHeight() > 0);
            assertNotNull(cover.getBackground());
        }
        // Clicking the second item opens the viewer at s2 while still passing every id of the
        // line.
        line.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StoriesHostActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("s2", open.getStringExtra(StoriesHostActivity.Companion.getStartIdExtra()));
        // The ids go as one comma-joined string in line order.
        assertEquals("s1,s2,s3", open.getStringExtra(StoriesHostActivity.Companion.getIdsExtra()));
    }

    /** The story viewer on story s1, its three pages loaded. */
    private static StoriesHostActivity openViewer() {
        // Both the id list and the start id are s1, so the viewer shows only that story.
        Intent intent = new Intent().putExtra(StoriesHostActivity.Companion.getIdsExtra(), "s1")
                .putExtra(StoriesHostActivity.Companion.getStartIdExtra(), "s1");
        StoriesHostActivity host = Robolectric.buildActivity(StoriesHostActivity.class, intent).setup().get();
        await(() -> {
            ViewPager2 pages = host.findViewById(R.id.pages);
            // The adapter counts s1's three pages, which shows the story has loaded.
            return pages != null && pages.getAdapter() != null && pages.getAdapter().getItemCount() == 3;
        });
        return host;
    }

    @Test
    public void theFirstPageShowsItsPicturePlaceholderAndTheLikeRatesTheStory() {
        Map<String, Object> story = seedStory();
        StoriesHostActivity host = openViewer();
        // The page's picture has its room under the progress strip; with no picture it shows its grey placeholder.
        View picture = picture(host);
        // The picture is measured only after layout, so its height is waited for.
        await(() -> picture.getHeight() > 0);
        assertNotNull(picture.getBackground());

        withWord(host, host.getString(R.string.story_like)).performClick();
        // The like is read back from the stored story map, where ratePos becomes 1.
        await(() -> Long.valueOf(1).equals(story.get("ratePos")));
    }

    @Test
    public void theActionButtonShowsItsTextAndOpensThePageLink() {
        seedStory();
        StoriesHostActivity host = openViewer();
        TextView description = host.findViewById(R.id.storyDescription);
        await(() -> description.getVisibility() == View.VISIBLE && "Tuning the box".contentEquals(description.getText()));
        // The action button is found as the view right after the description in their shared
        // parent.
        View action = ((ViewGroup) description.getParent()).getChildAt(((ViewGroup) description.getParent()).indexOfChild(description) + 1);
        assertEquals("Open article", ((TextView) action).getText().toString());
        action.performClick();
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link comes from the page's top-level actionLink.
        assertEquals("https://elsewhere.example/ports", browser.getDataString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aPageWhoseCardShowsItsDescriptionDoesNotRepeatItUnderTheCard() {
        ((Map<String, Object>) ((List<?>) seedStory().get("pages")).get(0)).put("showDesc", true);
        // showDesc is put into the stored page before the viewer loads it.
        StoriesHostActivity host = openViewer();
        TextView description = host.findViewById(R.id.storyDescription);
        View action = ((ViewGroup) description.getParent()).getChildAt(((ViewGroup) description.getParent()).indexOfChild(description) + 1);
        // The wait lasts until the action button is visible and the page fragment's own texts
        // include the description.
        await(() -> action.getVisibility() == View.VISIBLE && page(host, StoryPageFragment.class) != null
                && texts(page(host, StoryPageFragment.class).getView()).contains("Tuning the box"));
        // The description below the card stays hidden because the card already shows it.
        assertEquals(View.GONE, description.getVisibility());
    }

    @Test
    public void theSingleChoiceAndTheYesNoPollsSendTheirAnswers() {
        seedStory();
        StoriesHostActivity host = openViewer();
        // The answers go out through the app's action router with their codes.
        List<List<String>> answers = new ArrayList<>();
        ((App) host.getApplication()).getAppComponent().getSearchEngine().addDispatcher(new StoryActionListener() {
            @Override
            public boolean canHandle(String link) {
                // Accepting every link means every poll answer reaches onAction.
                return true;
            }

            @Override
            public void onAction(List<String> codes, List<String> values, String link) {
                // Only the codes are kept, one list per answer.
                answers.add(codes);
            }
        });
        // A short tap on the first page's picture turns to the poll; an answered poll turns to the next page.
        View picture = picture(host);
        // DOWN and UP at the same time and point (10, 10) make a short tap.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        await(() -> page(host, SingleVoteFragment.class) != null && page(host, SingleVoteFragment.class).getView() != null);
        // The choices list is child 2 of the poll fragment's root.
        RecyclerView choices = (RecyclerView) ((ViewGroup) page(host, SingleVoteFragment.class).getView()).getChildAt(2);
        await(() -> texts(choices).equals(Arrays.asList("Closed", "Vented")));
        ((ViewGroup) ((ViewGroup) choices.getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
        // Picking the second choice sends its code, "vented".
        await(() -> answers.equals(Collections.singletonList(Collections.singletonList("vented"))));

        await(() -> page(host, YesNoFragment.class) != null && page(host, YesNoFragment.class).getView() != null);
        ((ViewGroup) page(host, YesNoFragment.class).getView()).getChildAt(2).performClick();
        // The yes/no poll's child 2 sends "yes" as the second answer.
        await(() -> answers.size() == 2 && answers.get(1).equals(Collections.singletonList("yes")));
    }

    @Test
    public void theCloseButtonClosesTheViewer() {
        seedStory();
        StoriesHostActivity host = openViewer();
        // The Close button is found by its content description.
        View close = withWord(host, host.getString(R.string.close));
        // The placeholder icon carries its word, so the button is wider than high.
        assertTrue(close.getWidth() > close.getHeight());
        close.performClick();
        // Closing finishes the activity, and the wait lasts until isFinishing turns true.
        await(host::isFinishing);
    }

    /** The picture of the page on show. */
    private static View picture(FragmentActivity host) {
        // Waits for the resumed page fragment's view, then returns the first child of its
        // detailsContainer.
        await(() -> page(host, StoryPageFragment.class) != null && page(host, StoryPageFragment.class).getView() != null);
        return ((ViewGroup) page(host, StoryPageFragment.class).getView().findViewById(R.id.detailsContainer)).getChildAt(0);
    }

    /** The visible texts under a view, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE returns nothing, so its whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out, so layouts without text add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The view whose word (content description) is exactly the given one. */
    private static View withWord(FragmentActivity host, String word) {
        // findViewsWithText matches content descriptions that contain the word, ignoring case.
        ArrayList<View> found = new ArrayList<>();
        host.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Only an exact match is returned, so "Close" does not match a longer description.
        for (View view : found) if (word.contentEquals(view.getContentDescription())) return view;
        // No exact match fails the test at once, naming the missing word.
        throw new AssertionError("no view says " + word);
    }

    /** The resumed page fragment, or its control fragment, of the given class: host, stories pager, story pager, page, control. */
    private static <T extends Fragment> T page(FragmentActivity host, Class<T> type) {
        // Walks the pagers' fragment managers level by level and returns the first resumed match.
        for (Fragment stories : host.getSupportFragmentManager().getFragments())
            for (Fragment story : stories.getChildFragmentManager().getFragments())
                for (Fragment page : story.getChildFragmentManager().getFragments()) {
                    // isResumed picks the page on show from those the pagers hold.
                    if (type.isInstance(page) && page.isResumed()) return type.cast(page);
                    // A control fragment is taken when its parent page is resumed.
                    for (Fragment control : page.getChildFragmentManager().getFragments())
                        if (type.isInstance(control) && page.isResumed()) return type.cast(control);
                }
        // Null tells await that the fragment is not there yet.
        return null;
    }
}
