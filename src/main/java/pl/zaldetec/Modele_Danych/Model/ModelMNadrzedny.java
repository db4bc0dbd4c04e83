package pl.zaldetec.Modele_Danych.Model;

/**
 * Base of the M models. Holds the event fields of ZdarzenieM under the same names, so an M object
 * serialized to JSON carries its event category, type, aggregate id and timestamp with its data.
 */
public class ModelMNadrzedny {

    /**
     * Nothing in this class fills these fields. A new M object has them all null until the caller
     * sets them.
     */
    private java.sql.Timestamp event_timestamp;
    /**
     * For the dictionary models this is also the name of the SLOWNIK_* table the row belongs to.
     */
    private String event_category;
    private String event_type;
    /**
     * With Jackson's default naming the JSON key follows the getter, so renaming getAgregate_id
     * renames the key.
     */
    private String agregate_id;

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

}
