package com.dallevia.android.jawa.widget.presentation.notes

/** The notes screens' routes in the app's nav host. */
sealed class Screen(val route: String) {
    object Notes : Screen("notes_screen")
    object NoteDetail : Screen("note_detail_screen/{note_id}?folder_id={folder_id}") {
        // -1 stands for a new note, and for no folder.
        fun createRoute(noteId: Int, folderId: Int = -1) =
            route.replace("{note_id}", "$noteId").replace("{folder_id}", "$folderId")
    }
    object NoteSearch : Screen("note_search_screen")
    object NoteFolderDetails : Screen("note_folder_details_screen/{folder_id}") {
        fun createRoute(folderId: Int) = route.replace("{folder_id}", "$folderId")
    }
}
