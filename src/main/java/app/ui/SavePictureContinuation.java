package app.ui;

import android.widget.Toast;

import com.welberel.markers.MainActivity;
import com.welberel.markers.R;

import consent.SharedHelpers;

import continuations.ContinuationHandle;

import coroutine.SuspendTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.TaskScope;

/**
 * Coroutine step that shows the picture-saved toast.
 */
public final class SavePictureContinuation extends SuspendTask implements Function2 {
    public final MainActivity activity;

    public SavePictureContinuation(MainActivity activity, ContinuationHandle completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        // Each start gets a new instance bound to the same activity and the given completion.
        return new SavePictureContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePictureContinuation) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before the UI is touched.
        SharedHelpers.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // 0 is Toast.LENGTH_SHORT. A Toast needs a thread with a Looper.
        Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.save_picture), 0).show();
        return Unit.INSTANCE;
    }
}
