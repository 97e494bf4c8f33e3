package pe.com.lorletix.movistarcontigo.specials.pojos;

/**
 * One special benefit as the detail service gives it. The text fields stay null until set.
 */
public class BenefitDetail {

    private long id;
    private String title;
    private String description;

    public long getID() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
