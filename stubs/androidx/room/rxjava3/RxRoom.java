/*
 * Stand-in for androidx.room:room-rxjava3 (not served by any registry here): the one member the
 * app's DAOs call. createSingle runs the query callable on each subscription and emits its result;
 * an EmptyResultSetException thrown by the callable becomes the Single's error.
 */
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
