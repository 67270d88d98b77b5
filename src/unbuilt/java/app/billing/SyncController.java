package app.billing;

import e.a.a.b.e_2;
import e.a.a.b.i_2;

public interface SyncController {

    i_2<Boolean> sync(boolean force);

    i_2<Boolean> syncAll();

    e_2<SyncStage> stageStream();

    /**
     * Stages, listed in the order SyncControllerImpl runs them.
     */
    enum SyncStage {
        Manufs,
        Speakers,
        Filters,
        Favorites,
        Projects
    }
}
