/*
 * Carries seven String values about an ambassador and a query type, network and product. The
 * constructor sets all of them at once, and each setter changes one afterwards. Because every
 * field is a String, standard Java object streams can write and read an instance through
 * Serializable.
 */
package pe.com.lorletix.movistarcontigo.pojos;

import java.io.Serializable;

public class Ambassador implements Serializable {

    /**
     * None of the fields is checked, so any of them may hold null or an empty string.
     */
    private String ambassadorDni;
    private String ambassadorEmail;
    private String ambassadorName;
    private String ambassadorPhone;
    private String typeNetwork;
    private String typeProduct;
    private String typeQuery;

    /**
     * This is the only declared constructor, so the class has no no-argument constructor and every
     * instance needs all seven values. Every parameter is a String, so passing them in the wrong
     * order still compiles and silently swaps fields.
     */
    public Ambassador(String ambassadorDni, String ambassadorEmail, String ambassadorName,
                      String ambassadorPhone, String typeNetwork, String typeProduct, String typeQuery) {

        this.ambassadorDni = ambassadorDni;
        this.ambassadorEmail = ambassadorEmail;
        this.ambassadorName = ambassadorName;
        this.ambassadorPhone = ambassadorPhone;
        this.typeNetwork = typeNetwork;
        this.typeProduct = typeProduct;
        this.typeQuery = typeQuery;

    }

    public String getAmbassadorDni() {
        return ambassadorDni;
    }

    public void setAmbassadorDni(String ambassadorDni) {
        this.ambassadorDni = ambassadorDni;
    }

    public String getAmbassadorEmail() {
        return ambassadorEmail;
    }

    public void setAmbassadorEmail(String ambassadorEmail) {
        this.ambassadorEmail = ambassadorEmail;
    }

    public String getAmbassadorName() {
        return ambassadorName;
    }

    public void setAmbassadorName(String ambassadorName) {
        this.ambassadorName = ambassadorName;
    }

    public String getAmbassadorPhone() {
        return ambassadorPhone;
    }

    public void setAmbassadorPhone(String ambassadorPhone) {
        this.ambassadorPhone = ambassadorPhone;
    }

    public String getTypeNetwork() {
        return typeNetwork;
    }

    public void setTypeNetwork(String typeNetwork) {
        this.typeNetwork = typeNetwork;
    }

    public String getTypeProduct() {
        return typeProduct;
    }

    public void setTypeProduct(String typeProduct) {
        this.typeProduct = typeProduct;
    }

    public String getTypeQuery() {
        return typeQuery;
    }

    public void setTypeQuery(String typeQuery) {
        this.typeQuery = typeQuery;
    }

}
