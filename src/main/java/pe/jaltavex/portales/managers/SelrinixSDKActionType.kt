/*
 * Lists the two SDK actions; congigRequest maps them to "register" and "pay_token".
 */
package pe.jaltavex.portales.managers

enum class SelrinixSDKActionType{
    REGISTER,
    PAY_TOKEN
}
