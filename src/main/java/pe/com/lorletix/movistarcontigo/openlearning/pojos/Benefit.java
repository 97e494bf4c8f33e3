package pe.com.lorletix.movistarcontigo.openlearning.pojos;

/**
 * One study benefit of BeneficioEstudios; id stays 0 and the texts null until set.
 */
public class Benefit {

    private long id;
    private String icon;
    private String title;

    public long getID() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
