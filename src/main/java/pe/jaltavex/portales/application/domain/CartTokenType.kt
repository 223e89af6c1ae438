/*
 * Lists two cart token types, each carrying its own string code.
 */
package pe.jaltavex.portales.application.domain

enum class CartTokenType(val value:String) {
    APPARKA("1"),
    TOKEN_CARD("2")
}
