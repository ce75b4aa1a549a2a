/*
 * Test utilities: sql runs one statement on a fresh connection from UserDao, binding args to
 * placeholders from index 1, and call invokes a bridge method by reflection.
 */
package com.cyvidex.mybusworker;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;

/** Rows in the app's own database, and bridge calls made as a page's script makes them. */
final class Helpers {
    private Helpers() {
    }

    static void sql(String sql, Object... args) throws Exception {
        try (Connection conn = new UserDao().getConnection();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            ps.execute();
        }
    }

    static void call(Object bridge, String name, Object... args) throws Exception {
        // Matches on the name only and takes the first declared method found; setAccessible is
        // needed because LoginActivity's bridge class is private.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }
}
