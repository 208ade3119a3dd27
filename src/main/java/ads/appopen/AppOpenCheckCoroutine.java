/*
 * Runs as a suspend lambda that decides whether the app counts as started. It asks the shared
 * database for the number of history rows and stores on the AppOpenManager whether there are more
 * than one. invoke builds a fresh instance through create and runs its body at once, so each call
 * queries the database anew.
 */
package ads.appopen;

import app.dao.AppDatabaseProvider;

import com.bumptech.glide.KotlinChecks;

import common.Converters;

import kotlin.coroutines.Continuation;

import functions.Function2;

import lambdas.SuspendLambda;

import me.caldedor.twinfinder.App;
import me.caldedor.twinfinder.ads.AppOpenManager;
import me.caldedor.twinfinder.db.AppDatabase;

import kotlin.Unit;


public final class AppOpenCheckCoroutine extends SuspendLambda implements Function2 {
    public final AppOpenManager this$0;

    public AppOpenCheckCoroutine(AppOpenManager appOpenManager, Continuation continuation) {
        super(continuation);
        this.this$0 = appOpenManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppOpenCheckCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AppOpenCheckCoroutine coroutine = (AppOpenCheckCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any database work is done.
        KotlinChecks.throwOnFailure(obj);
        AppDatabaseProvider provider = AppDatabase.Companion;
        App app = App.instance;
        // The count must be strictly more than one: a count of 1 gives false and a count of 2
        // gives true.
        boolean started = provider.getDatabase(Converters.getAppContext()).historyDao().countHistory() > 1;
        this.this$0.isStarted = started;
        return Unit.INSTANCE;
    }
}
