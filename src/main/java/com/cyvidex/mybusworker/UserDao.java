/*
 * Opens a new JDBC connection for each call, using the url, user and password keys of
 * db.properties, and runs parameterised queries over it. Callers never see a SQLException: login
 * turns any failure into null, the same answer as a wrong pair, and listWarn returns the rows it
 * read before the failure. Each connection, statement and result set is closed by
 * try-with-resources before the method returns.
 */
package com.cyvidex.mybusworker;

import android.util.Log;

import com.cyvidex.mybusworker.domain.Warn;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Reads users and their warnings from the MariaDB database that db.properties on the class path names.
 */
public class UserDao {
    private static final String TAG = "UserDao";
    /**
     * Quoted because it is spliced into the SQL as a string literal, so DATE_FORMAT returns times
     * as year-month-day hour:minute:second text rather than timestamps.
     */
    private static final String TIME = "'%Y-%m-%d %H:%i:%s'";

    /**
     * Package-private, which lets Helpers in the tests open the same database; an IOException
     * while reading the file is rethrown as a SQLException so callers handle a single exception
     * type.
     */
    Connection getConnection() throws SQLException {
        Properties db = new Properties();
        try (InputStream in = UserDao.class.getClassLoader().getResourceAsStream("db.properties")) {
            db.load(in);
        } catch (IOException e) {
            throw new SQLException("db.properties", e);
        }
        return DriverManager.getConnection(db.getProperty("url"), db.getProperty("user"), db.getProperty("password"));
    }

    /**
     * The id of the user with this username and password, or null when the pair does not match.
     */
    public Integer login(String username, String password) {
        try (Connection conn = getConnection();
             PreparedStatement ps = conn.prepareStatement("SELECT id FROM user WHERE username = ? AND password = ?")) {
            ps.setString(1, username);
            ps.setString(2, password);
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first matching row counts, and no row yields null.
                return rs.next() ? rs.getInt(1) : null;
            }
        } catch (SQLException e) {
            Log.e(TAG, "login", e);
            return null;
        }
    }

    /**
     * The warnings of the user's equipment, in warn id order; equipmentId 0 means all of it.
     */
    public List<Warn> listWarn(int userId, int equipmentId) {
        List<Warn> warns = new ArrayList<>();
        // The equipment id is bound twice. With 0 the first test is true for every row, so all of
        // the user's equipment matches; with 9011 only that equipment's warns remain.
        String sql = "SELECT w.name, w.alarm_reason, DATE_FORMAT(w.create_time, " + TIME + "), w.situation,"
                + " w.situation_flag, e.code, e.name, e.lng, e.lat, DATE_FORMAT(e.create_time, " + TIME + ")"
                + " FROM warn w JOIN equipment e ON w.equipment_id = e.id"
                + " WHERE e.user_id = ? AND (? = 0 OR e.id = ?) ORDER BY w.id";
        try (Connection conn = getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, userId);
            ps.setInt(2, equipmentId);
            ps.setInt(3, equipmentId);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // getObject keeps a SQL NULL as null, where getInt or getDouble would return
                    // 0.
                    warns.add(new Warn(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
                            (Integer) rs.getObject(5), rs.getString(6), rs.getString(7),
                            (Double) rs.getObject(8), (Double) rs.getObject(9), rs.getString(10)));
                }
            }
        } catch (SQLException e) {
            Log.e(TAG, "listWarn", e);
        }
        return warns;
    }
}
