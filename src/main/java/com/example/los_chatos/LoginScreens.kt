/*
 * The screens before a session starts: login (with the semester a student opens), registration and
 * the forgot-password notice.
 */
package com.example.los_chatos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.los_chatos.network.RetrofitClient
import kotlinx.coroutines.launch

@Composable
internal fun LabeledField(state: MutableState<String>, label: String) {
    OutlinedTextField(state.value, { state.value = it }, label = { Text(label) }, singleLine = true)
}

/** A password field whose text PasswordVisibilityToggle shows or hides. */
@Composable
internal fun PasswordField(password: MutableState<String>, passwordVisible: MutableState<Boolean>) {
    OutlinedTextField(
        password.value, { password.value = it }, label = { Text("Contraseña") }, singleLine = true,
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = { PasswordVisibilityToggle(passwordVisible)() }
    )
}

@Composable
fun LoginScreen(navController: NavController) {
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val semestersLoading = remember { mutableStateOf(true) }
    val semesters = remember { mutableStateOf(listOf<String>()) }
    val semester = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        semesters.value = loadSemesters(semestersLoading, message)
        // A student's home needs a semester, so the first one is chosen until the user picks another.
        if (semester.value.isBlank()) semester.value = semesters.value.firstOrNull() ?: ""
    }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Iniciar Sesión", style = MaterialTheme.typography.headlineMedium)
        LabeledField(username, "Usuario")
        PasswordField(password, passwordVisible)
        SemesterPicker(semestersLoading, semester, semesters)
        message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = {
            scope.launch { message.value = logIn(navController, username.value, password.value, semester.value) }
        }) {
            Text("Ingresar")
        }
        TextButton(onClick = { navController.navigate("register") }) { Text("Crear una cuenta") }
        TextButton(onClick = { navController.navigate("forgot_password") }) { Text("¿Olvidaste tu contraseña?") }
    }
}

/** Checks the credentials; on success opens the role's home and returns null, else the message to show. */
private suspend fun logIn(navController: NavController, username: String, password: String, semester: String): String? =
    try {
        val response = RetrofitClient.instance.login(username, password)
        val body = response.body()
        if (response.isSuccessful && body?.status == "success") {
            navController.navigate(if (body.role == "admin") "admin_dashboard/$username" else "welcome/$username/$semester")
            null
        } else {
            body?.message ?: "Error al iniciar sesión: ${response.message()}"
        }
    } catch (e: Exception) {
        "Error de red: ${e.message}"
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterScreen(navController: NavController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isLoading = remember { mutableStateOf(false) }
    val username = remember { mutableStateOf("") }
    val fullName = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    Scaffold(topBar = {
        TopAppBar(title = { Text("Registro") }, navigationIcon = { RegisterBackButton(navController)() })
    }) { innerPadding ->
        Column(
            Modifier.padding(innerPadding).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LabeledField(username, "Usuario")
            LabeledField(fullName, "Nombre completo")
            LabeledField(email, "Correo electrónico")
            PasswordField(password, passwordVisible)
            Button(
                onClick = { scope.launch { RegisterSubmit(context, navController, isLoading, username, fullName, email, password)() } },
                enabled = !isLoading.value,
                modifier = Modifier.fillMaxWidth()
            ) {
                with(RegisterButtonContent(isLoading)) { invoke() }
            }
        }
    }
}

/** The API has no password reset, so this screen says who can reset one and leads back to login. */
@Composable
fun ForgotPasswordScreen(navController: NavController) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Recuperar contraseña", style = MaterialTheme.typography.headlineSmall)
        Text("Pide al administrador de la escuela que restablezca tu contraseña.")
        Button(onClick = { navController.popBackStack() }) { Text("Volver al inicio de sesión") }
    }
}
