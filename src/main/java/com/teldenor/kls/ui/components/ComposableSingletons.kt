package com.teldenor.kls.ui.components

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.teldenor.kls.R

// Shared icon and image slots used by the top bar
object TopBarComposables {
    /**
     * Each lambda is built once, so every call site in the top bar reuses the same instance
     * instead of allocating a new content slot per recomposition.
     */
    internal val userIcon: @Composable () -> Unit = {
        // A null contentDescription hides the icon from accessibility services, so the parent
        // must label the action itself.
        Icon(painter = painterResource(id = R.drawable.ic_user), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }

    internal val arrowImage: @Composable () -> Unit = {
        // Image draws the painter with no tint, unlike the icon in userIcon, which takes the
        // primary colour.
        Image(painter = painterResource(id = R.drawable.ic_arrow), contentDescription = null)
    }

    internal val penImage: @Composable () -> Unit = {
        Image(painter = painterResource(id = R.drawable.ic_pen), contentDescription = null)
    }

    internal val filterImage: @Composable () -> Unit = {
        Image(painter = painterResource(id = R.drawable.ic_filter), contentDescription = null)
    }

    internal val shareImage: @Composable () -> Unit = {
        Image(painter = painterResource(id = R.drawable.ic_share), contentDescription = null)
    }
}

// Delete-account confirmation dialog with no-op callbacks
object YesNoDialogComposables {
    /**
     * Both callbacks are empty, so this instance only renders the dialog. Confirming or dismissing
     * it changes nothing.
     */
    internal val deleteAccountDialogPreview: @Composable () -> Unit = {
        // The dialog is always visible here, and the title and text are resolved from resources
        // on each run.
        YesNoDialog(dialogOpen = true,
            title = stringResource(R.string.deleteAccountTitle),
            subtitle = stringResource(R.string.deleteAccountSubtitle),
            onConfirm = {  }, onDismiss = {  })
    }
}
