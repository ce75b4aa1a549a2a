/*
 * Immutable value, built in one constructor call from a joined warning and equipment row and read
 * back through its getters.
 */
package com.cyvidex.mybusworker.domain;

/**
 * One warning joined with the equipment that raised it, as UserDao.listWarn reads it.
 */
public class Warn {
    private final String name;
    private final String alarmReason;
    /**
     * Already formatted as text by the query's DATE_FORMAT, not a parsed time.
     */
    private final String createTime;
    private final String situation;
    // null when the warning's situation is not known
    private final Integer situationFlag;
    private final String code;
    /**
     * Name of the equipment, kept apart from name, which holds the warning's own name.
     */
    private final String ename;
    /**
     * Boxed so that a missing coordinate stays null instead of becoming 0.
     */
    private final Double lng;
    private final Double lat;
    private final String equipCreate;

    /**
     * Parameters follow the column order of UserDao.listWarn's SELECT, so reordering either one
     * swaps values of the same type without any compile error.
     */
    public Warn(String name, String alarmReason, String createTime, String situation, Integer situationFlag,
                String code, String ename, Double lng, Double lat, String equipCreate) {
        this.name = name;
        this.alarmReason = alarmReason;
        this.createTime = createTime;
        this.situation = situation;
        this.situationFlag = situationFlag;
        this.code = code;
        this.ename = ename;
        this.lng = lng;
        this.lat = lat;
        this.equipCreate = equipCreate;
    }

    public String getName() {
        return name;
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSituation() {
        return situation;
    }

    public Integer getSituationFlag() {
        return situationFlag;
    }

    public String getCode() {
        return code;
    }

    public String getEname() {
        return ename;
    }

    public Double getLng() {
        return lng;
    }

    public Double getLat() {
        return lat;
    }

    public String getEquipCreate() {
        return equipCreate;
    }
}
