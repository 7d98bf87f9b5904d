/*
 * Data holder for one hospital row, filled field by field from database columns.
 */
package app.data;

public class Hospital {
    public String address;
    public byte[] image;
    public String name;
    public String state;
    public String city;
    public String mobile;
    public double latitude;
    public double longitude;

    public Hospital() {
    }
}
