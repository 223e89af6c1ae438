/*
 * Exception type that carries only a message string.
 */
package pe.jaltavex.portales.features.ctrlpass.exceptions

class CtrlPassException(message: String) : Exception(message)
