/*
 * Write operations go straight to StoryRepository. The two empty static handlers discard their
 * results and errors, and PredicateKt.evaluate collects each subscription into one
 * CompositeDisposable. Reads go through the cache: observeStory asks EntityCache for one entity,
 * and observeStoriesByTags pages through fetchStories. The constructor wires the cache's data
 * source and entity factory, so both are set before any observe call reaches the cache.
 */
package app.billing;

import app.cache.EntityCache;
import app.cache.EntityRepository;
import app.cache.ListCache;
import app.cache.Mapper;
import app.cache.PageParams;
import app.cache.SingleEntityCache;
import app.story.model.Story;
import app.story.StoryRepository;


import com.ralderia.classes.util.PredicateKt;


import java.util.List;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function1;


/**
 * Serves stories through an EntityRepository cache backed by StoryRepository. This class is also
 * the cache's mapper from app.story.model2.Story to Story.
 */
public final class StoryDataSourceImpl implements StoryDataSource, Mapper<String, app.story.model2.Story, Story> {

    private final StoryRepository online;

    private final EntityRepository<String, Story, app.story.model2.Story, ?> cache;

    private final CompositeDisposable disposables;

    public StoryDataSourceImpl(Scheduler queue, StoryRepository online){
        this.online = online;
        this.cache = new EntityRepository<>(queue,null, 2, null);
        this.disposables = new CompositeDisposable();

        cache.setDataSource(online);
        // Registers this instance as the mapper, so the cache converts each fetched entity with
        // map below.
        cache.setEntityFactory(this);
    }

    @Override
    public SingleEntityCache<String, Story, ?> observeStory(String id) {
        return EntityCache.observeEntity(cache, id, false, false, 6, null);
    }

    @Override
    public void loadStoryPage(String id, final int page) {
        // The page number is passed to rateStory; the outcome is dropped by onRefreshed and
        // onRefreshError.
        final Disposable subscribe = online.rateStory(id , page).subscribe(
                StoryDataSourceImpl::onRefreshed, StoryDataSourceImpl::onRefreshError);
        PredicateKt.evaluate(subscribe, disposables);
    }

    @Override
    public void markStoryViewed(String id) {
        final Disposable subscribe = online.markViewed(id).subscribe(
                StoryDataSourceImpl::onRefreshed, StoryDataSourceImpl::onRefreshError);
        PredicateKt.evaluate(subscribe, disposables);
    }

    @Override
    public ListCache<String, Story, ?> observeStoriesByTags(List<String> tags) {
        return EntityRepository.observeList$default(cache, false,
                new Function1<PageParams<String, ?, ?>, Single<List<app.story.model2.Story>>>() {
                    @Override
                    public final Single<List<app.story.model2.Story>> invoke(PageParams<String, ?, ?> it) {
                        // The page becomes a row offset, e.g. page 3 with 20 per page fetches 20
                        // stories starting at offset 60.
                        return getOnline().fetchStories(tags,
                                it.getPage() * it.getPerPage(), it.getPerPage());
                    }
                }, 1, null);
    }

    @Override
    public void refreshStory(String id) {
        // Sends the same markViewed request as markStoryViewed, so the two methods behave
        // identically.
        final Disposable subscribe = online.markViewed(id).subscribe(
                StoryDataSourceImpl::onRefreshed, StoryDataSourceImpl::onRefreshError);
        PredicateKt.evaluate(subscribe, disposables);
    }

    /**
     * Used by the anonymous page function in observeStoriesByTags.
     */
    public final StoryRepository getOnline() {
        return this.online;
    }

    @Override
    public Story map(app.story.model2.Story entity) {
        return new Story(entity);
    }

    /**
     * Both handlers are empty, so failures of the write calls are never reported to callers.
     */
    private static void onRefreshed(Boolean entities){ }

    private static void onRefreshError(Throwable error){ }

}
