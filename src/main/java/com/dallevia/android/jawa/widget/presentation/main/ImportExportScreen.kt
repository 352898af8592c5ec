/*
 * Shows the import and export screen and the Settings row that opens it, and hands both jobs to
 * WorkManager as unique one-time work. The export button enqueues ExportWorker under "export" once
 * any needed storage permission is held. The import button opens the system file picker and
 * enqueues ImportWorker under "import", with the picked URI as input. WorkStatus observes each
 * unique name's WorkInfo list and prints the state of its newest entry, so the status lines follow
 * the workers even after the screen is left and reopened.
 */
package com.dallevia.android.jawa.widget.presentation.main

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.data.backup.ExportWorker
import com.dallevia.android.jawa.widget.data.backup.ImportWorker
import com.dallevia.android.jawa.widget.presentation.settings.SettingsItemCard
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import java.text.DateFormat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import java.util.Date

/** The Settings tab's row that opens import_export_screen. */
@Composable
fun ImportExportSettingsItem(navController: NavHostController) =
    SettingsItemCard({ navController.navigate("import_export_screen") }) {
        Text(stringResource(R.string.import_export), style = MaterialTheme.typography.bodyLarge)
    }

/**
 * import_export_screen: the export writes everything to a file in Downloads (unique work "export"), the
 * import reads a file the user picks (unique work "import"); under each button, how its last run went.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun ImportExportScreen() {
    val context = LocalContext.current
    // remember keeps one WorkManager instance across recompositions instead of looking it up on
    // every one.
    val workManager = remember { WorkManager.getInstance(context) }
    val storagePermission = rememberPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // OpenDocument delivers null when the picker is dismissed, so nothing is enqueued then.
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            // The URI goes in as a string because work input Data holds only primitive values and
            // strings; ImportWorker reads it back under ImportWorker.URI.
            val request = OneTimeWorkRequestBuilder<ImportWorker>()
                .setInputData(workDataOf(ImportWorker.URI to uri.toString())).build()
            // KEEP ignores this request while an earlier "import" is still enqueued or running, so
            // a second pick made during an import is dropped.
            workManager.enqueueUniqueWork("import", ExistingWorkPolicy.KEEP, request)
        }
    }
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.import_export)) }) }) { padding ->
        Column(
            Modifier.fillMaxWidth().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Button({
                // Below API 29 the file is written to Downloads directly, which needs the storage permission.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !storagePermission.status.isGranted) {
                    // This tap only asks for the permission; once it is granted, the user taps
                    // again to start the export.
                    storagePermission.launchPermissionRequest()
                } else {
                    // As with import, KEEP drops a tap made while an export is already pending or
                    // running.
                    workManager.enqueueUniqueWork("export", ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<ExportWorker>().build())
                }
            }) { Text(stringResource(R.string.export_data)) }
            // Each status line sits under its own button and shows nothing until that name has run
            // at least once.
            WorkStatus(workManager, "export")
            Button({ pickFile.launch(arrayOf("*/*")) }) { Text(stringResource(R.string.import_data)) }
            WorkStatus(workManager, "import")
        }
    }
}

/** The state of the unique work name's last run, with the time the worker ran once it has finished. */
@Composable
private fun WorkStatus(workManager: WorkManager, name: String) {
    // The work's LiveData, collected in the composition's coroutine as collectAsState does.
    val info = produceState<WorkInfo?>(null, name) {
        // observeForever needs no lifecycle owner. awaitClose removes the observer when
        // produceState's coroutine is cancelled, which happens when WorkStatus leaves the
        // composition or name changes.
        callbackFlow {
            val infos = workManager.getWorkInfosForUniqueWorkLiveData(name)
            // The list holds the infos for the unique name; its last element is taken as the
            // latest run, and an empty list sends null.
            val observer = Observer<List<WorkInfo>> { trySend(it.lastOrNull()) }
            infos.observeForever(observer)
            awaitClose { infos.removeObserver(observer) }
        }.collect { value = it }
    }
    // Null, either before the first emission or when the name never ran, draws no text at all.
    val work = info.value ?: return
    // The time is read from the worker's output under ExportWorker.TIME for both names, and a
    // missing key yields 0. Output data is empty until the work finishes, so the value only shows
    // in the finished states.
    val time = DateFormat.getDateTimeInstance().format(Date(work.outputData.getLong(ExportWorker.TIME, 0)))
    Text(
        when (work.state) {
            // Only SUCCEEDED and FAILED carry the formatted time; every other state, cancelled
            // included, shows the running text.
            WorkInfo.State.SUCCEEDED -> stringResource(R.string.work_succeeded, time)
            WorkInfo.State.FAILED -> stringResource(R.string.work_failed, time)
            else -> stringResource(R.string.work_running)
        },
        style = MaterialTheme.typography.bodyMedium
    )
}
