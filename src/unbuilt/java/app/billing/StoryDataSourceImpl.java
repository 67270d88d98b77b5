package app.billing;

import app.cache.EntityCache;
import app.cache.EntityRepository;
import app.cache.ListCache;
import app.cache.Mapper;
import app.cache.PageParams;
import app.cache.SingleEntityCache;
import app.model2.story.model.Story;
import app.story.StoryRepository;
import app.story.model2.StoryEntity;

import com.ralderia.classes.util.PredicateKt;

import e.a.a.b.h_2;
import e.a.a.b.i_2;
import e.a.a.c.c_2;

import java.util.List;

import kotlin.h0.c.l;

/**
 * Serves stories through an EntityRepository cache backed by StoryRepository. This class is also
 * the cache's mapper from StoryEntity to Story.
 */
public final class StoryDataSourceImpl implements StoryDataSource, Mapper<String, StoryEntity, Story> {

    private final StoryRepository online;

    private final EntityRepository<String, Story, StoryEntity, ?> cache;

    private final e.a.a.c.a_2 disposables;

    public StoryDataSourceImpl(h_2 queue, StoryRepository online){
        this.online = online;
        this.cache = new EntityRepository<>(queue,null, 2, null);
        this.disposables = new e.a.a.c.a_2();

        // Both are set before any observe call can reach the cache.
        cache.setDataSource(online);
        cache.setEntityFactory(this);
    }

    @Override
    public SingleEntityCache<String, Story, ?> observeStory(String id) {
        return EntityCache.observeEntity(cache, id, false, false, 6, null);
    }

    @Override
    public void loadStoryPage(String id, final int page) {
        // Results and errors go to handlers that do nothing. The subscription is held in
        // disposables.
        final c_2 subscribe = online.rateStory(id , page).u(
                StoryDataSourceImpl::onRefreshed, StoryDataSourceImpl::onRefreshError);
        PredicateKt.evaluate(subscribe, disposables);
    }

    @Override
    public void markStoryViewed(String id) {
        final c_2 subscribe = online.markViewed(id).u(
                StoryDataSourceImpl::onRefreshed, StoryDataSourceImpl::onRefreshError);
        PredicateKt.evaluate(subscribe, disposables);
    }

    @Override
    public ListCache<String, Story, ?> observeStoriesByTags(List<String> tags) {
        return EntityRepository.observeList$default(cache, false,
                new l<PageParams<String, ?, ?>, i_2<List<StoryEntity>>>() {
                    @Override
                    public final i_2<List<StoryEntity>> a(PageParams<String, ?, ?> it) {
                        // The offset is page times perPage: page 2 with perPage 20 starts at 40.
                        return getOnline().fetchStories(tags,
                                it.getPage() * it.getPerPage(), it.getPerPage());
                    }
                }, 1, null);
    }

    @Override
    public void refreshStory(String id) {
        final c_2 subscribe = online.markViewed(id).u(
                StoryDataSourceImpl::onRefreshed, StoryDataSourceImpl::onRefreshError);
        PredicateKt.evaluate(subscribe, disposables);
    }

    public final StoryRepository getOnline() {
        return this.online;
    }

    @Override
    public Story wrapEntity(StoryEntity entity) {
        return new Story(entity);
    }

    /**
     * Both handlers are empty, so outcomes and errors of these calls are dropped.
     */
    private static void onRefreshed(Boolean entities){ }

    private static void onRefreshError(Throwable error){ }

}
