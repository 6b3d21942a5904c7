/*
 * Runs one save of the drawing as a two-argument suspend lambda. invoke builds a fresh copy
 * through create and runs it at once. invokeSuspend then asks the activity to save, and resumes a
 * SavePictureContinuation only if the save reported success.
 */
package main;

import app.ui.SavePictureContinuation;

import com.welberel.markers.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that saves the drawing to the shared Pictures folder, then shows the saved toast.
 */
public final class SaveDrawingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SaveDrawingTask(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    /**
     * Each run gets its own instance bound to the same activity; the incoming value is not kept.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveDrawingTask(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveDrawingTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any saving starts.
        ResultKt.throwOnFailure(result);
        // A false result ends the task quietly with no toast.
        if (activity.saveDrawingToStorage()) {
            new SavePictureContinuation(activity, this).invokeSuspend(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
