/*
 * An exception that carries only a message.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.exception

class ToleranciaException(message: String) : Exception(message)
