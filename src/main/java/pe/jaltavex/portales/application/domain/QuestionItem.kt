/*
 * Holds one question with its answer, category and list of choices.
 */
package pe.jaltavex.portales.application.domain

data class QuestionItem(
    val question:String,
    val answer:String,
    val category: String,
    val choices: List<String>
)
