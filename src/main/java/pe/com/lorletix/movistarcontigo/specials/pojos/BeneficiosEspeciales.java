package pe.com.lorletix.movistarcontigo.specials.pojos;

import java.util.List;

import pe.com.lorletix.movistarcontigo.pojos.Message;

/**
 * The special benefits service's list: the benefits with a message. Both getters return null until
 * set.
 */
public class BeneficiosEspeciales {

    private List<SpecialBenefit> benefits;
    private Message message;

    public List<SpecialBenefit> getBenefits() {
        return benefits;
    }

    public Message getMessage() {
        return message;
    }
}
