/*
 * Describes one debt record read from JSON by Gson. Each property keeps its short JSON key as its
 * name, except mat, which is exposed as memberType.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

/**
 * Every field except fechaSAP has a default, so those keys may be absent when the object is built
 * in Kotlin: imp falls back to 0.0 and the rest to null. fechaSAP has no default and must always
 * be given.
 */
data class DebtRaw(
    @SerializedName("imp")
    val imp: Double = 0.0,
    @SerializedName("fecha")
    val fecha: String? = null,
    @SerializedName("mon")
    val mon: String? = null,
    @SerializedName("ped")
    val ped: String? = null,
    @SerializedName("tid")
    val tid: String? = null,
    @SerializedName("nrd")
    val nrd: String? = null,
    @SerializedName("com")
    val com: String? = null,
    @SerializedName("ndo")
    val ndo: String? = null,
    @SerializedName("cop")
    val cop: String? = null,
    @SerializedName("idm")
    val idm: String? = null,
    @SerializedName("cin")
    val cin: String? = null,
    @SerializedName("pep")
    val pep: String? = null,
    @SerializedName("dep")
    val dep: String? = null,
    @SerializedName("mat")
    val memberType: String? = null,
    @SerializedName("fechaSAP")
    val fechaSAP: String
)
