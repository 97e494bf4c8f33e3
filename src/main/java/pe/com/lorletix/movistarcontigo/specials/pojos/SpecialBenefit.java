/*
 * Plain data holder for one benefit entry, an id, an icon string and a title, which callers set
 * and read through getters and setters that do no checks.
 */
package pe.com.lorletix.movistarcontigo.specials.pojos;

public class SpecialBenefit {

    private long id;
    private String icon;
    private String title;

    public long getID() {
        return id;
    }

    public void setID(final long value) {
        id = value;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(final String value) {
        icon = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String value) {
        title = value;
    }

}
