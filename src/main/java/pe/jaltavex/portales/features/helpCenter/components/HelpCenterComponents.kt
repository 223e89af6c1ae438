/*
 * Builds the help-center contact block as one composable: three stacked sections, each an icon
 * beside a styled paragraph and then a centered button, followed by two link rows. Strings are
 * resolved from resources during composition and captured by the button lambdas. Those lambdas
 * launch external activities through the given context: a view intent from a formatted template, a
 * chooser over an email send intent, and a view intent for a fixed page. One paragraph style and
 * three span styles are created at the top and reused by every paragraph, so the sections match in
 * weight and spacing.
 */
package pe.jaltavex.portales.features.helpCenter.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaButton
import pe.jaltavex.portales.components.ApparkaLinkV2
import pe.jaltavex.portales.components.apparkaLabel04Style400
import pe.jaltavex.portales.components.apparkaLabel04Style500
import pe.jaltavex.portales.components.apparkaLabel04Style700
import pe.jaltavex.portales.components.getNonScaledSp

/**
 * context defaults to LocalContext.current, and all three button actions call startActivity on it,
 * so a caller that passes its own context decides where these activities are started from.
 */
@Composable
fun ContactSection(
    context: Context = LocalContext.current
) {
    // The line height goes through getNonScaledSp and is applied as a paragraph style around each
    // whole annotated string, so every paragraph below gets the same line spacing.
    val paragraphStyle = ParagraphStyle(lineHeight = getNonScaledSp(22.sp))
    // The three span styles differ only in the label style they copy (weights 400, 500, 700). Each
    // is forced to black and reduced to a SpanStyle so it can be nested inside the paragraph
    // style.
    val spanStyleNormal =
        apparkaLabel04Style400.copy(color = Color.Black).toSpanStyle()
    val spanStyleNormalM =
        apparkaLabel04Style500.copy(color = Color.Black).toSpanStyle()
    val spanStyleBold =
        apparkaLabel04Style700.copy(color = Color.Black).toSpanStyle()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        /*WHATSAPP*/
        val label05 = stringResource(id = R.string.help_center_label05)
        // Strings are read here, not inside the click lambda, because stringResource is composable
        // and the action lambda is not. The lambda just captures the resolved values.
        val label06 = stringResource(id = R.string.help_center_label06)
        val label07 = stringResource(id = R.string.help_center_label07)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.icons_whatsapp),
                contentDescription = stringResource(id = R.string.image_default_content_description),
                modifier = Modifier.padding(top = 11.dp, end = 6.dp)
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The segments are normal, bold, normal, so only the middle value label06 is
                // emphasized. Because the button below reuses label06, the bold text and the
                // launched value come from one resource.
                Text(
                    text = buildAnnotatedString {
                        withStyle(paragraphStyle) {
                            withStyle(spanStyleNormal) {
                                append(label05)
                            }
                            withStyle(spanStyleBold) {
                                append(label06)
                            }
                            withStyle(spanStyleNormal) {
                                append(label07)
                            }
                        }
                    },
                    modifier = Modifier.padding(start = 17.dp)
                )
                // The 11dp spacer separates the paragraph from the button box beneath it.
                Spacer(modifier = Modifier.height(11.dp))
            }
        }
        val label16 = stringResource(id = R.string.help_center_label16)
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // fillMaxWidth(0.5f) inside a centered Box makes the button half the available width
            // and centered, and the other two buttons repeat this. String.format gets label06 and
            // then an empty string. A template with a second placeholder receives nothing there,
            // and arguments beyond the template's placeholders are ignored.
            ApparkaButton(
                modifier = Modifier
                    .fillMaxWidth(0.5f),
                text = stringResource(id = R.string.help_center_label08),
                action = {
                    // label16 is the link template, filled with the number shown in label06
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(String.format(label16, label06, ""))
                        )
                    )
                })
        }

        /*GMAIL*/
        val label09 = stringResource(id = R.string.help_center_label09)
        val label10 = stringResource(id = R.string.help_center_label10)
        val label11 = stringResource(id = R.string.help_center_label11)
        val label01 = stringResource(id = R.string.help_center_label01)
        val label17 = stringResource(id = R.string.help_center_label17)
        val label18 = stringResource(id = R.string.help_center_label18)
        // The 24dp top padding separates this section from the previous button, and the third
        // section uses the same gap.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.icons_gmail),
                contentDescription = stringResource(id = R.string.image_default_content_description),
                modifier = Modifier.padding(top = 11.dp, end = 6.dp)
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(paragraphStyle) {
                            withStyle(spanStyleNormal) {
                                append(label09)
                            }
                            withStyle(spanStyleBold) {
                                append(label10)
                            }
                            withStyle(spanStyleNormal) {
                                append(label11)
                            }
                        }
                    },
                    modifier = Modifier.padding(start = 17.dp)
                )
                Spacer(modifier = Modifier.height(11.dp))
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            ApparkaButton(
                modifier = Modifier
                    .fillMaxWidth(0.5f),
                text = stringResource(id = R.string.help_center_label12),
                action = {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        // label10 is both the bold address in the paragraph above and the single
                        // recipient in EXTRA_EMAIL. Editing that resource therefore changes what
                        // is shown and where mail is addressed; label01 becomes the subject.
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(label10))
                        putExtra(Intent.EXTRA_SUBJECT, label01)
                        // label18 is set as the MIME type, which decides which apps can answer the
                        // send intent. createChooser wraps it with label17 as the title, so the
                        // picker is shown on each tap.
                        type = label18
                    }
                    context.startActivity(Intent.createChooser(intent, label17))
                })
        }

        /*LIBRO DE RECLAMACION*/
        val label21 = stringResource(id = R.string.help_center_label21)
        val label22 = stringResource(id = R.string.help_center_label22)
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Unlike the other two icons, this one is constrained to 64dp and drawn with
            // ContentScale.Fit, so the drawable keeps its aspect ratio within that square.
            Image(
                painter = painterResource(id = R.drawable.libro_reclamaciones),
                contentDescription = stringResource(id = R.string.image_default_content_description),
                modifier = Modifier
                    .padding(top = 11.dp, end = 6.dp)
                    .size(64.dp),
                contentScale = ContentScale.Fit
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This paragraph has only two segments: the heading in the 500 weight, then body
                // text in 400, with no bold span.
                Text(
                    text = buildAnnotatedString {
                        withStyle(paragraphStyle) {
                            withStyle(spanStyleNormalM) {
                                append(label21)
                            }
                            withStyle(spanStyleNormal) {
                                append(label22)
                            }
                        }
                    },
                    modifier = Modifier.padding(start = 17.dp)
                )
                Spacer(modifier = Modifier.height(11.dp))
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The page this button opens is a literal in code rather than a string resource, so it
            // does not vary by locale and has to be changed here.
            ApparkaButton(
                modifier = Modifier
                    .fillMaxWidth(0.5f),
                text = stringResource(id = R.string.help_center_label23),
                action = {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://claims-portal.example/form/virtual-book?channel=app")
                        )
                    )
                })
        }

        // A 30dp gap sets the link rows apart from the last button.
        Spacer(modifier = Modifier.height(30.dp))
        // Both link rows pass the same resource as link and vincula. Each row is 180dp wide and
        // takes its url from its own resource.
        ApparkaLinkV2(
            modifier = Modifier.width(180.dp),
            link = stringResource(id = R.string.help_center_label19),
            vincula = stringResource(id = R.string.help_center_label19),
            url = stringResource(id = R.string.terminos_link)
        )
        Spacer(modifier = Modifier.height(20.dp))
        ApparkaLinkV2(
            modifier = Modifier.width(180.dp),
            link = stringResource(id = R.string.help_center_label20),
            vincula = stringResource(id = R.string.help_center_label20),
            url = stringResource(id = R.string.terminosdatosuso_link)
        )
        // The trailing 20dp spacer leaves room below the last link.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
