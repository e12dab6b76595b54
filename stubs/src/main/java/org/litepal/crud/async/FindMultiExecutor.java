// A small replacement for LitePal's FindMultiExecutor: runs a query off the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor<T> {
    private final Callable<List<T>> query;

    public FindMultiExecutor(Callable<List<T>> query) {
        this.query = query;
    }

    /** Queries on a new thread and hands the rows to callback.onFinish on the main thread. */
    public void listen(FindMultiCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<T> list = query.call();
                main.post(() -> callback.onFinish(list));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
    }
}
