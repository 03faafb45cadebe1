/*
 * Runs the edit-profile screen. It shows an avatar, name and email fields, Save and Change
 * Password buttons, and several dialogs. The screen reads EditProfileViewModel's uiState for the
 * field values, errors, the picture, dialog visibility and update progress, and sends every edit
 * back through the model's update calls. A new picture comes from the camera, using a temp file
 * and a FileProvider URI, or from the photo picker. Either way the URI goes to
 * model.updateProfileImage, and then a crop coroutine starts. Back presses check
 * model.dataChanged() so that unsaved edits raise a confirmation dialog before leaving.
 */
package com.teldenor.kls.ui.profile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import co.selrovio.retrofit_resource.Status
import coil.compose.AsyncImage
import com.calretor.easycrop.CropperStyle
import com.calretor.easycrop.rememberImageCropper
import com.calretor.easycrop.ui.ImageCropperDialog
import com.teldenor.kls.BackPressHandler
import com.teldenor.kls.R
import com.teldenor.kls.ui.components.CropperTopBar
import com.teldenor.kls.ui.components.IconDialog
import com.teldenor.kls.ui.components.InputTextField
import com.teldenor.kls.ui.components.KlsButton
import com.teldenor.kls.ui.components.PhotoPickDialog
import com.teldenor.kls.ui.components.YesNoDialog
import com.teldenor.kls.ui.theme.Yellow
import java.io.File
import java.io.FileOutputStream
import java.util.Objects
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * changeTitle is called once on first composition. onBackState is handed to a collector coroutine
 * keyed on that flow. The model defaults to the Hilt-scoped instance for the current navigation
 * entry.
 */
