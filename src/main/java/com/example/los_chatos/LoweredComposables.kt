/*
 * What the four files in the Compose compiler's lowered form (WelcomeTopBarAction,
 * SemesterDetailsNavIcon, ScheduleItemContent, SemesterItemContent) call: functions that take the
 * Composer and flag arguments that lowering adds and run the composable they stand for, and the
 * icons that they read from MainActivityIcons.
 */
package com.example.los_chatos

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.los_chatos.network.CourseWithGrades
import com.example.los_chatos.network.ScheduleItem

/** Runs composable content with a caller's Composer; after lowering a composable lambda is exactly that. */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 0)

/**
 * Material 3's IconButton; bits 1 to 4 of default ask for the default modifier, enabled state,
 * colors and interaction source.
 */
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    colors: IconButtonColors?,
    interactionSource: MutableInteractionSource?,
    content: @Composable () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int
) = runComposable(composer) {
    androidx.compose.material3.IconButton(
        onClick = onClick,
        modifier = if (default and 2 != 0) Modifier else modifier!!,
        enabled = default and 4 != 0 || enabled,
        colors = if (default and 8 != 0) IconButtonDefaults.iconButtonColors() else colors!!,
        interactionSource = if (default and 16 != 0) null else interactionSource,
        content = content
    )
}

/** One class session of the schedule: course, start and end time, classroom. */
fun ScheduleItemCard(item: ScheduleItem, composer: Composer, changed: Int) = runComposable(composer) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(item.courseName, style = MaterialTheme.typography.titleMedium)
            Text("${item.startTime} - ${item.endTime}")
            Text("Aula: ${item.classroom}")
        }
    }
}

/** A student's course with its grades, read-only. */
fun CourseWithGradesCard(courseWithGrades: CourseWithGrades, composer: Composer, changed: Int) =
    runComposable(composer) { AdminCourseCard(courseWithGrades, onGradeClick = null) }

internal object MainActivityIcons {
    /** The welcome bar's sign-out icon. */
    val signOutIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = "Cerrar sesión") }

    /** The back arrow. */
    val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Atrás") }
}
