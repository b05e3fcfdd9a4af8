/*
 * Exercises a key-value store that parses a comma-separated "key=value" string stored under the
 * key "params", answers single-key reads, and renames keys through an alias table.
 */
package app.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import props.PropertyMap;

@RunWith(RobolectricTestRunner.class)
public class ParamsBaseTest {

    @Test
    public void setAndGetOverPropertyMap() {
        ParamsBase session = new ParamsBase() {
        };
        // The part without an equals sign yields no entry, while the call as a whole still reports
        // true.
        assertTrue(session.set("params", "language=zh_cn,accent=mandarin,bad,=x"));
        assertEquals("zh_cn", session.get("language"));
        assertEquals("mandarin", session.get("accent"));
        assertNull(session.get("bad"));

        // An empty value removes the key; a null value or an empty key is refused with false.
        assertTrue(session.set("accent", ""));
        assertNull(session.get("accent"));
        assertFalse(session.set("accent", null));
        assertFalse(session.set("", "v"));

        // An empty params string clears the parsed keys, yet reading params back still gives one
        // server_url entry.
        assertTrue(session.set("params", ""));
        assertNull(session.get("language"));
        assertEquals("server_url=https://open.xf-yun.com/msp.do", session.get("params"));

        // entries given with an alias table move to their new names
        PropertyMap aliased = new PropertyMap("appid=abc,accent=mandarin", new String[][]{{"appid", "app_id"}});
        assertEquals("abc", aliased.getString("app_id", null));
        assertNull(aliased.getString("appid", null));
        assertEquals("mandarin", aliased.getString("accent", null));
    }
}
