/* Stand-in for androidx.room:room-rxjava2 2.1 (the registry serves no version with this signature): only the member the generated DAO calls. */
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {
    /** Emits the query's result now and after every write to one of the tables; a null result emits nothing. */
    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable<T> callable) {
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        }, BackpressureStrategy.LATEST);
        return changes.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMapMaybe(o -> {
                    T value = inTransaction ? database.runInTransaction(callable) : callable.call();
                    return value == null ? Maybe.<T>empty() : Maybe.just(value);
                });
    }
}
