/*
 * Wraps the message and benefit of a benefits home reply and builds a BenefitsHome entity from
 * them. The message is delegated to MessageResponse.toMessage and the benefit to
 * BenefitResponse.toBenefit.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Benefit
import pe.com.lorletix.movistarcontigo.entity.BenefitsHome
import pe.com.lorletix.movistarcontigo.entity.Message
import pe.com.lorletix.movistarcontigo.repository.network.model.response.MessageResponse

data class BenefitsHomeResponse(
    val message: MessageResponse? = MessageResponse("", ""),
    val benefit: BenefitResponse? = BenefitResponse(),
) : Serializable {
    companion object {
        /**
         * A null message or benefit becomes an empty Message or Benefit in BenefitsHome.
         */
        fun toBenefitsHome(response: BenefitsHomeResponse): BenefitsHome =
            BenefitsHome(
                response.message?.let {
                    MessageResponse.toMessage(it)
                } ?: Message("", ""),
                response.benefit?.let {
                    // A present benefit also has its own null strings and lists replaced with
                    // empty ones inside toBenefit.
                    BenefitResponse.toBenefit(it)
                } ?: Benefit(),
            )
    }
}
