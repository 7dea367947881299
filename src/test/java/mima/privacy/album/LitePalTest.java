/*
 * Checks the LitePal calls the entities rely on against the Robolectric database. It covers
 * parameterised where clauses, find by id, save as either an insert or an update, update(id),
 * delete, count and the order of findAll.
 */
package mima.privacy.album;

import static org.junit.Assert.*;

import java.util.List;

import mima.privacy.album.entity.PassMododel;
import mima.privacy.album.entity.SmxcModel;
import mima.privacy.album.entity.XcModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LitePalTest {
    /** LitePal replacement: where values are parameters, find/save/update(id)/delete/count/findAll as the entities use them. */
    @Test
    public void rules() {
        XcModel x = new XcModel();
        x.setPath("it's.png");
        x.setType(1);
        x.save();
        XcModel y = new XcModel();
        y.setPath("it");
        y.setType(1);
        y.save();
        // The apostrophe must match as a literal, and y's path "it" must not match.
        List<XcModel> found = LitePal.where("path = ? and type = ?", "it's.png", "1").find(XcModel.class);
        assertEquals(1, found.size());
        assertEquals(x.getId(), found.get(0).getId());
        // The whole string is bound as a single value of type, so it matches no row rather than
        // every row.
        assertEquals(0, LitePal.where("type = ?", "1' or '1'='1").count(XcModel.class));
        // y has the highest id, so the id after it is absent and find returns null.
        assertNull(LitePal.find(XcModel.class, y.getId() + 1));

        PassMododel p = new PassMododel();
        p.title = "t";
        p.save();
        PassMododel q = new PassMododel();
        // q has no fields set, but it is still a row, which is why the count is 2.
        q.save();
        PassMododel f = LitePal.find(PassMododel.class, p.id);
        f.pass = "x";
        // Saving a found row updates it in place: the count stays 2 and title keeps "t".
        f.save();
        assertEquals(2, LitePal.count(PassMododel.class));
        f = LitePal.find(PassMododel.class, p.id);
        assertEquals("t", f.title);
        assertEquals("x", f.pass);
        LitePal.delete(PassMododel.class, p.id);
        assertEquals(1, LitePal.count(PassMododel.class));

        SmxcModel a = new SmxcModel();
        a.setName("a");
        a.setPass("");
        a.save();
        SmxcModel b = new SmxcModel();
        b.setPass("1234");
        // update(id) writes only the field set on b, so row a keeps its name "a" and gets pass
        // "1234"; b itself is never inserted.
        b.update(a.getId());
        SmxcModel c = new SmxcModel();
        c.save();
        List<SmxcModel> all = LitePal.findAll(SmxcModel.class);
        assertEquals("a", all.get(0).getName());
        assertEquals("1234", all.get(0).getPass());
        // findAll lists rows in insert order, and since b was not inserted, c is the second row.
        assertEquals(c.getId(), all.get(1).getId());
    }
}
