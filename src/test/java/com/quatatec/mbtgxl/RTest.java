/*
 * Checks R's ids by reflection. Every id outside styleable must have package byte 0x7f, be unique,
 * and share one type byte per class that no other class uses. Each int index in styleable must
 * point into its array at the id of the attribute it names.
 */
package com.quatatec.mbtgxl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreUniqueInThePackageAndTypeByteOfTheirClass() throws Exception {
        // 2131230720 is 0x7f080000, meaning package 0x7f, type byte 0x08 and entry 0.
        assertEquals(2131230720, R.string.app_name);
        Map<Integer, String> owners = new HashMap<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " leaves package 0x7f", 0x7f, id >>> 24);
                assertNull(name + " collides", owners.put(id, name));
                // A class's first field fixes its type byte, and put returns non-null if an
                // earlier class already claimed it.
                if (typeByte == null) {
                    typeByte = (id >> 16) & 0xff;
                    assertNull(name + " shares its type byte", typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " leaves its type byte", (int) typeByte, (id >> 16) & 0xff);
            }
        }
    }

    @Test
    public void styleableIndexesPickTheirOwnAttribute() throws Exception {
        int checked = 0;
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            // The name splits at its first underscore into the array field and the attribute name,
            // and a name without one makes substring throw.
            int cut = name.indexOf('_');
            int[] attrs = (int[]) R.styleable.class.getField(name.substring(0, cut)).get(null);
            int index = field.getInt(null);
            assertTrue(name + " is out of its array", index >= 0 && index < attrs.length);
            assertEquals(name, R.attr.class.getField(name.substring(cut + 1)).getInt(null), attrs[index]);
            checked++;
        }
        assertEquals(33, checked);
    }
}
