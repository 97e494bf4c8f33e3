/*
 * Declares Retrofit GET calls for the specials list and for one special by id.
 */
package pe.com.lorletix.movistarcontigo.specials;

import pe.com.lorletix.movistarcontigo.specials.pojos.BeneficiosEspeciales;
import pe.com.lorletix.movistarcontigo.specials.pojos.BenefitDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ServiceEspecialesApi {

    @GET("benefit/specials")
    Call<BeneficiosEspeciales> getBeneficiosEspeciales();

    /**
     * The id fills the path, so an id of 42 requests benefit/special/42 relative to the base URL.
     */
    @GET("benefit/special/{id}")
    Call<BenefitDetail> getBeneficioEspecial(@Path("id") long id);


}
