/*
 * Collects the back-request flow for as long as the calling coroutine lives, because collecting a
 * StateFlow never returns on its own.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class CollectEditProfileBack(
    private val onBackState: MutableStateFlow<Boolean?>,
    private val viewModel: EditProfileViewModel,
    private val navController: NavController,
    private val showChangesDialog: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each back request either asks about unsaved changes or leaves the screen
        onBackState.collect { value ->
            if (value == true) {
                if (viewModel.dataChanged()) {
                    showChangesDialog.value = true
                } else {
                    navController.popBackStack()
                }
                // Resetting to null makes a later true a new emission, since StateFlow skips equal
                // values, and the null written here fails the check.
                onBackState.value = null
            }
        }
    }
}
