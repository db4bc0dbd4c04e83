/*
 * Mutable holder for one event record: seven private fields, each with a getter and setter that
 * store and return the value unchanged, with no validation and no derived values.
 */
package pl.zaldetec.Modele_Danych.Model;

public class ZdarzenieM {

    private int id;
    /**
     * event_timestamp holds a mutable java.sql.Timestamp by reference; the getter returns the
     * stored instance, so calling setTime on it changes this object too.
     */
    private java.sql.Timestamp event_timestamp;
    private String event_category;
    private String event_type;
    private String agregate_id;
    /**
     * event_data and agregate_id are plain Strings; nothing here parses or checks their content.
     */
    private String event_data;
    private String jednostka_osp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public java.sql.Timestamp getEvent_timestamp() {
        return event_timestamp;
    }

    public void setEvent_timestamp(java.sql.Timestamp event_timestamp) {
        this.event_timestamp = event_timestamp;
    }

    public String getEvent_category() {
        return event_category;
    }

    public void setEvent_category(String event_category) {
        this.event_category = event_category;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getAgregate_id() {
        return agregate_id;
    }

    public void setAgregate_id(String agregate_id) {
        this.agregate_id = agregate_id;
    }

    public String getEvent_data() {
        return event_data;
    }

    public void setEvent_data(String event_data) {
        this.event_data = event_data;
    }

    public String getJednostka_osp() {
        return jednostka_osp;
    }

    public void setJednostka_osp(String jednostka_osp) {
        this.jednostka_osp = jednostka_osp;
    }

}
