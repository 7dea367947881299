// Replacement for LitePal's LitePalSupport (not served here): save/update/delete of one model row.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    /** Id of this model's row; 0 while it has never been saved or loaded. */
    protected long baseObjId;

    /** Inserts the model, or rewrites its row when it was saved or loaded before. */
    public boolean save() {
        ContentValues values = LitePal.values(this, false);
        if (baseObjId > 0) return update(values, baseObjId) > 0;
        long id = LitePal.getDatabase().insert(LitePal.table(getClass()), null, values);
        if (id == -1) return false;
        baseObjId = id;
        try {
            Field f = getClass().getDeclaredField("id");
            f.setAccessible(true);
            f.set(this, f.getType() == int.class || f.getType() == Integer.class ? (Object) (int) id : (Object) id);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** Writes the fields that hold no default value (null, 0, false) into row id. */
    public int update(long id) {
        return update(LitePal.values(this, true), id);
    }

    private int update(ContentValues values, long id) {
        if (values.size() == 0) return 0;
        return LitePal.getDatabase().update(LitePal.table(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
    }
}
