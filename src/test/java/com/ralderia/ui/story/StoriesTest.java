package com.ralderia.ui.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.navigation.stories.StoryActionListener;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.app.TestApp;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.story.choice.YesNoFragment;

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

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> page(String id, int type, String title, List<Object> variants) {
        return map("id", id, "storyId", "s1", "name", title, "type", type, "showTime", 5, "chooseMin", 1, "chooseMax", 1,
                "locales", Collections.singletonList(map("loc", "en", "title", title, "desc", "", "imageURL", "",
                        "videoURL", "", "actionBtn", "", "actionLink", "")),
                "variants", variants);
    }

    /** A story of a simple page and a yes/no poll. */
    static Map<String, Object> seedStory() {
        return TestApp.server.seed("stories", map("id", "s1", "name", "Ports", "defaultShowTime", 5,
                "tags", Collections.singletonList(map("code", "Android")),
                "locales", Collections.singletonList(map("loc", "en", "title", "Ports", "previewURL", "")),
                "pages", Arrays.asList(page("p1", 0, "Why a port", Collections.emptyList()),
                        page("p2", 3, "Was it useful?", Arrays.asList(
                                map("id", 1, "storyPageId", "p2", "code", "yes", "name", "Yes", "order", 0,
                                        "locales", Collections.singletonList(map("loc", "en", "title", "Yes"))),
                                map("id", 2, "storyPageId", "p2", "code", "no", "name", "No", "order", 1,
                                        "locales", Collections.singletonList(map("loc", "en", "title", "No"))))))));
    }

    static void await(BooleanSupplier done) {
        // The screens start their view models 10 ms after the view is made; the server answers on
        // worker threads.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theLineOpensTheViewer() {
        seedStory();
        MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        RecyclerView line = (RecyclerView) ((ViewGroup) main.getSupportFragmentManager()
                .findFragmentById(R.id.storiesLine).getView()).getChildAt(0);
        await(() -> line.getAdapter() != null && line.getAdapter().getItemCount() == 1 && line.getChildCount() == 1);
        line.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StoriesHostActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("s1", open.getStringExtra(StoriesHostActivity.Companion.getStartIdExtra()));
    }

    @Test
    public void theViewerShowsThePagesSendsTheRatingAndTheVote() {
        Map<String, Object> story = seedStory();
        Intent intent = new Intent().putExtra(StoriesHostActivity.Companion.getIdsExtra(), "s1")
                .putExtra(StoriesHostActivity.Companion.getStartIdExtra(), "s1");
        StoriesHostActivity host = Robolectric.buildActivity(StoriesHostActivity.class, intent).setup().get();
        await(() -> {
            ViewPager2 pages = host.findViewById(R.id.pages);
            return pages != null && pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2;
        });
        // The story's like button (binding_2 of fragment_story) rates it +1.
        View like = ((ViewGroup) ((ViewGroup) host.findViewById(R.id.pages).getParent())
                .getChildAt(1)).getChildAt(0);
        like.performClick();
        await(() -> Long.valueOf(1).equals(story.get("ratePos")));

        // The yes/no page's answer goes out through the app's action router with its code.
        List<List<String>> answers = new ArrayList<>();
        ((App) host.getApplication()).getAppComponent().getSearchEngine().addDispatcher(new StoryActionListener() {
            @Override
            public boolean canHandle(String link) {
                return true;
            }

            @Override
            public void onAction(List<String> codes, List<String> values, String link) {
                answers.add(codes);
            }
        });
        ((ViewPager2) host.findViewById(R.id.pages)).setCurrentItem(1, false);
        await(() -> yesNo(host) != null && yesNo(host).getView() != null);
        ((ViewGroup) yesNo(host).getView()).getChildAt(2).performClick();
        await(() -> answers.equals(Collections.singletonList(Collections.singletonList("yes"))));
    }

    /** The yes/no control fragment: host, stories pager, story pager, page, control. */
    private static YesNoFragment yesNo(FragmentActivity host) {
        for (Fragment stories : host.getSupportFragmentManager().getFragments())
            for (Fragment story : stories.getChildFragmentManager().getFragments())
                for (Fragment page : story.getChildFragmentManager().getFragments())
                    for (Fragment control : page.getChildFragmentManager().getFragments())
                        if (control instanceof YesNoFragment) return (YesNoFragment) control;
        return null;
    }
}
