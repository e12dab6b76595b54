// A small replacement for LitePal's FluentQuery: the query built by LitePal.where(...).
package org.litepal;

import android.database.DatabaseUtils;

import org.litepal.crud.QueryHandler;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps only the where clause and its arguments, unlike LitePal's FluentQuery, which also offers
 * select, order, limit and offset.
 */
public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return new QueryHandler(LitePal.getDatabase()).find(modelClass, where, args, null, isEager);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> list = new QueryHandler(LitePal.getDatabase()).find(modelClass, where, args, "1", isEager);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Runs find(modelClass, isEager) on a background thread once listen(...) is called. */
    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass, boolean isEager) {
        return new FindMultiExecutor<>(() -> find(modelClass, isEager));
    }

    public int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(LitePal.getDatabase(), modelClass.getSimpleName(), where, args);
    }
}
