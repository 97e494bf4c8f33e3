/*
 * Pairs a list of Benefit entries with a Message through plain getters and setters.
 */
package pe.com.lorletix.movistarcontigo.openlearning.pojos;

import java.util.List;

import pe.com.lorletix.movistarcontigo.pojos.Message;

public class BeneficioEstudios {

    private List<Benefit> benefits;
    private Message message;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<Benefit> getBenefits() {
        return benefits;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list show here.
     */
    public void setBenefits(List<Benefit> benefits) {
        this.benefits = benefits;
    }
}
