/*
 * Coroutine body that shows a short Toast with the save_picture string through the activity's
 * application context.
 */
package app.ui;

import android.widget.Toast;

import com.welberel.markers.MainActivity;
import com.welberel.markers.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SavePictureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SavePictureContinuation(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create returns a new instance for the same activity; invoke builds one and runs its body
        // with Unit.
        return new SavePictureContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SavePictureContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the toast, so nothing is shown in that case.
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        // A Toast needs a thread with a Looper.
        Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.save_picture), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
