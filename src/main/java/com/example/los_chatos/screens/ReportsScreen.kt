/*
 * The admin's report: every student's courses and grades in the chosen semester.
 */
package com.example.los_chatos.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.los_chatos.LoadState
import com.example.los_chatos.MainActivityIcons
import com.example.los_chatos.SemesterPicker
import com.example.los_chatos.fetch
import com.example.los_chatos.loadSemesters
import com.example.los_chatos.network.ReportStudent
import com.example.los_chatos.network.RetrofitClient

/**
 * Keeps its loading, error, semester and report values in remembered state. It loads the semester
 * list once, then reloads the report whenever the picked semester changes. The picker writes into
 * selectedSemester, and that value drives the second effect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportsScreen(navController: NavController) {
    // Starts as true so the picker gets a loading state before the first effect has run.
    val semestersLoading = remember { mutableStateOf(true) }
    val semesters = remember { mutableStateOf(listOf<String>()) }
    // An empty string means no semester has been picked yet; the report effect and the empty-state
    // message both test for blank.
    val selectedSemester = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val report = remember { mutableStateOf(listOf<ReportStudent>()) }
    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition; its result replaces the semester list.
    LaunchedEffect(Unit) {
        semesters.value = loadSemesters(semestersLoading, errorMessage)
    }
    // Keyed on the semester itself, so each new pick cancels any fetch still running for the
    // previous one and starts another. A blank value fetches nothing. A null from fetch is turned
    // into an empty list, so a semester without grades ends on the empty-semester message.
    LaunchedEffect(selectedSemester.value) {
        val semester = selectedSemester.value
        if (semester.isNotBlank()) {
            report.value = fetch(isLoading, errorMessage, "el reporte") { RetrofitClient.instance.getReportData(semester) } ?: emptyList()
        }
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text("Reportes") },
            navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = MainActivityIcons.backIcon) }
        )
    }) { innerPadding ->
        Column(Modifier.padding(innerPadding).fillMaxSize()) {
            Box(Modifier.padding(16.dp)) { SemesterPicker(semestersLoading, selectedSemester, semesters) }
            // Read once so the empty check below and the rows work from the same list.
            val list = report.value
            LoadState(
                Modifier, isLoading.value, errorMessage.value,
                when {
                    // This case must come before the emptiness check. Before any pick the list is
                    // also empty, so with semester "" this branch wins and asks for a choice
                    // instead of saying there are no grades for ''.
                    selectedSemester.value.isBlank() -> "Selecciona un semestre."
                    list.isEmpty() -> "No hay notas en el semestre '${selectedSemester.value}'."
                    else -> null
                }
            ) {
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // One item per student, for indexes 0 until list.size, each built from the
                    // same list read above.
                    items(list.size) { index -> ReportStudentItemContent(list).invoke(this, index) }
                }
            }
        }
    }
}

/** One student of the report with each course, its professor and its grades. */
@Composable
fun StudentReportCard(student: ReportStudent) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The title is the full name followed by the username in parentheses, e.g. María López
            // (mlopez), which the report test looks for.
            Text("${student.fullName} (${student.username})", style = MaterialTheme.typography.titleMedium)
            student.courses.forEach { course ->
                Text("${course.name} - ${course.professor}", fontWeight = FontWeight.Bold)
                // Each grade gets its own line as name: value, e.g. Parcial: 13; a course with no
                // grades shows only its bold header.
                course.grades.forEach { Text("${it.gradeName}: ${it.gradeValue}") }
            }
        }
    }
}
