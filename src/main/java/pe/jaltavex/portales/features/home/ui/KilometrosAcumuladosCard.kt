/*
 * Draws a fixed-height card that shows a car icon, an accumulated-kilometres title with a level
 * line beneath it, and a kilometre count on the right. The base composable only lays out strings
 * it is given. The data variant turns a nullable PuntosModel into those strings and passes them to
 * the base, so formatting and layout stay separate. The preview renders the base with its default
 * arguments.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.getApparkaLabel04Style700
import pe.jaltavex.portales.components.getApparkaLabel10Style500
import pe.jaltavex.portales.features.apparkilometros.model.PuntosModel

/**
 * Componente Card para mostrar el total de kilómetros acumulados
 */
@Composable
fun KilometrosAcumuladosCard(
    modifier: Modifier = Modifier,
    kilometros: String = "0 km.",
    nivel: String = "Nivel 1"
) {
    // The card is fixed at 40dp tall, and the two stacked texts in the middle column must fit
    // within that height. Inside the row, the column's weight(1f) takes all space left over by the
    // icon and the count, which pushes the count to the right edge.
    Card(
        modifier = modifier
            .fillMaxWidth() // Ancho completo del contenedor padre
            .height(40.dp),
        shape = RoundedCornerShape(12.dp), // Bordes redondeados para Card principal
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFF8F8F8) // Fondo gris muy claro
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Icono del coche
            Image(
                painter = painterResource(id = R.drawable.icon_car_km),
                contentDescription = stringResource(R.string.image_default_content_description),
                modifier = Modifier.size(30.dp)
            )
            
            // Texto "Kilómetros acumulados" y nivel
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = 12.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                // This title is a literal string, while the icon's description comes from string
                // resources. Its style copies the shared label style and overrides the colour, the
                // 14sp size and the bold weight.
                Text(
                    text = "Kilómetros acumulados",
                    style = getApparkaLabel04Style700().copy(
                        color = Color(0xFF1A237E),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                // The level line copies a lighter shared style at 12sp and keeps the title's
                // colour, so the two lines read as a single block.
                Text(
                    text = nivel,
                    style = getApparkaLabel10Style500().copy(
                        color = Color(0xFF1A237E),
                        fontSize = 12.sp
                    )
                )
            }
            
            // Contador de kilómetros
            Text(
                text = kilometros,
                style = getApparkaLabel04Style700().copy(
                    color = Color(0xFF1A237E),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/**
 * Versión del componente que acepta datos dinámicos desde un modelo
 */
@Composable
fun KilometrosAcumuladosCardWithData(
    modifier: Modifier = Modifier,
    puntosModel: PuntosModel? = null
) {
    // With a model, the count is the text form of puntos followed by " km.". With no model, it
    // falls back to "0 km.", the same default the base card uses.
    val kilometros = if (puntosModel != null) "${puntosModel.puntos} km." else "0 km."
    // Falls back to "Nivel 1" when the model is null or its nivel is null, which matches the base
    // card's default.
    val nivel = puntosModel?.nivel ?: "Nivel 1"
    
    // All layout is left to the base card, so visual changes made there also apply to this
    // data-driven variant.
    KilometrosAcumuladosCard(
        modifier = modifier,
        kilometros = kilometros,
        nivel = nivel
    )
}

/**
 * Preview para visualizar el componente
 */
@Preview(showBackground = true)
@Composable
fun KilometrosAcumuladosCardPreview() {
    // With no arguments, the preview shows "0 km." and "Nivel 1".
    KilometrosAcumuladosCard()
}
