// Stand-in for ActiveAndroid (not served by the registry): starts a query, new Select().from(X.class).
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
