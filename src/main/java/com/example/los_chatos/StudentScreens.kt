/*
 * A student's screens: the home, the semester's courses and grades, the weekly schedule and the
 * profile.
 */
package com.example.los_chatos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.los_chatos.network.CourseWithGrades
import com.example.los_chatos.network.RetrofitClient
import com.example.los_chatos.network.ScheduleItem
import com.example.los_chatos.network.UserProfile

private val weekDays = listOf("Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado", "Domingo")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WelcomeScreen(navController: NavController, username: String?, semester: String?) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text("Bienvenido") },
            actions = WelcomeTopBarAction(navController) as @Composable RowScope.() -> Unit
        )
    }) { innerPadding ->
        Column(
            Modifier.padding(innerPadding).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("¡Hola, $username!", style = MaterialTheme.typography.headlineSmall)
            Text("Semestre: $semester")
            Button(onClick = { navController.navigate("semester_details/$username/$semester") }, Modifier.fillMaxWidth()) {
                Text("Ver mis notas")
            }
            Button(onClick = { navController.navigate("schedule/$username") }, Modifier.fillMaxWidth()) {
                Text("Ver mi horario")
            }
            Button(onClick = { navController.navigate("profile/$username") }, Modifier.fillMaxWidth()) {
                Text("Ver mi perfil")
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SemesterDetailsScreen(navController: NavController, username: String?, semester: String?) {
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val courses = remember { mutableStateOf(listOf<CourseWithGrades>()) }
    LaunchedEffect(username, semester) {
        loadStudentSemesterDetails(username ?: "", semester ?: "", courses, errorMessage, isLoading)
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text("Semestre $semester") },
            navigationIcon = SemesterDetailsNavIcon(navController) as @Composable () -> Unit
        )
    }) { innerPadding ->
        val list = courses.value
        LoadState(
            Modifier.padding(innerPadding), isLoading.value, errorMessage.value,
            if (list.isEmpty()) "No tienes cursos en el semestre '$semester'." else null
        ) {
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(
                    list.size,
                    SemesterItemKey(DefaultItemKey, list) as (Int) -> Any,
                    SemesterItemContentType(SemesterNullContentType, list),
                    SemesterItemContent(list) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleScreen(navController: NavController, username: String?) {
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val schedule = remember { mutableStateOf(mapOf<String, List<ScheduleItem>>()) }
    LaunchedEffect(username) {
        schedule.value = fetch(isLoading, errorMessage, "el horario") { RetrofitClient.instance.getSchedule(username ?: "") } ?: emptyMap()
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text("Horario") }, navigationIcon = { ScheduleBackButton(navController)() })
    }) { innerPadding ->
        LoadState(
            Modifier.padding(innerPadding), isLoading.value, errorMessage.value,
            if (schedule.value.isEmpty()) "No tienes clases registradas." else null
        ) {
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                for (day in schedule.value.keys.sortedWith(DayComparator(weekDays))) {
                    val list = schedule.value.getValue(day)
                    item { with(ScheduleDayHeader(day)) { invoke() } }
                    items(
                        list.size,
                        ScheduleItemKey(DefaultItemKey, list) as (Int) -> Any,
                        ScheduleItemContentType(ScheduleNullContentType, list),
                        ScheduleItemContent(list) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(navController: NavController, username: String?) {
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val profile = remember { mutableStateOf<UserProfile?>(null) }
    LaunchedEffect(username) {
        profile.value = fetch(isLoading, errorMessage, "el perfil") { RetrofitClient.instance.getProfile(username ?: "") }
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text("Perfil") }, navigationIcon = { ProfileBackButton(navController)() })
    }) { innerPadding ->
        val user = profile.value
        LoadState(
            Modifier.padding(innerPadding), isLoading.value, errorMessage.value,
            if (user == null) "No se encontró el perfil." else null
        ) {
            Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(user!!.fullName, style = MaterialTheme.typography.headlineSmall)
                Text("Usuario: ${user.username}")
                Text("Correo: ${user.email}")
            }
        }
    }
}
