// Replacement for LitePal's FluentQuery (not served here): where(...).find/count, the arguments bound as parameters.
package org.litepal;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> c) {
        return LitePal.query(c, where, args);
    }

    public int count(Class<?> c) {
        return LitePal.count(c, where, args);
    }
}
