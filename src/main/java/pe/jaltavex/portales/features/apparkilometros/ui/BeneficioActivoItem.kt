package pe.jaltavex.portales.features.apparkilometros.ui

// ─── Modelo de beneficio activo ───────────────────────────────────────────────

data class BeneficioActivoItem(
    val idBeneficio: Int,
    val idUsuarioBeneficio: Int,
    val nombre: String,
    val fechaCanje: String,
    val fechaVencimiento: String,
    val esInterno: Int,
    val codigo: String,
    val idPlaya: Int?,
    val playa: String?
)
