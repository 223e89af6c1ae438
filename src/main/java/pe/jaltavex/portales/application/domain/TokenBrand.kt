/*
 * Lists six token brands; each value matches its name except OTHERS, which carries "OTROS".
 */
package pe.jaltavex.portales.application.domain

enum class TokenBrand(val value: String) {
    VISA("VISA"),
    MASTERCARD("MASTERCARD"),
    AMEX("AMEX"),
    APPARKA("APPARKA"),
    DINERS("DINERS"),
    OTHERS("OTROS")
}
