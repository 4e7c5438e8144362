package com.zalratec.vmnovel.net.callback;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one backend answer on the main thread, parsed by Gson into getClassType().
 * A parsed answer goes to onSuccess (whatever its code), one that does not parse to onFail, a failed
 * request to onError; each then ends in onFinish(ok, resp, error).
 */
public abstract class ApiCallback<T> implements Observer<String> {

    public abstract Class<T> getClassType();

    public void onSuccess(T t) {
    }

    public void onFail(String reason) {
    }

    /**
     * Subclasses that override this call super, which ends the call in onFinish. Nullable as the app's
     * overrides declare it.
     */
    @Override
    public void onError(@Nullable Throwable throwable) {
        // onFail is not called for a failed request; only onFinish sees the throwable.
        onFinish(false, null, throwable);
    }

    public void onFinish(boolean ok, T resp, Throwable throwable) {
    }

    @Override
    public void onNext(String json) {
        T t;
        try {
            // Gson gives null, not an exception, for an empty or blank answer.
            t = new Gson().fromJson(json, getClassType());
        } catch (JsonParseException e) {
            onFail(e.getMessage());
            onFinish(false, null, e);
            return;
        }
        // Empty answers fail with no throwable.
        if (t == null) {
            onFail("empty answer");
            onFinish(false, null, null);
            return;
        }
        // onSuccess runs before onFinish, so onFinish sees what onSuccess set.
        onSuccess(t);
        onFinish(true, t, null);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
