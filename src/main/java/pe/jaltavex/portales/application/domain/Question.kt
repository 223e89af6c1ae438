/*
 * Gives a named type to a mutable list of question items.
 */
package pe.jaltavex.portales.application.domain

class Question: ArrayList<QuestionItem>()
