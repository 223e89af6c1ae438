/*
 * Lists three card token providers, each paired with a fixed string code.
 */
package pe.jaltavex.portales.application.domain

enum class CardTokenProvider(val value:String) {
    APPARKA("1"),
    SELRINIX("2"),
    IZIPAYV2("3")
}
