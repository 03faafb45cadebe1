/*
 * Shows one team's profile. TeamTab places three pieces in a ConstraintLayout: a shadowed card, a
 * faint tilted copy of the logo, and the TeamDetails column. TeamDetails stacks the logo, the club
 * name, a row for each contact field that is not null, and the team photo. Tapping a contact row
 * builds an implicit Intent and hands it to another app, such as maps, the dialer, mail or a
 * browser. Each launch is wrapped in try/catch, so a device with no matching app only logs the
 * error.
 */
package com.teldenor.kls.ui.team

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.Team
import com.teldenor.kls.ui.components.LabeledInfo
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@Composable
fun TeamTab(team: Team) {
    // Padding comes before background, so white fills only the area inside the 20dp top inset and
    // the strip above it is left unpainted.
    Modifier
        .padding(top = 20.dp)
        .background(Color.White)
        .fillMaxSize()
        .let {
            ConstraintLayout(it) {
                // The three refs are resolved together, so card can refer to details.bottom even
                // though details is declared later.
                val (card, logo, details) = createRefs()

                // The card is centred horizontally. Vertically it is centred between the parent
                // top and the bottom of details, and its size follows its content.
                Surface(
                    modifier = Modifier
                        .shadow(8.dp, RoundedCornerShape(10.dp))
                        .background(Color.White)
                        .constrainAs(card) {
                            this.linkTo(parent.start, parent.end)
                            this.linkTo(parent.top, details.bottom)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        }
                ) {

                }

                // Linking both ends to the same edge centres the logo on that edge. Its centre
                // therefore sits on the card's bottom-start corner, drawn at 10% opacity and
                // turned 15 degrees counter-clockwise.
                AsyncImage(
                    model = team.logoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(-15f)
                        .alpha(0.1f)
                        .constrainAs(logo) {
                            this.linkTo(card.bottom, card.bottom)
                            this.linkTo(card.start, card.start)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        },
                    contentScale = ContentScale.Fit,
                )

                // Details is centred both ways in the parent at a fixed 500dp height, and its own
                // content scrolls inside that box.
                TeamDetails(
                    team = team,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 38.dp,
                            end = 38.dp,
                        )
                        .constrainAs(details) {
                            this.linkTo(parent.start, parent.end)
                            this.linkTo(parent.top, parent.bottom)

                            width = Dimension.wrapContent
                            height = Dimension.value(500.dp)
                        },
                )
            }
        }
}

@Composable
fun TeamDetails(modifier: Modifier, team: Team) {
    // Read during composition because the click lambdas below run later and cannot read
    // composition locals.
    val context = LocalContext.current

    // The caller's modifier, carrying the constraints, goes on the scrolling column, while the
    // inner column holds the content.
    Column(modifier.verticalScroll(rememberScrollState())) {
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.height(20.dp))

            AsyncImage(
                model = team.logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
            )

            Spacer(modifier = Modifier.height(10.dp))

            LabeledInfo(
                labelResource = R.string.basketballClub,
                text = team.name,
            )

            // Every optional field follows the same pattern: null hides the row, and otherwise the
            // row shows the raw text and launches an Intent built from it when tapped.
            team.address?.let {
                LabeledInfo(
                    modifier = Modifier.clickable {
                        val intent = Intent(Intent.ACTION_VIEW)

                        // A geo URI with 0,0 coordinates and a q query asks a maps app to search
                        // for the text. URLEncoder turns "Hall 1, Town" into "Hall+1%2C+Town".
                        intent
                            .data = Uri.parse("geo:0,0" + "?q=" + URLEncoder.encode(
                            it, StandardCharsets.UTF_8.toString()))

                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the Intent, and the catch keeps the tap from crashing the
                        // screen.
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    labelResource = R.string.address,
                    text = it,
                )
            }

            team.phone?.let {
                LabeledInfo(
                    modifier = Modifier.clickable {
                        // ACTION_DIAL only fills in the number in the dialer and places no call,
                        // so no call permission is involved. The text is inserted unencoded.
                        val intent = Intent(Intent.ACTION_DIAL)

                        intent.data = Uri.parse("tel:$it")

                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    labelResource = R.string.phone,
                    text = it,
                )
            }

            team.email?.let {
                LabeledInfo(
                    modifier = Modifier.clickable {
                        try {
                            // SENDTO with a bare mailto: limits the choice to mail apps. The
                            // recipient goes in EXTRA_EMAIL, which expects a String array, not in
                            // the URI.
                            val intent = Intent(Intent.ACTION_SENDTO)

                            intent.data = Uri.parse("mailto:")

                            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(it))

                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    labelResource = R.string.email,
                    text = it,
                )
            }

            team.hall?.let {
                LabeledInfo(
                    modifier = Modifier.clickable {
                        val intent = Intent(Intent.ACTION_VIEW)

                        // Same map search as the address row, but using the hall text.
                        intent
                            .data = Uri.parse("geo:0,0" + "?q=" + URLEncoder.encode(
                            it, StandardCharsets.UTF_8.toString()))

                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    labelResource = R.string.arena,
                    text = it,
                )
            }

            team.web?.let {
                LabeledInfo(
                    modifier = Modifier.clickable {
                        try {
                            // The text is parsed as given. Without a scheme such as https, there
                            // may be no app that matches, and the catch absorbs the failure.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))

                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    labelResource = R.string.web,
                    text = it,
                )
            }

            team.twitter?.let {
                LabeledInfo(
                    modifier = Modifier.clickable {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/${it.replace("@", "")}"))

                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    labelResource = R.string.twitter,
                    text = it,
                )
            }

            team.instagram?.let {
                LabeledInfo(
                    modifier = Modifier.clickable {
                        // The handle is appended unchanged, so a leading "@" stays in the path.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/$it"))

                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    labelResource = R.string.instagram,
                    text = it,
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // The team photo is clipped to the same 10dp corner radius as the card.
            AsyncImage(
                model = team.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(10.dp)),
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
