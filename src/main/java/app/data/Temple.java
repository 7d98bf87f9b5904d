/*
 * Data holder for one temple row; getImage returns the stored array itself.
 */
package app.data;

public class Temple {
    public String address;
    public String city;
    public String name;
    public String phone;
    public String mobile;
    public String state;
    public byte[] image;

    public byte[] getImage() {
        return this.image;
    }
}
