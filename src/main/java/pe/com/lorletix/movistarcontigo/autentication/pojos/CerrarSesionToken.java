/*
 * Holds the single Message returned by the session-closing call cerrarSesion, exposed through a
 * plain getter and setter.
 */
package pe.com.lorletix.movistarcontigo.autentication.pojos;

import pe.com.lorletix.movistarcontigo.pojos.Message;

public class CerrarSesionToken {
    private Message message;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
