/*
 * Declares a Retrofit interface for four HTTP GET endpoints: employee token generation, token
 * validation, session validation and session closing. Each method returns a Call that has not yet
 * run. Retrofit converts the Call's body into the named response class. Every argument is sent as
 * a query parameter.
 */
package pe.com.lorletix.movistarcontigo.autentication;

import pe.com.lorletix.movistarcontigo.autentication.pojos.CerrarSesionToken;
import pe.com.lorletix.movistarcontigo.autentication.pojos.ResponseToken;
import pe.com.lorletix.movistarcontigo.autentication.pojos.ValidacionToken;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServiceEmployeeApi {

    /**
     * Sends documentType and documentNumber as query parameters and yields a ResponseToken.
     */
    @GET("employee/generateToken/multisociety/generate")
    Call<ResponseToken> getGenerateToken(@Query("documentType") String documentType,
                                         @Query("documentNumber") String documentNumber);

    @GET("employee/validateToken/multisociety/validate")
    Call<ValidacionToken> validarToken(
            @Query("country") String country,
            @Query("loginValue") String loginValue,
            @Query("tokenAccess") String tokenAccess,
            @Query("tokenNotification") String tokenNotification,
            @Query("typeMovile") String typeMobile);

    @GET("employee/validateSession/multisociety/validate")
    Call<ValidacionToken> validarSesion(
            @Query("country") String country,
            @Query("documentNumber") String documentNumber,
            @Query("tokenAccess") String tokenAccess,
            @Query("tokenNotification") String tokenNotification,
            @Query("typeMovile") String typeMobile);

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root instead of
     * appending it to the base URL's path as the other three methods do.
     */
    @GET("/employee/closeSession/multisociety/close")
    Call<CerrarSesionToken> cerrarSesion(
            @Query("country") String country,
            @Query("documentNumber") String documentNumber,
            @Query("tokenAccess") String tokenAccess
    );


}
