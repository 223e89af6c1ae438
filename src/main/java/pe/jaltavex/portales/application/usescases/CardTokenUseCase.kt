/*
 * Wraps CardRepository for listing, saving, removing and defaulting payment card tokens. Nullable
 * String arguments are turned into empty strings before they reach the repository. addApparkaCard
 * is the only local logic: it puts a copy of the fixed APPARKA_CARD in front of the caller's
 * tokens. APPARKA_CARD and APPARKA_WALLET are per-instance vals, not constants.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.application.domain.CardTokenProvider
import pe.jaltavex.portales.application.domain.CartTokenType
import pe.jaltavex.portales.application.domain.TokenBrand
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.cards.data.CardRepository
import pe.jaltavex.portales.features.cards.model.CardModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

class CardTokenUseCase @Inject constructor(private val repository: CardRepository) {

    val APPARKA_WALLET = -10
    /**
     * Template token whose provider, brand and token type are all set to APPARKA; addApparkaCard
     * works on a copy of it.
     */
    val APPARKA_CARD = PaymentTokenModel(
        token = "12345678",
        pan = "0001",
        brand = TokenBrand.APPARKA.value,
        isDefult = false,
        provider = CardTokenProvider.APPARKA,
        cartTokenType = CartTokenType.APPARKA
    )

    suspend fun getPaymentsToken(typeToken: String?): Flow<Resource<List<PaymentTokenModel>>> =
        repository.getPaymentsToken(typeToken.orEmpty())

    suspend fun getCards(typeToken: String?): Flow<Resource<List<CardModel>>> =
        repository.getCards(typeToken.orEmpty())

    fun addApparkaCard(
        cardNumber: String,
        cards: List<PaymentTokenModel>?
    ): List<PaymentTokenModel> {

        // A null list yields an empty result, so no Apparka card is added either. An empty but
        // non-null list yields just the Apparka card.
        if (cards == null) {
            return listOf()
        }

        // cardNumber fills the first constructor parameter of PaymentTokenModel positionally, and
        // every other field keeps the template value.
        val apparkaCard = APPARKA_CARD.copy(cardNumber)

        val listCard = mutableListOf<PaymentTokenModel>()

        // The Apparka card always goes first
        listCard.add(0, apparkaCard)
        // Example: two user tokens A and B give [Apparka, A, B], which is three entries.
        listCard.addAll(cards)

        return listCard.toList()
    }

    suspend fun getTokenSDK(userId: Int): Flow<Resource<String>> =
        repository.getTokenSDK(userId)

    /**
     * pan is forwarded as given, possibly null, while every other String? argument becomes an
     * empty string when null.
     */
    suspend fun saveCardToken(
        userId: Int,
        pan: String?,
        expiryDate: String?,
        tokenBrand: String?,
        documentType: String?,
        documentNumber: String?,
        firstName: String?,
        lastName: String?,
        email: String?,
        providerToken: String?,
        paymentToken: String?,
        orderNumber: String?,
        sdkResponse: String?
    ): Flow<Resource<CardModel>> =
        repository.saveCardToken(
            userId,
            pan,
            expiryDate.orEmpty(),
            tokenBrand.orEmpty(),
            documentType.orEmpty(),
            documentNumber.orEmpty(),
            firstName.orEmpty(),
            lastName.orEmpty(),
            email.orEmpty(),
            providerToken.orEmpty(),
            paymentToken.orEmpty(),
            orderNumber.orEmpty(),
            sdkResponse.orEmpty()
        )

    suspend fun removeCardToken(
        typeToken: String?,
        paymentToken: String?
    ): Flow<Resource<String>> =
        repository.deleteCardToken(typeToken.orEmpty(), paymentToken.orEmpty())

    suspend fun defaultCardToken(
        typeToken: String?,
        paymentToken: String?
    ): Flow<Resource<String>> =
        repository.defaultCardToken(paymentToken.orEmpty())

}
