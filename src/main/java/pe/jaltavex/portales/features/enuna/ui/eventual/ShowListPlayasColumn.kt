/*
 * Renders a card body inside a parent column. The header depends on a selection-mode flag, and
 * below it sits a scrollable list of parking groups. The constructor stores the flag, the group
 * keys and the key-to-parkings map. Calling the instance with the parent's ColumnScope then draws
 * a white, weighted column. In that column, one of two header variants appears, then a 24dp gap,
 * then a LazyColumn whose items come from ShowListLazyColumn, which receives the same keys, map
 * and flag unchanged. Invoking needs a ColumnScope because the weight modifier only exists in that
 * scope.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.components.getNonScaledSp
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel
import pe.jaltavex.portales.ui.theme.apparka_color2
import pe.jaltavex.portales.ui.theme.apparka_color21
import pe.jaltavex.portales.ui.theme.apparka_color8

// Card content: header texts (depending on the selection mode) followed by the grouped parking list.
class ShowListPlayasColumn(modeSelecctionPlaya: Boolean,
                           keys: List<String>,
                           groupItems:Map<String, List<EnUnaParkingModel>>
                           ) {
    /**
     * Chooses between the two header variants and is also forwarded to ShowListLazyColumn, so both
     * header and list follow the same mode.
     */
    private val modeSelecctionPlaya:Boolean
    /**
     * Not read here; passed as is to ShowListLazyColumn together with groupItems.
     */
    private val keys:List<String>
    private val groupItems:Map<String, List<EnUnaParkingModel>>
    /**
     * Copies the constructor arguments into private read-only fields, so these references cannot
     * be reassigned after construction; showing a different mode or list requires a new instance.
     */
    init {
        this.modeSelecctionPlaya = modeSelecctionPlaya
        this.keys = keys
        this.groupItems = groupItems
    }
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = with(columnScope) {
                Modifier
                    .background(color = Color.White)
                    .weight(1f)
                    .padding(10.dp)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the flag is false, the header has a bold title row and a subtitle row that
            // carries the logo. When it is true, the else branch shows a single lighter text.
            if(!modeSelecctionPlaya){
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.padding(start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp),
                        text = stringResource(R.string.enuna_abonado_label06_01),
                        style = apparkaLabel03Style700.copy(
                            color = apparka_color2,
                            fontSize = getNonScaledSp(fontSize = 18.sp),
                            letterSpacing = getNonScaledSp(fontSize = 0.16.sp),
                            lineHeight = getNonScaledSp(fontSize = 22.sp)
                        ),
                    )
                }
                // The fixed 30dp height with CenterVertically puts the subtitle text and the logo
                // on a shared vertical centre.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.padding(start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp),
                        text = stringResource(R.string.enuna_abonado_label06_02),
                        style = apparkaLabel03Style700.copy(
                            color = apparka_color2,
                            fontSize = getNonScaledSp(fontSize = 18.sp),
                            letterSpacing = getNonScaledSp(fontSize = 0.16.sp),
                            lineHeight = getNonScaledSp(fontSize = 22.sp)
                        ),
                        textAlign = TextAlign.Center
                    )
                    // ContentScale.None draws the drawable at its intrinsic size without scaling
                    // it to the row's bounds.
                    Image(
                        modifier = Modifier,
                        painter = painterResource(id = R.drawable.icons_enuna_logo),
                        contentDescription = stringResource(R.string.image_default_content_description),
                        contentScale = ContentScale.None

                    )
                }
            }else{
                // The selection-mode header uses the 400-weight style and apparka_color8, and it
                // keeps the style's own font size, with only the line height overridden.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.padding(start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp),
                        text = stringResource(R.string.enuna_abonado_label06_03),
                        style = apparkaLabel03Style400.copy(
                            color = apparka_color8,

                            lineHeight = getNonScaledSp(
                                fontSize = 16.sp)
                        ),
                        textAlign = TextAlign.Center
                    )

                }
            }
            // The gap separates the header from the list in both modes.
            Spacer(modifier = Modifier.height(24.dp))
            // Because background comes before padding, the apparka_color21 area includes the 15dp
            // side and 20dp vertical insets. spacedBy(15.dp) adds space only between consecutive
            // items, not before the first or after the last. fillMaxSize takes whatever remains of
            // the weighted column.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = apparka_color21
                    )
                    .padding(
                        start = 15.dp,
                        top = 20.dp,
                        end = 15.dp,
                        bottom = 20.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                content = ShowListLazyColumn( keys,
                    groupItems,
                    modeSelecctionPlaya)
            )
        }
    }
}
