/*
 * Plain holder with public fields and no logic: code that fills a row sets each field directly,
 * and unset fields stay null or 0.0.
 */
package app.data;

/**
 * Row from the Shikharbaddh table.
 */
public class Shikharbaddh {
    public String address;
    public byte[] image;
    public String name;
    public String state;
    public String country;
    public String mobile;
    public String phone;
    public String mail;
    public String fax;
    public double latitude;
    public double longitude;
    public String details;
    public String notes;
}
