package main;

import app.ui.SavePictureContinuation;

import com.welberel.markers.MainActivity;

import consent.SharedHelpers;

import continuations.ContinuationHandle;

import coroutine.SuspendTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.TaskScope;

/**
 * Coroutine step that saves the drawing to the shared Pictures folder, then shows the saved toast.
 */
public final class SaveDrawingTask extends SuspendTask implements Function2 {
    public final MainActivity activity;

    public SaveDrawingTask(MainActivity activity, ContinuationHandle completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        return new SaveDrawingTask(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveDrawingTask) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SharedHelpers.throwOnFailure(obj);
        if (activity.saveDrawingToStorage()) {
            new SavePictureContinuation(activity, this).invokeSuspend(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
