/*
 * Declares offline synchronization: a gated sync with a force flag, a full resync, and a stream of
 * stage markers.
 */
package app.billing;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;


public interface SyncController {

    Single<Boolean> sync(boolean force);

    Single<Boolean> syncAll();

    Observable<SyncStage> stageStream();

    /**
     * The constants follow the order in which SyncControllerImpl's step chain reports stages.
     */
    enum SyncStage {
        Manufs,
        Speakers,
        Filters,
        Favorites,
        Projects
    }
}