@Composable
fun EditProfileScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    changeTitle: (title: String) -> Unit,
    onBackState: MutableStateFlow<Boolean?>,
    model: EditProfileViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen whenever the model emits, so each branch below always
    // reflects the latest state.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The MutableState holders are kept alongside the delegated vars because the helper blocks
    // passed to launch and ChangePassword receive the holders themselves, so they read and write
    // the same state this composition observes.
    val showBottomSheetState = remember { mutableStateOf(false) }
    var showBottomSheet by showBottomSheetState
    val showPassUpdatedDialogState = remember { mutableStateOf(false) }
    var showPassUpdatedDialog by showPassUpdatedDialogState
    val showChangesDialogState = remember { mutableStateOf(false) }
    var showChangesDialog by showChangesDialogState
    val imageCropper = rememberImageCropper()
    val cropState = imageCropper.cropState
    // Stays Uri.EMPTY until the camera option prepares a file. It must be set before
    // cameraLauncher or permissionLauncher runs, because both launch with this value.
    val capturedImageUriState = remember { mutableStateOf<Uri>(Uri.EMPTY) }
    var capturedImageUri by capturedImageUriState

    // A system back press leaves at once only when the model reports no changes; otherwise it
    // opens the unsaved-changes dialog.
    BackPressHandler {
        if (model.dataChanged())
            showChangesDialog = true
        else
            navController.popBackStack()
    }

    // Keyed on Unit, so the title is set once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        changeTitle(context.getString(R.string.editProfile).uppercase())
    }

    // Reacts to back requests coming from outside this screen
    LaunchedEffect(onBackState) {
        // The dialog holder, not its current value, is passed, so the launched block works on the
        // same flag that drives the YesNoDialog below.
        launch(block = CollectEditProfileBack(onBackState, model, navController, showChangesDialogState))
    }

    // PickVisualMedia yields null when the user cancels, and nothing changes. Otherwise the image
    // is stored in the model first and cropping starts second, with the same URI.
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            model.updateProfileImage(uri)
            coroutineScope.launch(block = CropPickedImage(imageCropper, uri, context, model))
        }
    }

    // TakePicture writes into capturedImageUri and reports only a Boolean. On false, the model
    // keeps its previous image and the prepared file is left unused.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            model.updateProfileImage(capturedImageUri)
            coroutineScope.launch(block = CropCapturedImage(imageCropper, context, model, capturedImageUriState))
        }
    }

    // Only a granted permission starts the camera, reusing the URI prepared by the camera option;
    // a denial is silently ignored.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it)
            cameraLauncher.launch(capturedImageUri)
    }

    // The cropper dialog appears whenever the cropper holds an active crop state. Secondary
    // handles are hidden and no shape choices are offered.
    if (cropState != null) {
        ImageCropperDialog(
            state = cropState,
            style = CropperStyle(secondaryHandles = false, shapes = emptyList()),
            topBar = { CropperTopBar(cropState) }
        )
    }


    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .padding(innerPadding)
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 33.dp, top = 30.dp, end = 33.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            // A locally picked or captured URI takes precedence over the server URL. For example,
            // with both set, the local image is shown; with neither, the placeholder icon is
            // shown. All three clickable elements open the same photo dialog.
            if (uiState.profile?.data?.data?.profileImageUrl != null || uiState.profileImageUri != null) {
                AsyncImage(
                    model = uiState.profileImageUri ?: uiState.profile?.data?.data?.profileImageUrl,
                    contentDescription = stringResource(R.string.uploadProfilePicture),
                    modifier = Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                        .clickable {
                            model.setDialogOpen(true)
                        },
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_add_photo),
                    contentDescription = stringResource(R.string.uploadProfilePicture),
                    modifier = Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                        .clickable {
                            model.setDialogOpen(true)
                        }
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                stringResource(R.string.uploadProfilePicture),
                modifier = Modifier.clickable {
                    model.setDialogOpen(true)
                },
                style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.primary)
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Both fields are controlled: the text comes from uiState, each keystroke goes to the
            // model, and the error text shown is whatever the model last set.
            InputTextField(
                Modifier.fillMaxWidth(),
                value = uiState.name,
                onValueChange = model::updateName,
                label = stringResource(R.string.fullName),
                placeholderValue = stringResource(R.string.fullName).uppercase(),
                errorMessage = uiState.nameError,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            )

            Spacer(modifier = Modifier.height(10.dp))

            InputTextField(
                Modifier.fillMaxWidth(),
                value = uiState.email,
                onValueChange = model::updateEmail,
                label = stringResource(R.string.email),
                placeholderValue = stringResource(R.string.email).uppercase(),
                errorMessage = uiState.emailError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
            )

            // The weighted spacer takes the remaining height, pushing the button column to the
            // bottom of the screen.
            Spacer(Modifier.weight(1f))

            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val padding = 5.dp
                KlsButton(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.save),
                    verticalPadding = padding
                ) {
                    // The update starts only when validation passes. Its result then drives the
                    // success dialog and the loading spinner below.
                    if (model.validateForm(context))
                        model.updateProfile2(context)
                }

                Spacer(Modifier.height(10.dp))

                KlsButton(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.changePassword),
                    color = Yellow,
                    verticalPadding = padding
                ) {
                    showBottomSheet = true
                }
            }
        }

        // Visible for as long as the update result status is SUCCESS; pressing Continue leaves the
        // screen.
        IconDialog(
            uiState.updateProfileResult?.status == Status.SUCCESS,
            stringResource(R.string.accountUpdated),
            stringResource(R.string.passwordChangedSubtitle),
            R.drawable.ic_check,
            {
                navController.popBackStack()
            },
            stringResource(R.string.Continue)
        )

        // Driven only by the local flag, which the password sheet's after-change callback receives
        // as a holder.
        IconDialog(
            showPassUpdatedDialog,
            stringResource(R.string.passwordChangedTitle),
            stringResource(R.string.passwordChangedSubtitle),
            R.drawable.ic_check,
            {
                showPassUpdatedDialog = false
            },
            stringResource(R.string.Continue)
        )

        // Confirming leaves without saving; dismissing just closes the dialog and stays on the
        // screen.
        YesNoDialog(
            showChangesDialog,
            stringResource(R.string.notSavedTitle),
            stringResource(R.string.notSavedDescription),
            onConfirm = {
                navController.popBackStack()
            },
            onDismiss = {
                showChangesDialog = false
            }
        )

        // Positional arguments: visibility from uiState.dialogOpen, a dismiss callback, a camera
        // callback, then a gallery callback.
        PhotoPickDialog(
            uiState.dialogOpen,
            { model.setDialogOpen(false) },
            {
                // The previous capture file is deleted before a new one is created, so repeated
                // captures leave at most one temp file through this path.
                model.capturedFile?.delete()
                model.capturedFile = context.createImageFile()
                model.capturedFile?.also {
                    // The authority must match a FileProvider declared by the app, and the file
                    // must lie in one of its configured paths; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    capturedImageUri = FileProvider.getUriForFile(
                        Objects.requireNonNull(context),
                        "com.teldenor.kls.provider", it
                    )
                }
                // With the permission already granted, the camera opens directly. Otherwise the
                // request is made, and permissionLauncher's callback opens the camera on grant.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cameraLauncher.launch(capturedImageUri)
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            },
            {
                photoPicker(pickMedia)
            }
        )

        // The spinner is drawn last in the Box, so it sits centred over the content while the
        // update is loading.
        if (uiState.updateProfileResult?.status == Status.LOADING)
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )

        // skipPartiallyExpanded makes the sheet open fully. Both callbacks are built from the same
        // scope, sheet state and visibility holder, so each can close this sheet.
        if (showBottomSheet) {
            ModalBottomSheet(
                onDismissRequest = {
                    showBottomSheet = false
                },
                sheetState = sheetState,
                containerColor = Color.White,
                contentColor = Color.White
            ) {
                ChangePassword(
                    HidePasswordSheet(coroutineScope, sheetState, showBottomSheetState),
                    HidePasswordSheetAfterChange(coroutineScope, sheetState, showBottomSheetState, showPassUpdatedDialogState)
                )
            }
        }
    }
}

/**
 * createTempFile inserts generated characters between the prefix and suffix, so every call yields
 * a new file. If externalCacheDir is null, it falls back to the default temp directory. The file
 * is also marked for deletion at VM exit.
 */
fun Context.createImageFile(): File {
    val imagePath = externalCacheDir
    val imageFile = File.createTempFile("JPEG_tempImageFile_", ".jpg", imagePath)
    imageFile.deleteOnExit()
    return imageFile
}

/**
 * Writes the bitmap to file as PNG and returns a content URI from the same FileProvider authority.
 * Any exception is printed and turned into a null return, so callers must handle null.
 */
fun saveBitmapToFile(context: Context, file: File, imageBitmap: ImageBitmap): Uri? {
    try {
        val out = FileOutputStream(file)
        imageBitmap.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
        out.close()
        return FileProvider.getUriForFile(Objects.requireNonNull(context), "com.teldenor.kls.provider", file)
        // PNG is a lossless format, the compression factor (100) is ignored
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Limits the system photo picker to images only; the chosen URI, or null, arrives in the pickMedia
 * callback.
 */
fun photoPicker(pickMedia: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) {
    pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}
