/*
 * Shows the outcome of an email verification that VerifyViewModel runs, collecting its uiState so
 * the screen recomposes on each change. The status of verifyResource picks what appears: a centred
 * spinner while LOADING, an error dialog with the server message on ERROR, or a success dialog on
 * SUCCESS. While the resource is null, nothing but the empty Box is drawn. Confirming the error
 * dialog pops back, and confirming success first asks the view model to store the returned tokens,
 * then pops back.
 */
package com.teldenor.kls.ui.register

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import co.selrovio.retrofit_resource.Status

import com.teldenor.kls.R
import com.teldenor.kls.ui.components.IconDialog

@Composable
fun VerificationScreen(
    navController: NavController,
    vm: VerifyViewModel = hiltViewModel()
) {
    // The first value is VerifyUIState() with a null resource, so nothing is drawn until the view
    // model starts a verification from a deep link.
    val state by vm.uiState.collectAsState()

    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Error
        IconDialog(state.verifyResource?.status == Status.ERROR,
            title = stringResource(R.string.genericError),
            subtitle = state.verifyResource?.error?.message,
            iconResource = null,
            onConfirm = {
                navController.popBackStack()
            })
        // Success
        IconDialog(state.verifyResource?.status == Status.SUCCESS,
            iconResource = R.drawable.ic_check,
            title = stringResource(R.string.emailVerifiedTitle),
            subtitle = stringResource(R.string.emailVerifiedSubtitle),
            onConfirm = {
                vm.performLogin()
                navController.popBackStack()
            }, buttonText = stringResource(R.string.Continue))

        if (state.verifyResource?.status == Status.LOADING) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
